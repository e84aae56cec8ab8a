/*
 * A bottom-sheet dialog around a WheelDatePicker. newInstance stores an optional "dd-MM-yyyy"
 * string in the arguments. Once the view exists, setupView parses that string into the picker's
 * selected fields and posts a scroll to the date. Save reads the picker's formatted and readable
 * dates, passes both to the callback from setOnDateSelected, then dismisses; tapping the title
 * dismisses without calling back.
 */
package com.torberio.scoop.presentation.uikit.wheeldate

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.torberio.scoop.databinding.DialogWheelDateBinding
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setupState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.AppStyles
import unnamed.ScrollToDateRunnable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class WheelDateDialog : BottomSheetDialogFragment() {
    private var _binding: DialogWheelDateBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private fun setupView() {
        arguments?.getString(KEY_CURRENT_DATE)?.let { dateString ->
            try {
                val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.US)
                val date = sdf.parse(dateString)
                if (date != null) {
                    val calendar = Calendar.getInstance().apply { time = date }
                    val day = calendar.get(Calendar.DAY_OF_MONTH)
                    // Calendar months are zero-based, while the picker's selectedMonth is 1-based.
                    val month = calendar.get(Calendar.MONTH) + 1
                    val year = calendar.get(Calendar.YEAR)
                    val wheel = binding.wheelDatePicker
                    wheel.selectedDay = day; wheel.selectedMonth = month; wheel.selectedYear = year
                    // Posted so it runs later from the view's message queue, after this setup code
                    // has returned.
                    wheel.post(ScrollToDateRunnable(wheel, day, month, year))
                }
            } catch (_: Exception) {
            }
        }
        binding.tvTitle.setOnClickListener { it.dismissOnClick() }
        binding.btnSave.setAnimatedOnClickListener { it.onSaveClick() }
    }

    private fun View.dismissOnClick() {
        dismissAllowingStateLoss()
    }

    /**
     * The formatted string uses the same pattern the argument is parsed with, so passing it back
     * to newInstance reopens the dialog on the same day.
     */
    private fun View.onSaveClick() {
        val dateString = binding.wheelDatePicker.getSelectedDateString()
        val readableDate = binding.wheelDatePicker.getReadableDate()
        // Skipped while no callback is set; the callback is a plain field and is not kept in the
        // arguments.
        onDateSelected?.invoke(dateString, readableDate)
        // The state-loss variant still dismisses after the host's state is saved, where a plain
        // dismiss would throw.
        dismissAllowingStateLoss()
    }

    private var onDateSelected: ((String, String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NORMAL, AppStyles.TransparentBackgroundDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogs = super.onCreateDialog(savedInstanceState)
        return (dialogs as BottomSheetDialog).setupState(BottomSheetBehavior.STATE_EXPANDED, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = DialogWheelDateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding does not keep destroyed views alive.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    companion object {
        private const val KEY_CURRENT_DATE = "currentDate"

        fun newInstance(
            currentDate: String? = null,
        ): WheelDateDialog {
            return WheelDateDialog().apply {
                arguments = bundleOf(
                    KEY_CURRENT_DATE to currentDate
                )
            }
        }
    }

    fun setOnDateSelected(onDateSelected: (String, String) -> Unit) {
        this.onDateSelected = onDateSelected
    }
}
