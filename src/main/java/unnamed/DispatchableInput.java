/*
 * Base for an input held by an InputDispatcher, where detach ends it. An input that never started
 * is first started on its dispatcher, then the dispatcher refreshes. If the dispatcher is active
 * and this input is the active one in phase -1, detach clears the pending callback, phase and
 * active input. It then completes the callback, or runs the fallback action when there is none,
 * and sets the state holder to IdleState. In every case where a dispatcher is present, inProgress
 * ends false.
 */
package unnamed;

public abstract class DispatchableInput {

    public InputDispatcher dispatcher;
    public boolean inProgress;

    public final void detach() {
        InputDispatcher dispatcher = this.dispatcher;
        if (dispatcher == null) {
            ErrorReporter.throwIllegalState("This input is not added to any dispatcher.");
            return;
        }
        if (!this.inProgress) {
            dispatcher.startInput(this, null);
        }
        dispatcher.refresh();
        if (dispatcher.isActive()) {
            DispatcherState state = dispatcher.state;
            FallbackHandler fallback = dispatcher.fallback;
            state.getClass();
            // Any other input, or any other phase, leaves the dispatcher state alone, and only
            // inProgress is cleared.
            if (Intrinsics.areEqual(this, state.activeInput) && -1 == state.phase) {
                EventCallback callback = state.pendingCallback;
                if (callback == null) {
                    // Without a pending callback, the one registered for phase -1 is used.
                    callback = state.callbackFor(-1);
                }
                // State is reset before the callback runs, so the callback sees no active input.
                state.pendingCallback = null;
                state.phase = 0;
                state.activeInput = null;
                if (callback == null) {
                    if (fallback != null) {
                        Runnable runnable = ((ComposeState) ((MultiTargetCallback) fallback).target).action;
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                } else {
                    IdleState idleState = IdleState.INSTANCE;
                    callback.onCompleted();
                }
                state.stateHolder.setValue(IdleState.INSTANCE);
            }
        }
        this.inProgress = false;
    }

    public void onActiveChanged(boolean z) {
    }
}
