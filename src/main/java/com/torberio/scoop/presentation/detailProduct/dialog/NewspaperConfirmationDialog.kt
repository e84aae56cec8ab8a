/*
 * Shows a bottom sheet that asks the user to confirm a newspaper product, filling its image,
 * duration and publisher from the fragment arguments. The host registers a confirm callback
 * through setOnConfirmationListener. The Continue button runs that callback and then dismisses the
 * sheet, while Back only dismisses. The callback is held only in memory and is cleared in
 * onDestroyView, so it has to be set again for a recreated view.
 */
package com.torberio.scoop.presentation.detailProduct.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torberio.scoop.databinding.DialogFragmentNewspaperConfirmationBinding
import com.torberio.scoop.presentation.uikit.extension.loadImageProduct
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setupState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.AppStyles

class NewspaperConfirmationDialog : BottomSheetDialogFragment() {

    private var _binding: DialogFragmentNewspaperConfirmationBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!

    private var onConfirmClicked: (() -> Unit)? = null

    override fun getTheme(): Int = AppStyles.TransparentBackgroundDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Passes STATE_EXPANDED to the shared setupState extension so the sheet opens expanded.
        return (dialog as BottomSheetDialog).setupState(BottomSheetBehavior.STATE_EXPANDED, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentNewspaperConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Releases the host's lambda together with the view.
        onConfirmClicked = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnContinue.setAnimatedOnClickListener {
            onConfirmClicked?.invoke()
            // This form of dismissal is allowed even after the host's state has been saved, so a
            // late tap does not throw.
            dismissAllowingStateLoss()
        }
        binding.btnBack.setAnimatedOnClickListener {
            dismissAllowingStateLoss()
        }

        // Arguments are optional, and any absent key falls back to an empty string rather than
        // null.
        arguments?.let { bundle ->
            binding.ivProduct.loadImageProduct(bundle.getString(KEY_IMAGE).orEmpty())
            binding.tvDuration.text = bundle.getString(KEY_DURATION).orEmpty()
            binding.tvPublisher.text = bundle.getString(KEY_PUBLISHER).orEmpty()
        }
    }

    /**
     * Set the callback that fires when the user confirms.
     * Dialog auto-dismisses after confirming.
     */
    fun setOnConfirmationListener(listener: () -> Unit) {
        onConfirmClicked = listener
    }

    companion object {
        private const val KEY_IMAGE     = "image"
        private const val KEY_DURATION  = "duration"
        private const val KEY_PUBLISHER = "publisher"
    }
}
