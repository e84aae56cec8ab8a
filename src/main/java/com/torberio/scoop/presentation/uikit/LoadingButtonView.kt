/*
 * A custom button that shows a text label and a progress bar, and switches between a usable look
 * and a dimmed, non-clickable look. The constructor reads the initial text, loading flag, enabled
 * flag and style from XML attributes. Later calls to setLoading, setEnable or setEnabled update
 * the two flags and post refreshState. refreshState derives the progress bar visibility, the inner
 * layout's enabled state and the label alpha from both flags together.
 */
package com.torberio.scoop.presentation.uikit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.torberio.scoop.databinding.ViewLoadingButtonBinding
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import unnamed.AppStyleable
import unnamed.ButtonType
import androidx.core.content.ContextCompat
import unnamed.ColorRes
import unnamed.DrawableIds

class LoadingButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ViewLoadingButtonBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * Together with isEnable, this is the only input refreshState reads. Change it through
     * setLoading so that a refresh is posted.
     */
    private var isLoading: Boolean = false
    var text: CharSequence
        set(value) {
            binding.tvText.text = value
        }
        get() = binding.tvText.text

    private var isEnable: Boolean = true

    var buttonType: ButtonType = ButtonType.PRIMARY
        set(value) {
            field = value
            // Each type sets its own background selector and label color, so assigning a type
            // overrides any color given earlier through setTextColor.
            when (value) {
                ButtonType.PRIMARY -> {
                    binding.rootLayout.setBackgroundResource(DrawableIds.selector_button_primary)
                    binding.tvText.setTextColor(ContextCompat.getColor(context, ColorRes.white))
                }
                ButtonType.SECONDARY -> {
                    binding.rootLayout.setBackgroundResource(DrawableIds.selector_button_secondary)
                    binding.tvText.setTextColor(ContextCompat.getColor(context, ColorRes.neutral_700))
                }
            }
        }

    init {
        binding.apply {
            context.theme.obtainStyledAttributes(
                attrs,
                AppStyleable.LoadingButton,
                0,
                0,
            ).apply {
                try {
                    text = getString(AppStyleable.LoadingButton_buttonText) ?: ""
                    setLoading(getBoolean(AppStyleable.LoadingButton_isLoading, false))
                    setEnable(getBoolean(AppStyleable.LoadingButton_isEnable, true))
                    // An attribute value of 1 selects SECONDARY. A value of 0, a missing attribute
                    // or any other value gives PRIMARY.
                    buttonType = when (getInt(AppStyleable.LoadingButton_buttonType, 0)) {
                        1 -> ButtonType.SECONDARY
                        else -> ButtonType.PRIMARY
                    }
                } finally {
                    recycle()
                }
            }

            // Applies the state immediately. The refreshes posted by setLoading and setEnable
            // above run later from the view's message queue.
            refreshState()
        }
    }

    private fun refreshState() {
        binding.apply {
            progressBar.visibility =
                if (isLoading) android.view.View.VISIBLE else android.view.View.GONE
            // Loading takes priority over enabled. With isLoading true and isEnable true, isActive
            // is false, so the progress bar shows, rootLayout is disabled and the text drops to
            // 0.5 alpha.
            val isActive = !isLoading && isEnable
            rootLayout.isEnabled = isActive

            tvText.alpha = if (isActive) {
                1f
            } else {
                0.5f
            }
        }
    }

    fun setEnable(isEnable: Boolean) {
        this.isEnable = isEnable
        post { refreshState() }
    }

    /** Whether the button shows its progress bar. */
    val loading: Boolean get() = isLoading

    fun setTextColor(color: Int) = binding.tvText.setTextColor(color)

    /**
     * The listener is attached to the inner rootLayout, but the callback receives this whole view.
     */
    fun setOnLoadingButtonClick(onClick: (View) -> Unit) {
        binding.rootLayout.setAnimatedOnClickListener { onClick(this) }
    }

    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        post { refreshState() }
    }

    /**
     * super updates this FrameLayout's own flag, and setEnable carries the value over to
     * rootLayout through refreshState. The check skips posting a refresh when the value has not
     * changed.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (isEnable != enabled) {
            setEnable(enabled)
        }
    }
}
