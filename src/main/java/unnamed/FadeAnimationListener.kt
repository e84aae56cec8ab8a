package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Ends a fade of [animator]'s spotlight view. Kind 1 (fade-in): the tour has started, so the
 * listener hears onSuccess and the first target is lit. Kind 0 (fade-out): the view leaves its
 * parent and the listener hears onFailure, which marks the tour's end.
 */
internal class FadeAnimationListener(
    private val animator: SpotlightAnimator,
    private val kind: Int,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (kind == 1) {
            animator.listener?.onSuccess()
            animator.moveToTarget(0)
        } else {
            animator.parent.removeView(animator.view)
            animator.listener?.onFailure()
        }
    }
}
