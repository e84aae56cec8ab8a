package unnamed;

import android.animation.Animator;

/**
 * Holder class for Animator instance.
 */
public final class AnimatorHolder {

    /**
     * Mutable slot for one Animator, null until assigned.
     */
    public Animator animator;

}
