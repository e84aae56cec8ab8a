/*
 * Makes the ViewAnimator visible as soon as its animation starts, so the incoming animation can be
 * seen; the end and repeat callbacks do nothing.
 */
package com.torberio.pdfreader

import android.view.View
import android.view.animation.Animation
import android.widget.ViewAnimator

class ShowButtonsFirstListener(
    private val animator: ViewAnimator
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        animator.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}
