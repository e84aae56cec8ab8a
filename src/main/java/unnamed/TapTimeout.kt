/*
 * Runs suspending pointer input. The first event received launches the gesture block. Each
 * runPointerHandler call registers a PointerInputHandlerScope, whose awaitPointerEvent parks a
 * continuation until dispatchToHandlers resumes it for the matching pass. Handlers live in
 * pointerHandlers, guarded by synchronizing on that list, and are copied into activeHandlers for
 * each pass. Initial and Final passes resume handlers in registration order, and Main resumes them
 * in reverse. Stopping, ending or resetting cancels the gesture job, and cancelling input sends a
 * made-up up event for pointers still pressed.
 */
package unnamed

import androidx.compose.ui.input.pointer.CancelTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputResetException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.createCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.max

class TapTimeout(
    key1: Any? = null, key2: Any? = null, keys: Array<out Any?>? = null,
    pointerInputHandler: PointerInputEventHandler
) : ModifierNode(), SuspendingPointerInputNode, GestureSource, Density {
    /**
     * Registered handler scopes: runPointerHandler adds them and resumeWith removes them when
     * their block completes.
     */
    private val pointerHandlers = MutableNodeVector(arrayOfNulls<PointerInputHandlerScope>(16), 0)
    /**
     * The lock is the list object itself, so every access to pointerHandlers must synchronize on
     * it.
     */
    private val pointerHandlersLock = pointerHandlers

    @LegacyApi
    override var pointerInputHandler: PointerInputEventHandler = pointerInputHandler
    /**
     * Null until the first event arrives. cancelHandlerJob resets it to null so that the next
     * onDataReceived launches the block again.
     */
    var handlerJob: Job? = null

    /**
     * Scratch copy, filled and cleared on each dispatch pass.
     */
    private val activeHandlers = MutableNodeVector(arrayOfNulls<PointerInputHandlerScope>(16), 0)

    private var currentEvent: PointerEvent = EmptyPointerEvent
    /**
     * Last event that was not all ups. onCancelPointerInput needs it to release pointers.
     */
    private var pendingEvent: PointerEvent? = null
    var key1: Any? = key1
        private set
    var key2: Any? = key2
    var keys: Array<out Any?>? = keys
    var suspendingBlock : (suspend GestureSource.() -> Unit)? = null

    var size : IntSize = IntSize.Zero

    @LegacyApi
    constructor(
        key1: Any?, key2: Any?, keys: Array<out Any?>?,
        pointerInputHandler: suspend GestureSource.() -> Unit
    ) : this(key1, key2, keys, PointerInputEventHandler { }) {
        // Stored apart from the empty handler passed above, and onDataReceived runs it in place of
        // pointerInputHandler.
        suspendingBlock = pointerInputHandler
    }

    override val density: Float
        get() = requireLayoutNode().density.density

    override val fontScale: Float
        get() = requireLayoutNode().density.fontScale

    override fun onEnded() {
        cancelHandlerJob()
    }

    override fun onResetPointerInput() {
        cancelHandlerJob()
    }

    suspend fun runPointerHandler(block : suspend AwaitPointerEventScope.() -> Any?): Any? =
        suspendCancellableCoroutine<Any?> { continuation ->
            val handler = PointerInputHandlerScope(continuation)
            synchronized(pointerHandlersLock) {
                pointerHandlers.add(handler)
                // The handler is both receiver and completion, and the block starts at once under
                // the lock, running until its first suspension.
                block.createCoroutine(handler, handler).resume(Unit)
            }
            // Cancelling the caller also cancels any awaitPointerEvent still parked, so the block
            // unwinds.
            continuation.invokeOnCancellation { cause ->
                handler.pendingContinuation?.cancel(cause)
                handler.pendingContinuation = null
            }
        }

    //Copy the active handlers on every event pass.
    private fun dispatchToHandlers(event: PointerEvent, dispatchPass: PointerEventPass) {
        synchronized(pointerHandlersLock) {
            activeHandlers.addAll(pointerHandlers, activeHandlers.size)
        }
        try {
            when (dispatchPass) {
                PointerEventPass.Initial, PointerEventPass.Final -> {
                    for (index in 0 until activeHandlers.size) {
                        val handler = activeHandlers[index]
                        if (dispatchPass ==  handler.pass) {
                            val pendingContinuation = handler.pendingContinuation
                            if (pendingContinuation != null) {
                                // Cleared before resuming, so a handler that awaits again in the
                                // same pass stores a fresh continuation and is not resumed twice.
                                handler.pendingContinuation = null
                                pendingContinuation.resume(event)
                            }
                        }
                    }
                }
                PointerEventPass.Main -> {
                    // Main walks from the last-registered handler down to the first.
                    for (index in (activeHandlers.size - 1) downTo  0) {
                        val handler = activeHandlers[index]
                        if (dispatchPass ==  handler.pass) {
                            val pendingContinuation = handler.pendingContinuation
                            if (pendingContinuation != null) {
                                handler.pendingContinuation = null
                                pendingContinuation.resume(event)
                            }
                        }
                    }
                }
            }
        }  finally {
            // Cleared even if a resume throws, so no stale handlers carry into the next pass.
            activeHandlers.clear()
        }
    }

    private fun cancelHandlerJob() {
        handlerJob?.cancel(PointerInputResetException())
        handlerJob = null
    }

    override fun onStop() {
        cancelHandlerJob()
    }


    override fun onCancelPointerInput() {
        // With no pending event, the last event was all ups, so nothing is pressed and nothing
        // needs releasing.
        val event = pendingEvent ?: return
        val changes = event.changes
        var isPressed = false

        for (i in changes.indices) {
            if (changes[i].pressed) {
                isPressed = true
                break
            }
        }

        // Example: with two pointers and one still down, the up event carries both changes with
        // pressed false, and previousPressed keeps each one's old state.
        if (isPressed) {
            val upEvent = PointerEvent(
                List(changes.size) { i ->
                    with(changes[i]) {
                        PointerInputChange(
                            id = id,
                            uptimeMillis = uptimeMillis,
                            position = position,
                            pressed = false,
                            pressure = pressure,
                            previousUptimeMillis = uptimeMillis,
                            previousPosition = position,
                            previousPressed = pressed,
                            isInitiallyConsumed = pressed,
                            type = type
                        )
                    }
                }
            )
            currentEvent = upEvent
            // The up event goes through all three passes in order, like a real event.
            dispatchToHandlers(upEvent, PointerEventPass.Initial)
            dispatchToHandlers(upEvent, PointerEventPass.Main)
            dispatchToHandlers(upEvent, PointerEventPass.Final)

            // Cleared so a second cancel sends no further up event.
            pendingEvent = null
        }
    }

    override fun onDataReceived(event: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        size = bounds

        if (pass == PointerEventPass.Initial) {
            currentEvent = event
        }
        if (handlerJob == null) {
            // UNDISPATCHED runs the block until it first suspends, so its handler is registered
            // before the dispatch below delivers this first event.
            handlerJob = coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
                suspendingBlock?.invoke(this@TapTimeout) ?: with(pointerInputHandler) { this@TapTimeout.invoke() }
            }
        }
        dispatchToHandlers(event, pass)
        // An event whose changes are all ups, or one with no changes, leaves no pending event.
        var hasUpEvent = event.changes.all {  changedToUpIgnoreConsumed(it) }
        pendingEvent = if (hasUpEvent) null else event
    }

    inner class PointerInputHandlerScope(private val completion: Continuation<Any?>) :
        AwaitPointerEventScope, Density by this@TapTimeout, Continuation<Any?> {

        /**
         * Set by awaitPointerEvent and cleared by dispatch or by the timeout.
         */
        var pendingContinuation: CancellableContinuation<PointerEvent>? = null
        var pass: PointerEventPass = PointerEventPass.Main
            private set

        override val context: CoroutineContext = EmptyCoroutineContext

        /**
         * Half the shortfall to the minimum touch target on each axis, never negative. Example:
         * target 48×48 and size 40×60 give Size(4, 0).
         */
        override val extendedTouchPadding: Size
            get() {
                val touchTargetSize = with(this@TapTimeout) {
                    requireLayoutNode().viewConfiguration.minimumTouchTargetSize.toSize()
                }
                val horizontal = touchTargetSize.width - this@TapTimeout.size.width
                val vertical = touchTargetSize.height - this@TapTimeout.size.height

                val boxWidth = max(0f, horizontal) / 2
                val boxHeight = max(0f, vertical) / 2

                return Size(boxWidth, boxHeight)
            }

        override val viewConfiguration: ViewConfiguration
            get() = this@TapTimeout.requireLayoutNode().viewConfiguration

        override suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvent =
            suspendCancellableCoroutine { continuation ->
                this.pass = pass
                pendingContinuation = continuation
            }

        override suspend fun <R> withTimeout(
            timeMillis: Long,
            block: suspend AwaitPointerEventScope.() -> R
        ): R {
            // A zero or negative timeout at once fails any awaitPointerEvent already parked. The
            // timer below is still launched.
            if (timeMillis <= 0L) {
                pendingContinuation?.resumeWithException(
                    PointerEventTimeoutCancellationException(
                        timeMillis
                    )
                )
            }
            val timeoutJob =
                this@TapTimeout.coroutineScope.launch {
                    delay(timeMillis)
                    pendingContinuation?.resumeWithException(
                        PointerEventTimeoutCancellationException(
                            timeMillis
                        )
                    )
                    pendingContinuation = null
                }

            try {
                return block()
            } finally {
                // The timer is cancelled whether block returns or throws.
                timeoutJob.cancel(CancelTimeoutCancellationException)
            }
        }

        override suspend fun <R> withTimeoutOrNull(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> R): R? {
            return try {
                withTimeout(timeMillis, block)
            } catch (exception: PointerEventTimeoutCancellationException) {
                null
            }
        }

        override fun resumeWith(result: Result<Any?>) {
            // The handler is removed before resuming the caller, so a finished block gets no more
            // events.
            synchronized(pointerHandlersLock) { pointerHandlers.remove(this) }
            completion.resumeWith(result)
        }
    }
}
