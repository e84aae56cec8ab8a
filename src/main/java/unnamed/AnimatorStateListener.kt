package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

/** Kind 0: once [animator] has ended, drops its listeners so it holds no reference to the view. */
internal class AnimatorStateListener(
    private val animator: ValueAnimator,
    private val kind: Int,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (kind == 0) {
            animator.removeAllListeners()
            animator.removeAllUpdateListeners()
        }
    }
}
