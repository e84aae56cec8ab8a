/*
 * Bundles many small deferred tasks into one Runnable. The kind number picks a branch, and target
 * is cast to the type that branch expects, so a wrong pairing fails with ClassCastException when
 * run. Branches cover activity relaunch, Compose semantics and content-capture change checks, a
 * spring animation frame step, flush reference counting, listener and receiver teardown, and UI
 * updates that delegate to other objects. Several branches reset a scheduled flag on their target
 * so the same work can be posted again. Any kind without its own branch, including negatives,
 * falls to the last case and invokes an optional stored function.
 */
package unnamed

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.view.Choreographer
import android.view.animation.AnimationUtils
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.AbstractComposeView
import androidx.media3.exoplayer.drm.DefaultDrmSession
import com.torberio.scoop.databinding.ActivityAuthorDetailBinding
import com.torberio.scoop.presentation.author.AuthorDetailActivity
import com.torberio.scoop.presentation.library.catalog.CatalogItemLibraryFragment
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone
import com.torberio.scoop.presentation.utils.customView.snackbar.widget.CustomSnackBarView
import com.facebook.GraphRequest
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.bolts.CancellationTokenSource
import com.google.android.material.carousel.CarouselLayoutManager
import com.journeyapps.barcodescanner.CameraPreview

/**
 * target is untyped, and kind is read only in run; both are fixed at construction, so each run of
 * one instance performs the same task.
 */
