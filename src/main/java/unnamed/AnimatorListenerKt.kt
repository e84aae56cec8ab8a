/*
 * Installs a single listener on a view property animator that forwards start and end events to
 * optional callbacks and ignores cancel and repeat.
 */
package unnamed

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.view.ViewPropertyAnimator

fun ViewPropertyAnimator.setAnimatorListener(
    startAction: ((Animator?) -> Unit)? = null,
    endAction: ((Animator?) -> Unit)? = null
): ViewPropertyAnimator {
    // setListener returns this same animator, so the call can still be chained.
    return this.setListener(object : AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            startAction?.invoke(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            endAction?.invoke(animation)
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    })
}
