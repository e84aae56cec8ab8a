/*
 * A vertical LinearLayoutManager that scales and fades each child by its distance from the
 * vertical centre. The effect is reapplied after every layout pass and every scroll, so the middle
 * item stays largest.
 */
package com.torberio.scoop.presentation.uikit.wheeldate

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class CenterZoomLayoutManager(
    context: Context,
    private val scaleAmount: Float = 0.5f
) :
    LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        applyScaleEffect()}

    private fun applyScaleEffect() {
        val midpoint = height / 2f
        // The effect range is 80% of half the height; children beyond it keep the minimum scale of
        // 1 - scaleAmount and an alpha of 0.3.
        val d = midpoint * 0.8f
        // The height is zero before measuring, and returning here avoids dividing by zero.
        if (d <= 0f) return
        for (i in 0 until childCount) {
            val v = getChildAt(i) ?: continue
            val childMid = (getDecoratedTop(v) + getDecoratedBottom(v)) / 2f
            val distFromMid = minOf(d, abs(midpoint - childMid))
            // A height of 400 gives a range of 160; a child centred 80px away gets scale 0.75 with
            // the default 0.5 and alpha 0.65.
            val scale = 1f - scaleAmount * distFromMid / d
            v.scaleX = scale; v.scaleY = scale; v.alpha = 1f - distFromMid * 0.7f / d
        }
    }

    override fun scrollVerticallyBy(i: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {val r=super.scrollVerticallyBy(i,recycler,state);applyScaleEffect();return r}
}
