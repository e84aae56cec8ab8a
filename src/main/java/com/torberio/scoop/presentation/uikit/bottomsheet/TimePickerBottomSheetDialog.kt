/*
 * Shows an expanded, cancelable bottom sheet with a 24-hour time picker and a save action that
 * reports the picked hour and minute to a caller lambda. The lambda is registered through
 * onSaveTime and kept only in a field. setupView wires the picker and the save action once the
 * view exists. Saving does not dismiss the sheet, so the caller closes it.
 */
package com.torberio.scoop.presentation.uikit.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torberio.scoop.databinding.DialogTimePickerBinding
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setupState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AppStyles

@AndroidEntryPoint
class TimePickerBottomSheetDialog : Hilt_TimePickerBottomSheetDialog() {
    private var _binding: DialogTimePickerBinding? = null
    private val binding get() = _binding!!

    private var onSaveTime: ((hour: Int, minute: Int) -> Unit)? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the theme through setStyle in onCreate, before the dialog is built, instead of
        // overriding getTheme as the other two bottom sheets in this package do.
        setStyle(STYLE_NORMAL, AppStyles.TransparentBackgroundDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        return dialog.setupState(BottomSheetBehavior.STATE_EXPANDED, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogTimePickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupView() {
        with(binding) {
            // TimePicker.hour is 0 to 23 whatever the display mode, for example 18 for six in the
            // evening, and minute is 0 to 59.
            timePicker.setIs24HourView(true)
            tvSave.setAnimatedOnClickListener {
                onSaveTime?.invoke(timePicker.hour, timePicker.minute)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Shares its name with the onSaveTime property, which Kotlin allows; each call replaces any
     * earlier lambda.
     */
    fun onSaveTime(time: (hour: Int, minute: Int) -> Unit) {
        onSaveTime = time
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }
}
