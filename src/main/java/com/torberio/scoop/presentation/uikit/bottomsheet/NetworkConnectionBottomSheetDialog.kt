/*
 * Shows a collapsed, cancelable bottom sheet whose reload button runs a caller-supplied lambda.
 * The lambda is set through setOnButtonReloadClicked and kept only in a field, so it is not
 * restored if the dialog is recreated. The view binding exists only between onCreateView and
 * onDestroyView. Clicking reload does not dismiss the sheet, so the caller decides when to close
 * it.
 */
package com.torberio.scoop.presentation.uikit.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torberio.scoop.databinding.DialogFragmentNetworkConnectionBinding
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setupState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AppStyles

@AndroidEntryPoint
class NetworkConnectionBottomSheetDialog : Hilt_NetworkConnectionBottomSheetDialog() {
    private var _binding: DialogFragmentNetworkConnectionBinding? = null
    private val binding get() = _binding!!

    private var onButtonReload: (() -> Unit)? = null

    companion object {
        /**
         * Fixed tag that callers can pass when showing this dialog.
         */
        const val TAG = "networkDialog"
    }

    fun setOnButtonReloadClicked(reload: () -> Unit) {
        onButtonReload = reload
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Unlike the information sheet, this one starts collapsed and is always cancelable.
        return dialog.setupState(BottomSheetBehavior.STATE_COLLAPSED, true)
    }

    override fun getTheme() = AppStyles.TransparentBackgroundDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogFragmentNetworkConnectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnReload.setAnimatedOnClickListener {
            // There is no dismiss here, and a null lambda makes the click do nothing.
            onButtonReload?.invoke()
        }
    }

}
