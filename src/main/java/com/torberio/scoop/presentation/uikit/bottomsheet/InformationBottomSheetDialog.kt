/*
 * A bottom sheet that shows an informational message built entirely from its arguments bundle: a
 * title, a description, up to two optional action buttons and an optional illustration.
 * newInstance packs these values into arguments, and once the view exists, setupView reads them
 * back and shows or hides each optional part. Button and dismiss callbacks are kept in fields set
 * through the setter methods, not in the bundle. Pressing either button runs its callback and then
 * dismisses the sheet, which in turn runs the dismiss callback from onDismiss.
 */
package com.torberio.scoop.presentation.uikit.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.text.LineBreaker
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torberio.scoop.databinding.DialogFragmentInformationBinding
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.setupState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AppStyles
import androidx.core.os.bundleOf

@AndroidEntryPoint
class InformationBottomSheetDialog : Hilt_InformationBottomSheetDialog() {
    private var _binding: DialogFragmentInformationBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var onDismissDialog: (() -> Unit)? = null

    private var onLeftActionClicked: (() -> Unit)? = null
    private var onRightActionClicked: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the transparent-background theme before the dialog is created.
        setStyle(STYLE_NORMAL, AppStyles.TransparentBackgroundDialog)
    }

    /**
     * BottomSheetDialogFragment builds a BottomSheetDialog, so the cast holds. The dialog is then
     * configured to open expanded and to be cancelable.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).setupState(
            behaviorState = BottomSheetBehavior.STATE_EXPANDED,
            cancelAble = true
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentInformationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    /**
     * Runs the caller's callback before the base class finishes dismissing. It also fires after
     * either action button, because both buttons dismiss the sheet.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onDismissDialog?.invoke()
        super.onDismiss(dialog)
    }

    private fun setupView() {
        binding.apply {
            arguments?.let { bundle ->
                tvTitle.text = bundle.getString(KEY_INFO_TITLE) ?: return
                tvDesc.text = bundle.getCharSequence(KEY_INFO_DESC) ?: return
                // Justification mode exists only from API 29, so older devices ignore the flag. A
                // null justifiedMode from newInstance reads back as false.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    if(bundle.getBoolean(KEY_JUSTIFIED_MODE, false)){
                        tvDesc.justificationMode = LineBreaker.JUSTIFICATION_MODE_INTER_WORD
                    }
                }
                val leftButton = bundle.getString(KEY_INFO_LEFT_BUTTON)
                btnLeftAction.apply {
                    // A null label, which is the default, hides the button. Otherwise a click runs
                    // the stored callback, if one is set, and then calls dismissAllowingStateLoss,
                    // which does not fail when the fragment state has already been saved.
                    if (leftButton != null) {
                        setVisible()
                        binding.btnLeftAction.text = leftButton
                        binding.btnLeftAction.setOnClickListener {
                            onLeftActionClicked?.invoke()
                            dismissAllowingStateLoss()
                        }
                    } else {
                        setGone()
                    }
                }
                val rightButton = bundle.getString(KEY_INFO_RIGHT_BUTTON)
                btnRightAction.apply {
                    if (rightButton != null) {
                        setVisible()
                        binding.btnRightAction.text = rightButton
                        binding.btnRightAction.setOnClickListener {
                            onRightActionClicked?.invoke()
                            dismissAllowingStateLoss()
                        }
                    } else {
                        setGone()
                    }
                }
                (bundle.getInt(KEY_IMAGE_ILLUSTRATION, -1)
                    .takeIf { it != -1 })?.let {
                    ivIllustration.setVisible()
                    ivIllustration.setImageResource(it)
                } ?: ivIllustration.setGone()
            }
        }
    }

    fun setOnLeftActionClick(left: () -> Unit) {
        this.onLeftActionClicked = left
    }

    fun setOnRightActionClick(right: () -> Unit) {
        this.onRightActionClicked = right
    }

    fun setOnDismissDialog(dismiss: () -> Unit) {
        this.onDismissDialog = dismiss
    }

    companion object {
        private const val KEY_INFO_TITLE = "titleInfo"
        private const val KEY_INFO_DESC = "descInfo"
        private const val KEY_INFO_LEFT_BUTTON = "leftButton"
        private const val KEY_INFO_RIGHT_BUTTON = "rightButton"
        private const val KEY_JUSTIFIED_MODE = "justifiedMode"
        private const val KEY_IMAGE_ILLUSTRATION = "illustration"

        /**
         * Only these values are stored in arguments. Callers must still register the click and
         * dismiss callbacks on the returned instance.
         */
        fun newInstance(
            title: String,
            desc: CharSequence,
            leftButton: String? = null,
            rightButton: String? = null,
            justifiedMode: Boolean? = null,
            illustration: Int? = null
        ) = InformationBottomSheetDialog().apply {
            arguments = bundleOf(
                KEY_INFO_TITLE to title,
                KEY_INFO_DESC to desc,
                KEY_INFO_LEFT_BUTTON to leftButton,
                KEY_INFO_RIGHT_BUTTON to rightButton,
                KEY_JUSTIFIED_MODE to justifiedMode,
                KEY_IMAGE_ILLUSTRATION to illustration
            )
        }
    }
}
