/*
 * Shows the TextView as the watched animation begins, then starts animationOut on the same view
 * when that animation ends, chaining the two.
 */
package com.torberio.pdfreader

import android.view.View
import android.view.animation.Animation
import android.widget.TextView

class AnimateLastPageListener(private val view: TextView, private val animationOut: Animation) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation) {
        view.startAnimation(animationOut)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
