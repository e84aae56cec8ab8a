/*
 * Shows a bottom sheet with a title, a description, an optional image and up to three optional
 * action buttons, all read back from the arguments bundle that newInstance fills. Callers create
 * it through newInstance and register click and dismiss lambdas with the setters. Once the view
 * exists, setupView binds the texts and hides missing parts. It also wires each button to set
 * actionTaken, run its lambda and dismiss. onDismiss fires the dismiss lambda only when no button
 * did, and a rotation resizes the image.
 */
package com.torberio.scoop.presentation.uikit.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import com.torberio.scoop.databinding.DialogReadingReminderBinding
import com.torberio.scoop.presentation.uikit.extension.loadImage
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrInvisible
import com.torberio.scoop.presentation.uikit.extension.setupState
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AppStyles
import unnamed.DimenResIds
import com.torberio.scoop.core.extensions.orTrue

@AndroidEntryPoint
class InformationVerticalBottomSheetDialog : Hilt_InformationVerticalBottomSheetDialog() {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: DialogReadingReminderBinding? = null
    private val binding
        get() = _binding!!

    /**
     * Read once, on first use; a missing key falls back to true, which matches the newInstance
     * default. It drives both the sheet's cancel setup and binding.view's visibility.
     */
    private val isCancelableFromArgs by lazy {
        arguments?.getBoolean(KEY_CANCELABLE, true).orTrue()
    }

    // Set once an action button was clicked, so the dismiss callback is not fired as well.
    private var actionTaken = false

    /**
     * Kept only in this instance, not in arguments, so a dialog rebuilt by the system has none
     * until the setters are called again; a null lambda is simply skipped.
     */
    private var onFirstActionClicked: (() -> Unit)? = null
    private var onSecondActionClicked: (() -> Unit)? = null
    private var onThirdActionClicked: (() -> Unit)? = null
    private var onDismissDialog: (() -> Unit)? = null

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_DESC = "desc"
        private const val KEY_IMAGE_RES = "image"
        private const val KEY_FIRST_BUTTON = "firstButton"
        private const val KEY_SECOND_BUTTON = "secondButton"
        private const val KEY_THIRD_BUTTON = "thirdButton"
        private const val KEY_CANCELABLE = "cancelable"

        /**
         * Every text and flag goes into the arguments bundle so it survives recreation; a null
         * imageRes or button text means that element is hidden.
         */
        fun newInstance(
            title: String,
            desc: String,
            @DrawableRes imageRes: Int? = null,
            firstBtnText: String? = null,
            secondBtnText: String? = null,
            thirdBtnText: String? = null,
            cancelable: Boolean = true,
        ) = InformationVerticalBottomSheetDialog()
            .apply {
                this.arguments = bundleOf(
                    KEY_TITLE to title,
                    KEY_DESC to desc,
                    KEY_IMAGE_RES to imageRes,
                    KEY_FIRST_BUTTON to firstBtnText,
                    KEY_SECOND_BUTTON to secondBtnText,
                    KEY_THIRD_BUTTON to thirdBtnText,
                    KEY_CANCELABLE to cancelable,
                )
            }
    }

    fun setOnFirstActionClicked(first: () -> Unit) {
        onFirstActionClicked = first
    }

    fun setOnSecondActionClicked(second: () -> Unit) {
        onSecondActionClicked = second
    }

    fun setOnThirdActionClicked(third: () -> Unit) {
        onThirdActionClicked = third
    }

    fun setOnDismissDialog(dismiss: () -> Unit) {
        onDismissDialog = dismiss
    }

    override fun getTheme() = AppStyles.TransparentBackgroundDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opens fully expanded, and whether it can be cancelled comes from the arguments.
        return dialog.setupState(BottomSheetBehavior.STATE_EXPANDED, isCancelableFromArgs)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogReadingReminderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // This only runs on a configuration change, so until the first rotation the image keeps
        // the size set by the inflated layout.
        adjustImageSize(newConfig.orientation)
    }

    /**
     * Portrait gives a 240dp square image and landscape a 100dp one; any other orientation value
     * leaves the size unchanged but still requests a layout.
     */
    private fun adjustImageSize(orientation: Int) {
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                binding.image.layoutParams.apply {
                    width = resources.getDimensionPixelSize(DimenResIds.dimen_240dp)
                    height = resources.getDimensionPixelSize(DimenResIds.dimen_240dp)
                }
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                binding.image.layoutParams.apply {
                    width = resources.getDimensionPixelSize(DimenResIds.dimen_100dp)
                    height = resources.getDimensionPixelSize(DimenResIds.dimen_100dp)
                }
            }
        }

        binding.image.requestLayout()
    }

    private fun setupView() {
        binding.btnFirst.setAnimatedOnClickListener {
            // The flag is set before dismissing so that onDismiss, which follows from the
            // dismissal, skips the dismiss lambda.
            actionTaken = true
            onFirstActionClicked?.invoke()
            dismissAllowingStateLoss()
        }

        binding.btnSecond.setAnimatedOnClickListener {
            actionTaken = true
            onSecondActionClicked?.invoke()
            dismissAllowingStateLoss()
        }

        binding.btnThird.setAnimatedOnClickListener {
            actionTaken = true
            onThirdActionClicked?.invoke()
            dismissAllowingStateLoss()
        }

        arguments?.let { args ->
            binding.tvTitle.text = args.getString(KEY_TITLE).orEmpty()
            binding.tvDesc.text = args.getString(KEY_DESC).orEmpty()
            // A null imageRes is stored as a null value, which getInt reads back as the -1
            // default, so image becomes null.
            val image = args.getInt(KEY_IMAGE_RES, -1).takeIf { it != -1 }

            // The image is hidden when no resource was passed or loadImage returns null; the title
            // then gets a 36dp top margin to take the image's place.
            if (image?.let { binding.image.loadImage(it, diskCacheStrategy = DiskCacheStrategy.NONE) } == null) {
                binding.image.setGone()
                binding.tvTitle.apply {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = this@InformationVerticalBottomSheetDialog.resources
                        .getDimensionPixelSize(DimenResIds.dimen_36dp)
                    layoutParams = params
                }
            }

            // A button is shown only when its text was passed; for example, passing only
            // firstBtnText leaves the second and third buttons gone.
            args.getString(KEY_FIRST_BUTTON)?.let {
                binding.btnFirst.setVisible()
                binding.btnFirst.text = it
            } ?: binding.btnFirst.setGone()

            args.getString(KEY_SECOND_BUTTON)?.let {
                binding.btnSecond.setVisible()
                binding.btnSecond.text = it
            } ?: binding.btnSecond.setGone()

            args.getString(KEY_THIRD_BUTTON)?.let {
                binding.btnThird.setVisible()
                binding.btnThird.text = it
            } ?: binding.btnThird.setGone()

            binding.view.setVisibleOrInvisible(isCancelableFromArgs)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy reachable.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs for every dismissal, including button clicks and user cancels; actionTaken limits
        // the callback to dismissals without a button click, and the flag is never reset.
        if (!actionTaken) onDismissDialog?.invoke()
        super.onDismiss(dialog)
    }

}
