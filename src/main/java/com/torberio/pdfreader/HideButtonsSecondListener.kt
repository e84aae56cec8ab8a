/*
 * Behaves like HideButtonsFirstListener: the ViewAnimator becomes INVISIBLE after its animation
 * ends, and INVISIBLE keeps its layout space, unlike GONE.
 */
package com.torberio.pdfreader

import android.view.View
import android.view.animation.Animation
import android.widget.ViewAnimator

class HideButtonsSecondListener(private val animator: ViewAnimator) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        animator.visibility = View.INVISIBLE
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
