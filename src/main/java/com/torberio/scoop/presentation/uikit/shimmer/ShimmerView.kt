/*
 * Builds a shimmer placeholder. On construction it inflates a container into itself, then inflates
 * the layout named by the shimmerLayout attribute into the inner ShimmerFrameLayout it finds
 * there. It gives that inner layout an auto-starting, left-to-right alpha shimmer. startShimmer
 * and stopShimmer also call setVisible and setGone on this view, so one call toggles both the
 * animation and the placeholder.
 */
package com.torberio.scoop.presentation.uikit.shimmer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import unnamed.AppStyleable
import unnamed.ResourceIds2
import unnamed.ViewIds

class ShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ShimmerFrameLayout(
    context,
    attrs,
    defStyleAttr
) {

    init {
        LayoutInflater.from(context).inflate(ResourceIds2.view_shimmer_container, this, true)
        val shimmerLayout: ShimmerFrameLayout = findViewById(ViewIds.shimmer_frame_layout)

        val typedArray =
            context.theme.obtainStyledAttributes(attrs, AppStyleable.ShimmerView, 0, 0)
        try {
            val shimmerLayoutRes =
                typedArray.getResourceId(AppStyleable.ShimmerView_shimmerLayout, 0)
            // An unset attribute reads as 0, which leaves the inner layout empty.
            if (shimmerLayoutRes != 0)
                LayoutInflater.from(context)
                    .inflate(shimmerLayoutRes, shimmerLayout, true)
        } finally {
            // Recycled in finally so the typed array is released even if inflation throws.
            typedArray.recycle()
        }

        shimmerLayout.setShimmer(
            Shimmer.AlphaHighlightBuilder().setBaseAlpha(0.8f).setHighlightAlpha(1f)
                .setDirection(Shimmer.Direction.LEFT_TO_RIGHT).setAutoStart(true).build()
        )
    }

    override fun startShimmer() {
        super.startShimmer()
        this.setVisible()
    }

    override fun stopShimmer() {
        super.stopShimmer()
        this.setGone()
    }
}
