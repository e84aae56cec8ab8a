package com.torberio.scoop.presentation.login.identity

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Locale

/**
 * Date picker for the birthday field. The picked day is reported as dd-MM-yyyy, the form the
 * profile is saved in; future days can't be picked.
 */
class ChooseBirthDayDialog : DialogFragment() {

    private var onBirthDayClicked: ((String) -> Unit)? = null

    fun onBirthDayClicked(selected: (String) -> Unit) {
        onBirthDayClicked = selected
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val today = Calendar.getInstance()
        val dialog = DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                onBirthDayClicked?.invoke(
                    String.format(Locale.US, "%02d-%02d-%04d", dayOfMonth, month + 1, year)
                )
            },
            today.get(Calendar.YEAR),
            today.get(Calendar.MONTH),
            today.get(Calendar.DAY_OF_MONTH)
        )
        dialog.datePicker.maxDate = today.timeInMillis
        return dialog
    }
}
