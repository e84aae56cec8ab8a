package unnamed;

import androidx.transition.Transition;
import androidx.transition.Transition.TransitionListener;

/**
 * Every TransitionListener callback is a no-op. The class is not final, so a subclass can override
 * just the events it needs.
 */
public class EmptyTransitionListener implements TransitionListener {

    @Override
    public void onTransitionStart(Transition transition) {
        // Empty default implementation.
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Empty default implementation.
    }

    @Override
    public void onTransitionCancel(Transition transition) {
        // Empty default implementation.
    }

    @Override
    public void onTransitionPause(Transition transition) {
        // Empty default implementation.
    }

    @Override
    public void onTransitionResume(Transition transition) {
        // Empty default implementation.
    }

}
