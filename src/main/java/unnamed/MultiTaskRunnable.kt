/*
 * Runs one of many unrelated small tasks, chosen by kind. Each branch casts target and argument to
 * the types that branch expects. A caller builds the runnable with a kind code and two untyped
 * objects, then passes it to whatever executor or handler calls run. The pairing of kind with
 * argument types is kept only by convention, so a mismatch shows up as a ClassCastException when
 * run executes. Any kind not matched by the when, including negative codes and codes above 28,
 * takes the final else branch.
 */
package unnamed

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.net.ConnectivityManager
import android.os.Build
import android.os.RemoteException
import android.os.ResultReceiver
import android.view.Surface
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.session.MediaSessionService
import androidx.media3.session.d_2
import androidx.media3.session.e_2
import com.torberio.scoop.presentation.reader.ReaderActivity
import com.facebook.GraphRequestBatch
import com.facebook.ProgressOutputStream
import com.facebook.appevents.aam.MetadataViewObserver
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.`RemoteConfigKt$configUpdates$1$registration$1`
import com.tiktok.appevents.TTAppEventLogger
import com.pelteno.insider.SessionPayloadJobService
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

/**
 * kind selects the branch in run. target is the object the work acts on and argument is its input;
 * both are checked only by the casts in run.
 */
public class MultiTaskRunnable(
    public val kind: Int,
    public val target: Any?,
    public val argument: Any?,
) : Runnable {
    /**
     * Builds a kind 2 runnable, storing session as target and task as argument.
     */
    public constructor(session: d_2, controller: Event2, task: Runnable) : this(2, session, task)

    public override fun run() {
        when (kind) {
            // Kinds 0 and 1 forward a playback metrics record or a playback state event to the
            // reporter held by the MetricsReporter.
            0 -> {
                val metricsReporter = target as MetricsReporter
                val metrics = argument as PlaybackMetrics
                metricsReporter.reporter.reportPlaybackMetrics(metrics)
            }
            1 -> {
                val metricsReporter = target as MetricsReporter
                val stateEvent = argument as PlaybackStateEvent
                metricsReporter.reporter.reportPlaybackStateEvent(stateEvent)
            }
            // Executes the wrapped task on whatever thread runs this runnable.
            2 -> {
                val session = target as d_2
                val task = argument as Runnable
                val tag = d_2.TAG
                task.run()
            }
            // Completes the completer with the value returned by session.q().
            3 -> {
                val session = target as d_2
                val completer = argument as androidx.concurrent.futures.b
                val tag = d_2.TAG
                completer.a(session.q())
            }
            // Installs player as the session's current player. It stores the player in u, attaches
            // a new listener and keeps it in w, tells the legacy callback, activates the legacy
            // session, rebuilds the cached state t from the player, and finally passes on the
            // available commands.
            4 -> {
                val session = target as d_2
                val player = argument as PlayerSession
                val legacyStub = session.h
                session.u = player
                val listener = d_2.c_2(session, player)
                player.addListener(listener)
                session.w = listener
                // A RemoteException from the legacy callback is only logged, so the rest of the
                // switch still runs.
                try {
                    legacyStub.legacyCallback.onPlayerChanged(0, player)
                } catch (e: RemoteException) {
                    LogUtil.e("MediaSessionImpl", "Exception in using media1 API", e)
                }

                legacyStub.sessionCompat.impl.session.setActive(true)
                // Each optional field is read from the player only when the player reports the
                // matching command as available. Otherwise a fixed default is used, for example
                // volume 1.0f, device volume 0 or empty tracks.
                session.t = androidx.media3.session.g(
                    player.playerError(),
                    0,
                    player.sessionPositionInfo(),
                    player.positionInfo(),
                    player.positionInfo(),
                    0,
                    player.playbackParameters(),
                    player.repeatMode(),
                    player.shuffleModeEnabled(),
                    player.videoSize(),
                    player.currentTimeline(),
                    0,
                    if (player.isCommandAvailable(18)) player.playlistMetadata() else MetadataInfo.EMPTY,
                    if (player.isCommandAvailable(22)) player.getVolume() else 1.0f,
                    1.0f,
                    if (player.isCommandAvailable(21)) player.audioAttributes() else AudioAttrs.DEFAULT,
                    0,
                    if (player.isCommandAvailable(28)) player.currentCues() else CueSnapshot.EMPTY_TIME_ZERO,
                    player.deviceInfo(),
                    if (player.isCommandAvailable(23)) player.deviceVolume() else 0,
                    player.deviceMuted(),
                    player.playWhenReady(),
                    1,
                    player.playbackSuppressionReason(),
                    player.playbackState(),
                    player.isPlaying(),
                    player.isLoading(),
                    player.mediaMetadata(),
                    player.seekBackIncrement(),
                    player.seekForwardIncrement(),
                    player.maxSeekToPreviousPosition(),
                    if (player.isCommandAvailable(30)) player.currentTracks() else TrackInfo.EMPTY,
                    player.trackSelectionParameters(),
                )

                // Runs after t has been rebuilt, so the new state is in place when the commands
                // are applied.
                session.f(player.availableCommands())
            }
            // Blocks on future.get() until the custom command completes, then sends its result
            // code and extras to receiver.
            5 -> {
                val future = target as Future<*>
                val receiver = argument as ResultReceiver
                // Failures become a result instead of propagating. Cancellation gives result code
                // 1, and an execution failure or an interruption gives -1.
                val result: SessionResult =
                    try {
                        Checks.checkNotNull(future.get() as SessionResult?, "SessionResult must not be null")
                    } catch (e: CancellationException) {
                        LogUtil.w("MediaSessionLegacyStub", "Custom command cancelled", e)
                        SessionResult(1)
                    } catch (e: ExecutionException) {
                        LogUtil.w("MediaSessionLegacyStub", "Custom command failed", e)
                        SessionResult(-1)
                    } catch (e: InterruptedException) {
                        LogUtil.w("MediaSessionLegacyStub", "Custom command failed", e)
                        SessionResult(-1)
                    }

                receiver.send(result.resultCode, result.extras)
            }
            // Hands the media button intent to session.p. The controller comes from session.e(),
            // or, when that is null, from MediaSessionService.b applied to the intent. A false
            // result is only logged.
            6 -> {
                val session = target as d_2
                val intent = argument as Intent
                val serviceInterface = MediaSessionService.SERVICE_INTERFACE
                val controller = session.e()
                if (!session.p(controller ?: MediaSessionService.b(intent), intent)) {
                    LogUtil.d("MSessionService", "Ignored unrecognized media button intent.")
                }
            }
            // Looks up the controller registered for the stub's binder and removes it from the
            // manager. A binder with no registered controller is left alone.
            7 -> {
                val stub = target as e_2
                val controllerStub = argument as ControllerStub
                val sequenceNumber = e_2.UNKNOWN_SEQUENCE_NUMBER
                val manager = stub.b_3
                val controller = manager.getController(controllerStub.asBinder())
                if (controller != null) {
                    manager.removeController(controller)
                }
            }
            // Releases the given controller through the stub's manager b_3.
            8 -> {
                val stub = target as e_2
                val controller = argument as Event2
                val sequenceNumber = e_2.UNKNOWN_SEQUENCE_NUMBER
                stub.b_3.releaseController(controller)
            }
            9 -> {
                val consumer = target as CueConsumer
                val sender = argument as Sender
                consumer.accept(sender)
            }
            10 -> {
                val view = target as View
                val observer = argument as MetadataViewObserver
                MetadataViewObserver.a(view, observer)
            }
            // Registers a ConnectivityReceiver that holds the notifier, so connectivity change
            // broadcasts reach it through the given context.
            11 -> {
                val notifier = target as StateNotifier
                val context = argument as Context
                val filter = IntentFilter()
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                context.registerReceiver(ConnectivityReceiver(notifier, 5), filter)
            }
            // Recomputes a network type code from the current active network and reports it to the
            // receiver's notifier.
            12 -> {
                val receiver = target as ConnectivityReceiver
                val context = argument as Context
                val notifier = receiver.owner as StateNotifier
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager?
                // Maps the active network to the notifier's network type codes.
                val networkType =
                    run {
                        // Yields 0 when the connectivity service is missing or reading the active
                        // network throws SecurityException. Yields 1 when no network is connected.
                        if (connectivityManager == null) return@run 0
                        val activeNetworkInfo =
                            try {
                                connectivityManager.getActiveNetworkInfo()
                            } catch (e: SecurityException) {
                                return@run 0
                            }
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            return@run 1
                        }
                        // Type 1 gives 2, type 6 gives 5, type 9 gives 7, and any other unlisted
                        // type gives 8. Types 0, 4 and 5 fall through to the subtype table below.
                        val type = activeNetworkInfo.getType()
                        if (type != 0) {
                            if (type == 1) {
                                return@run 2
                            }
                            if (type != 4 && type != 5) {
                                if (type != 6) {
                                    if (type != 9) {
                                        return@run 8
                                    }
                                    return@run 7
                                }
                                return@run 5
                            }
                        }

                        // For example, subtype 1 gives 3, subtype 13 gives 5 and subtype 18 gives
                        // 2. Subtype 20 gives 9 only on API 29 or later and 0 before that.
                        // Unlisted subtypes give 6.
                        return@run when (activeNetworkInfo.getSubtype()) {
                            1, 2 -> 3

                            3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4

                            13 -> 5

                            18 -> 2

                            20 ->
                                if (Build.VERSION.SDK_INT >= 29) {
                                    9
                                } else {
                                    0
                                }

                            else -> 6
                        }
                    }

                // On API 31 and later a code of 5 is not reported directly. The context and
                // notifier go to disambiguate4gAnd5gNsa instead of updateNetworkType.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    NetworkTypeDetector.disambiguate4gAnd5gNsa(context, notifier)
                } else {
                    notifier.updateNetworkType(networkType)
                }
            }
            // Notifies every registered execution listener that work id has executed, passing
            // false. listener.lock is held for the whole loop.
            13 -> {
                val listener = target as Listener
                val id = argument as WorkGenerationalId
                val tag = Listener.TAG
                synchronized(listener.lock) {
                    for (executionListener in listener.listeners as ArrayList<*>) {
                        (executionListener as WorkExecutionListener).onExecuted(id, false)
                    }
                }
            }
            14 -> {
                ProgressOutputStream.e(target as GraphRequestBatch.OnProgressCallback, argument as ProgressOutputStream)
            }
            15 -> {
                val holder = target as PlayerHolder
                val state = argument as PlayerState
                val headers = PlayerHolder.HEADERS
                holder.applyState(state)
            }
            // Waits for the controller future, then stops playback, clears the queue, and releases
            // both the controller and its future. onReleased runs only after all of that has
            // returned.
            16 -> {
                val controllerFuture = target as ControllerFuture<PlayerController>
                val onReleased = argument as Function0<*>
                val companion = ReaderActivity.Companion
                val controller = controllerFuture.get() as PlayerController
                controller.stop()
                controller.clearQueue()
                controller.release()
                PlayerController.releaseFuture(controllerFuture)
                onReleased.invoke()
            }
            // Waits for the controller, then launches a ReaderLifecycleCollector in the activity's
            // lifecycleScope, so the collector is cancelled with that scope.
            17 -> {
                val controllerFuture = target as ControllerFuture<PlayerController>
                val activity = argument as ReaderActivity
                val companion = ReaderActivity.Companion
                val controller = controllerFuture.get() as PlayerController
                activity.lifecycleScope.launch(block = ReaderLifecycleCollector(activity, controller, null))
            }
            18 -> {
                `RemoteConfigKt$configUpdates$1$registration$1`.a(target as ProducerScope<ConfigUpdate>, argument as ConfigUpdate)
            }
            19 -> {
                (target as TypefaceHolder).applyTypeface(argument as Typeface)
            }
            20 -> {
                SessionPayloadJobService.sendStoredSessionForService(target as SessionPayloadJobService, argument as JobParameters)
            }
            // Blocks on tokenFuture and completes the completer with the MediaToken it yields.
            21 -> {
                val completer = target as androidx.concurrent.futures.b
                val tokenFuture = argument as MediaTokenFuture<*>
                val sessionType = MediaToken.TYPE_SESSION
                completer.a(tokenFuture.get() as MediaToken)
            }
            22 -> {
                val callback = target as androidx.window.layout.adapter.sidecar.a.c_2
                val info = argument as PostureInfo
                callback.c.accept(info)
            }
            // Removes the operation from both of the controller's collections, b and c.
            23 -> {
                val controller = target as androidx.fragment.app.f0
                val operation = argument as androidx.fragment.app.f0.c_2
                val companion = androidx.fragment.app.f0.Companion
                controller.b.remove(operation)
                controller.c.remove(operation)
            }
            // Wraps the new texture in a Surface and stores both on the view. It then points every
            // listener's player at the new surface, and only afterwards releases the previous
            // texture and surface. This way the players are moved off the old surface before it is
            // released.
            24 -> {
                val view = target as SphericalGLSurfaceView
                val surfaceTexture = argument as SurfaceTexture
                val viewConstant = SphericalGLSurfaceView.l
                val oldTexture = view.g
                val oldSurface = view.h
                val surface = Surface(surfaceTexture)
                view.g = surfaceTexture
                view.h = surface
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added during the
                // loop are not visited.
                for (listener in view.a as CopyOnWriteArrayList<*>) {
                    val player = (listener as PlayerSurfaceListener).player
                    player.m1(surface)
                }

                // The safe calls cover the case where no previous texture or surface was set.
                oldTexture?.release()
                oldSurface?.release()
            }
            25 -> {
                TTAppEventLogger.i(target as TTAppEventLogger, argument as TTAppEventLogger.FlushReason)
            }
            26 -> {
                Task.Companion.b(target as ScheduledFuture<*>, argument as TaskCompletionSource<*>)
            }
            27 -> {
                val holder = target as DelegateHolder
                val item = argument as QueuedItem
                (holder.delegate as ItemDispatcher).dispatch(item, 3)
            }
            // finishCallback runs whether or not task throws. An exception from task still
            // propagates after the callback.
            28 -> {
                val task = target as Runnable
                val finishCallback = argument as FinishCallback
                try {
                    task.run()
                } finally {
                    finishCallback.onFinished()
                }
            }
            else -> {
                // Every kind not listed above ends up here and passes the list to UserMetadata.b.
                UserMetadata.b(target as UserMetadata, argument as List<*>)
            }
        }
    }
}
