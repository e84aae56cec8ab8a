/*
 * Matches ShowButtonsFirstListener: the ViewAnimator is set VISIBLE when its animation begins, and
 * nothing happens on end or repeat.
 */
package com.torberio.pdfreader

import android.view.View
import android.view.animation.Animation
import android.widget.ViewAnimator

class ShowButtonsSecondListener(
    private val animator: ViewAnimator
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        animator.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}
