package com.torberio.scoop.presentation.uikit.dot

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import unnamed.DrawableIds

/**
 * One page-indicator dot: the active drawable for the selected page, the inactive one otherwise.
 * Dots are added side by side to a container, with a small gap between them.
 */
class CustomDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        val gap = (4 * resources.displayMetrics.density).toInt()
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        ).apply { setMargins(gap, 0, gap, 0) }
        setDotDrawable(false)
    }

    fun setDotDrawable(isActive: Boolean) {
        setImageResource(if (isActive) DrawableIds.ic_dot_active else DrawableIds.ic_dot_inactive)
    }
}
