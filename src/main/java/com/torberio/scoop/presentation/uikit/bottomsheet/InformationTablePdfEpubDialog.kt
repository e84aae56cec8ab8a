/*
 * A bottom sheet that only inflates its layout and opens expanded and cancelable on a
 * transparent-background theme. It reads no arguments and sets no listeners.
 */
package com.torberio.scoop.presentation.uikit.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torberio.scoop.databinding.DialogTablePdfEpubBinding
import com.torberio.scoop.presentation.uikit.extension.setupState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AppStyles

@AndroidEntryPoint
class InformationTablePdfEpubDialog : Hilt_InformationTablePdfEpubDialog() {
    private var _binding: DialogTablePdfEpubBinding? = null
    /**
     * Valid only while the view exists, because onDestroyView clears it.
     */
    private val binding get() = _binding!!

    /**
     * Supplies the theme by overriding getTheme instead of calling setStyle in onCreate.
     * DialogFragment uses this value when it builds the dialog.
     */
    override fun getTheme(): Int = AppStyles.TransparentBackgroundDialog

    /**
     * The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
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
        _binding = DialogTablePdfEpubBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {

    }
}
