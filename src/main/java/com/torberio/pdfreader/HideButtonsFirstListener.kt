/*
 * Hides the given ViewAnimator only once its animation has finished, so the view stays on screen
 * while the animation plays.
 */
package com.torberio.pdfreader

import android.view.View
import android.view.animation.Animation
import android.widget.ViewAnimator

class HideButtonsFirstListener(private val animator: ViewAnimator) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        animator.visibility = View.INVISIBLE
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
