package unnamed;

/**
 * Every TransitionListener callback is a no-op. The class is not final, so a subclass can override
 * just the events it needs.
 */
public class EmptyTransitionListener implements TransitionListener {

    @Override
    public void onTransitionStart(TransitionInfo transition) {
        // Empty default implementation.
    }

    @Override
    public void onTransitionEnd(TransitionInfo transition) {
        // Empty default implementation.
    }

    @Override
    public void onTransitionCancel(TransitionInfo transition) {
        // Empty default implementation.
    }

    @Override
    public void onTransitionPause(TransitionInfo transition) {
        // Empty default implementation.
    }

    @Override
    public void onTransitionResume(TransitionInfo transition) {
        // Empty default implementation.
    }

}