class LazyProvider(
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val view = target as AbstractComposeView
                view.b()
            }
            1 -> {
                val activity = target as Activity
                // A finishing activity is left alone, so no relaunch starts for a screen that is
                // already going away.
                if (activity.isFinishing) {
                    return
                }

                val mainHandler = ResultUtils.mainHandler
                val relaunchMethod = ResultUtils.relaunchMethod
                val sdkInt = Build.VERSION.SDK_INT
                // From SDK 28 on, the platform recreate is used directly and the reflective path
                // below is never tried.
                if (sdkInt >= 28) {
                    activity.recreate()
                    return
                }
                // On SDK 26 and 27 the reflective relaunch method must exist; on older SDKs the
                // path only needs one of the stop methods, and recreate is what runs there.
                val isOreo = 26 == sdkInt || 27 == sdkInt
                // Relaunch through the activity thread by reflection when the needed members exist
                if ((!isOreo || relaunchMethod != null) &&
                    (ResultUtils.performStopMethod != null || ResultUtils.performStopLegacyMethod != null)
                ) {
                    try {
                        // The activity token and activity thread are read by reflection; if either
                        // is null, control drops to the plain recreate at the end.
                        val token = ResultUtils.tokenField.get(activity)
                        if (token != null) {
                            val activityThread = ResultUtils.mainThreadField.get(activity)
                            if (activityThread != null) {
                                val application = activity.application
                                // The lifecycle callbacks are registered before the first runnable
                                // is posted and before the relaunch, and the same instance is
                                // handed to both posted runnables.
                                val activityLeakCallbacks = ActivityLeakCallbacks(activity)
                                application.registerActivityLifecycleCallbacks(activityLeakCallbacks)
                                mainHandler.post(CallbackRunnable(0, activityLeakCallbacks, token))
                                try {
                                    if (isOreo) {
                                        // Arguments are passed positionally to the reflected
                                        // method, so their count and order must match its
                                        // signature or invoke throws, which the outer catch turns
                                        // into a plain recreate.
                                        relaunchMethod!!.invoke(
                                            activityThread,
                                            token,
                                            null,
                                            null,
                                            0,
                                            false,
                                            null,
                                            null,
                                            false,
                                            false
                                        )
                                    } else {
                                        activity.recreate()
                                    }
                                } finally {
                                    // Posted in finally, so this second runnable is queued whether
                                    // the relaunch returned or threw.
                                    mainHandler.post(
                                        CallbackRunnable(application, activityLeakCallbacks, false, 1)
                                    )
                                }
                                // Returning here skips the fallback; only a null token or thread,
                                // or a throwable from the block above, reaches the recreate below.
                                return
                            }
                        }
                    } catch (ignored: Throwable) {
                        // Falls back to a plain recreate below
                    }
                }
                activity.recreate()
            }
            2 -> {
                val view = target as SemanticsController
                // Layout runs before the semantics check so the check sees a measured tree; each
                // step has its own trace section, closed in finally so begin and end calls stay
                // paired even when a step throws.
                Trace.beginSection("Compose:semantics:measureAndLayout")
                try {
                    view.composeView.measureAndLayout()
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("Compose:semantics:checkForSemanticsChanges")
                try {
                    view.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // Cleared last so a new check can be scheduled; an exception in either step above
                // leaves it set.
                view.semanticsCheckScheduled = false
            }
            3 -> {
                val controller = target as ContentCaptureController
                // When capture is disabled, nothing runs and changeCheckScheduled keeps its value.
                if (controller.isCaptureEnabled()) {
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        val root = controller.view
                        // Layout comes first so the current semantics nodes compared below are up
                        // to date.
                        root.measureAndLayout()
                        val detachedItems = controller.previousIds
                        val elements = detachedItems.elements
                        val metadata = detachedItems.metadata
                        // lastIndex is the last metadata group to visit; with fewer than two
                        // metadata entries it is negative, and the disappear walk is skipped.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var group = 0
                            // Walk the packed slot groups of the id set, eight slots per group
                            while (true) {
                                var slots = metadata[group]
                                // A group whose bitmask test equals the full mask is passed over
                                // without visiting its slots.
                                if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                    // Every group before lastIndex visits 8 slots and the last
                                    // group visits 7: with group 3 and lastIndex 3, (0).inv() is
                                    // -1, ushr 31 gives 1, so slotCount is 7.
                                    val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        // A slot whose low control byte is below 128 holds an id;
                                        // the shift at the end of each pass brings the next slot's
                                        // byte down.
                                        if ((slots and 0xffL) < 128L) {
                                            val id = elements[(group shl 3) + slot]
                                            // An id from the previous pass that is no longer among
                                            // the current nodes gets one disappear event, and the
                                            // channel is signalled once per such id; trySend never
                                            // suspends, so a full channel is not waited on.
                                            if (!controller.currentSemanticsNodes().contains(id)) {
                                                controller.pendingEvents.add(
                                                    CaptureEvent(
                                                        id,
                                                        controller.timestamp,
                                                        CaptureEventType.VIEW_DISAPPEAR,
                                                        null
                                                    )
                                                )
                                                controller.eventChannel.trySend(Unit)
                                            }
                                        }
                                        slots = slots shr 8
                                    }
                                    // Only the last group is short, so the walk stops after it.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (group == lastIndex) {
                                    break
                                }
                                group++
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            // Appear events compare the new semantics root with the stored
                            // previous root, after all disappear events are queued.
                            val newSemanticsRoot = root.semanticsOwner.a()
                            val oldTree = controller.previousSemanticsRoot
                            controller.sendAppearEvents(newSemanticsRoot, oldTree)
                        } finally {
                            Trace.endSection()
                        }
                        // The snapshot is refreshed after every comparison so the next pass diffs
                        // against this state; the flag is cleared only when capture ran without
                        // throwing.
                        controller.checkForChanges(controller.currentSemanticsNodes())
                        controller.updateSemanticsCopy()
                        controller.changeCheckScheduled = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }
            4 -> {
                val scheduler = target as AnimationFrameLoop
                val frameLoop = scheduler.callbackHost.frameLoop as AnimationFrameLoop
                // Both times come from uptimeMillis: currentTime drives the step, while frameTime
                // only decides whether a start delay has passed.
                val currentTime = SystemClock.uptimeMillis()
                val animations = frameLoop.animations
                val frameTime = SystemClock.uptimeMillis()
                var index = 0
                while (index < animations.size) {
                    val animation = animations[index] as FrameAnimation?
                    if (animation != null) {
                        val delays = frameLoop.delayedStartTimes
                        val startTime = delays.get(animation) as Long?
                        // Animations with a start delay still pending are skipped this frame
                        if (startTime == null || startTime < frameTime) {
                            if (startTime != null) {
                                delays.remove(animation)
                            }
                            val lastFrameTime = animation.lastFrameTime
                            // On an animation's first frame there is no previous time, so the time
                            // is recorded and the current value is pushed without a physics step.
                            if (lastFrameTime == 0L) {
                                animation.lastFrameTime = currentTime
                                animation.setPropertyValue(animation.value)
                            } else {
                                animation.lastFrameTime = currentTime
                                val durationScale = AnimationFrameLoop.getInstance().durationScale
                                // Elapsed time is divided by the duration scale, so 16 ms at scale
                                // 0.5 gives a deltaT of 32; a scale of 0 uses Int.MAX_VALUE so the
                                // step covers an effectively unlimited time.
                                val deltaT =
                                    if (durationScale == 0f) 2147483647L else ((currentTime - lastFrameTime) / durationScale).toLong()
                                // Every stepped animation is cast to DotAnimator here; any other
                                // type throws ClassCastException.
                                val spring = animation as DotAnimator
                                val pendingPosition = spring.pendingPosition
                                val finished: Boolean
                                // An end request skips the physics: a pending position first
                                // becomes the final position, then the value snaps there with zero
                                // velocity and the animation finishes.
                                if (spring.endRequested) {
                                    if (pendingPosition != Float.MAX_VALUE) {
                                        spring.force.finalPosition = pendingPosition.toDouble()
                                        spring.pendingPosition = Float.MAX_VALUE
                                    }
                                    spring.value = spring.force.finalPosition.toFloat()
                                    spring.velocity = 0f
                                    spring.endRequested = false
                                    finished = true
                                } else {
                                    val force = spring.force
                                    val startValue = spring.value
                                    val startVelocity = spring.velocity
                                    val position: Float
                                    // Float.MAX_VALUE marks that no position is pending. When one
                                    // is pending, the step is split into halves, the first toward
                                    // the old final position and the second toward the new one;
                                    // integer division drops an odd millisecond, so a deltaT of 33
                                    // runs as 16 plus 16.
                                    if (pendingPosition != Float.MAX_VALUE) {
                                        val halfDeltaT = deltaT / 2L
                                        val midState = force.updateValues(startValue, startVelocity, halfDeltaT)
                                        val nextForce = spring.force
                                        nextForce.finalPosition = spring.pendingPosition.toDouble()
                                        spring.pendingPosition = Float.MAX_VALUE
                                        val endState = nextForce.updateValues(midState.value, midState.velocity, halfDeltaT)
                                        position = endState.value
                                        spring.value = position
                                        spring.velocity = endState.velocity
                                    } else {
                                        val endState = force.updateValues(startValue, startVelocity, deltaT)
                                        position = endState.value
                                        spring.value = position
                                        spring.velocity = endState.velocity
                                    }
                                    // The value is clamped into minValue and maxValue before the
                                    // rest test.
                                    spring.value = Math.max(position, spring.minValue)
                                    spring.value = Math.min(spring.value, spring.maxValue)
                                    val clamped = spring.value
                                    val velocity = spring.velocity
                                    val currentForce = spring.force
                                    // The spring finishes only when both its speed and its
                                    // distance from the final position are under their thresholds;
                                    // it then snaps exactly to the final position with zero
                                    // velocity.
                                    if (Math.abs(velocity) < currentForce.velocityThreshold &&
                                        Math.abs(clamped - currentForce.finalPosition.toFloat()) < currentForce.valueThreshold
                                    ) {
                                        spring.value = spring.force.finalPosition.toFloat()
                                        spring.velocity = 0f
                                        finished = true
                                    } else {
                                        finished = false
                                    }
                                }
                                // Every branch, the end request included, is clamped again before
                                // the value is written to the property.
                                animation.value = Math.min(animation.value, animation.maxValue)
                                animation.value = Math.max(animation.value, animation.minValue)
                                animation.setPropertyValue(animation.value)
                                if (finished) {
                                    // endAnimation runs only after the final value has been
                                    // written.
                                    animation.endAnimation(false)
                                }
                            }
                        }
                    }
                    index++
                }
                // List entries can be null. Compaction runs only when listDirty is set and walks
                // backward, so removeAt never shifts an index not yet visited.
                if (frameLoop.listDirty) {
                    for (i in animations.size - 1 downTo 0) {
                        if (animations[i] == null) {
                            animations.removeAt(i)
                        }
                    }
                    // On SDK 33 and above, an empty list also unregisters the duration scale
                    // listener and drops the reference to it.
                    if (animations.size == 0 && Build.VERSION.SDK_INT >= 33) {
                        val helper = frameLoop.durationScaleHelper
                        ValueAnimator.unregisterDurationScaleChangeListener(helper.listener)
                        helper.listener = null
                    }
                    frameLoop.listDirty = false
                }
                // The next frame callback is posted only while animations remain, so the loop
                // stops once the list is empty.
                if (animations.size > 0) {
                    val choreographer =
                        (frameLoop.frameScheduler as ChoreographerScheduler).choreographer as Choreographer
                    choreographer.postFrameCallback(FrameCallbackWrapper(frameLoop.frameCallback, 0))
                }
                return
            }
            5 -> {
                val reason = target as FlushReason
                AppEventQueue.b(reason)
            }
            6 -> {
                val request = target as GraphRequest
                AppEventsConversionsAPITransformerWebRequests.a(request)
            }
            7 -> {
                val reference = target as ReferenceCounter
                synchronized(reference.lock) {
                    // A shut-down counter ignores the run entirely.
                    if (!reference.isShutDown) {
                        // Each run consumes one pending flush: a count of 1 drops to 0 and
                        // flushes, while a count already at 0 drops to -1 and records an
                        // IllegalStateException instead of flushing.
                        val count = reference.pendingFlushCount - 1L
                        reference.pendingFlushCount = count
                        if (count <= 0L) {
                            if (count < 0L) {
                                val ise = IllegalStateException()
                                // Locking the same object again is reentrant, so this inner block
                                // does not wait.
                                synchronized(reference.lock) {
                                    reference.pendingException = ise
                                    return
                                }
                            }
                            // flushInternal runs while the lock is still held.
                            reference.flushInternal()
                            return
                        }
                    }
                }
            }
            8 -> {
                val requestObject = target as ReceiverHolder
                requestObject.context.unregisterReceiver(requestObject.receiver)
            }
            9 -> {
                val manager = target as PlaybackController2
                // The player call happens only while the manager is registered; otherwise the run
                // does nothing.
                if (manager.manager.registered) {
                    val source = manager.listener as RenderSource
                    source.exoPlayer.p1(3, false)
                }
            }
            10 -> {
                val task = target as SignalTask
                task.perform()
            }
            11 -> {
                val dispatcher = target as ThreadDispatcher
                // Dispatch happens only on the dispatcher's own thread; from any other thread the
                // run does nothing.
                if (Thread.currentThread() === dispatcher.thread) {
                    dispatcher.dispatch(-1, ActionFactory(14))
                }
            }
            12 -> {
                val binding = target as ActivityAuthorDetailBinding
                val view = binding.tvReadMore
                // The read-more view is shown when the about text spans at least two lines;
                // TextView reports 0 lines before it has a layout, which hides the view.
                view.setVisibleOrGone(binding.tvAbout.lineCount >= 2)
            }
            13 -> {
                (target as AuthorDetailActivity).getBinding().rvCatalogItem.o0(0)
            }
            14 -> {
                val adapter = target as AutoFocusCallbackAdapter
                val adapterEntries = adapter.owner
                // The flag is cleared before the pending work runs, so the owner is already
                // unscheduled while that work executes.
                adapterEntries.scheduled = false
                adapterEntries.runPending()
            }
            15 -> {
                val slider = target as SliderView
                // An index of -1 leaves no thumb active, and invalidate redraws the slider in that
                // state.
                slider.setActiveThumbIndex(-1)
                slider.invalidate()
            }
            16 -> {
                val wrapper = target as MultiTypeWrapper
                (wrapper.target as CameraPreview).f()
            }
            17 -> {
                val c = target as CancellationTokenSource
                CancellationTokenSource.e(c)
            }
            18 -> {
                val manager = target as CarouselLayoutManager
                manager.e1()
            }
            19 -> {
                val fragment = target as CatalogItemLibraryFragment
                val binding = fragment._binding
                // A null binding, or a null list inside it, makes this branch a no-op.
                if (binding != null) {
                    val catalogItem = binding.rvCatalogItem
                    if (catalogItem != null) {
                        catalogItem.o0(0)
                    }
                }
            }
            20 -> {
                val holder = target as SettingsHolder
                holder.update(true)
            }
            21 -> {
                val codelessMatcher = target as CodelessMatcher
                CodelessMatcher.a(codelessMatcher)
            }
            22 -> {
                val executor = target as ComponentActivity.c_2
                val pending = executor.b
                // The stored runnable runs at most once per assignment and is cleared only after
                // it returns; if it throws, it stays stored.
                if (pending != null) {
                    pending.run()
                    executor.b = null
                }
            }
            23 -> {
                val capsule = target as CallbackDispatcher
                CallbackDispatcher.dispatchPending(capsule)
            }
            24 -> {
                val wrapper = target as SnackBarController
                val view = wrapper.snackBarViewDelegate.value as CustomSnackBarView?
                if (view != null) {
                    view.startAnimation(AnimationUtils.loadAnimation(wrapper.context, AnimResIds.popup_hide))
                    val container = wrapper.container
                    container?.removeView(view)
                }
            }
            25 -> {
                val presenter = target as RecyclerPresenter
                // Event 1028 is sent before the listener set is released.
                presenter.sendEvent(presenter.currentEventTime(), 1028, ViewFactory(12))
                presenter.listeners.release()
            }
            26 -> {
                val autoScrollTimer = target as AutoScrollTimer
                // Below 300000 nothing changes; at or above it, auto-hiding is re-enabled and
                // elapsedTime restarts from 0.
                if (autoScrollTimer.elapsedTime >= 300000L) {
                    (autoScrollTimer.host.screen as PlayerScreen).enableAutoHiding = true
                    autoScrollTimer.elapsedTime = 0L
                }
            }
            27 -> {
                val registration = target as ListenerRegistration
                // The closed flag makes teardown happen once: the listener is unregistered when a
                // callback exists, the registration leaves its registry, and later runs do
                // nothing.
                if (!registration.closed) {
                    val callback = registration.callback
                    callback?.unregister(registration.listener)
                    val registry = registration.registry
                    registry.registrations.remove(registration)
                    registration.closed = true
                }
            }
            28 -> {
                val session = target as DefaultDrmSession
                session.e(null)
            }
            else -> {
                // Every kind without its own branch ends here; a null stored value is skipped
                // without error.
                val callback = (target as ValueHolder3).value as Function0<*>?
                callback?.invoke()
            }
        }
    }
}
