package com.torberio.scoop.presentation.profile.reminder

import android.content.Context
import android.content.Intent
import android.app.TimePickerDialog
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.torberio.scoop.R
import com.torberio.scoop.databinding.FragmentStreakReadingReminderBinding
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class StreakReadingReminderActivity : Hilt_StreakReadingReminderActivity() {

    private var _binding: FragmentStreakReadingReminderBinding? = null
    /**
     * Throws if read before onCreate inflates the layout or after onDestroy clears it.
     */
    private val binding get() = _binding!!

    private val viewModel: StreakReminderViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = FragmentStreakReadingReminderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.tvTime.setOnClickListener { showTimePickerDialog(binding.tvTime) }
        binding.tvSetTime.setOnClickListener { showTimePickerDialog(binding.tvSetTime) }
        // The edit icon opens the picker for tvTime, the same as tapping the time text.
        binding.ivEditTime.setAnimatedOnClickListener { showTimePickerDialog(binding.tvTime) }

        viewModel.reminderState.observe(this) { reminder ->
            if (reminder != null) {
                // A null isEnabled counts as switched off.
                binding.switchReminder.isChecked = reminder.isEnabled ?: false
                binding.sgStreakViewer.setShowMunite(true)
                binding.sgStreakViewer.setTime(reminder.time)
                binding.tvReminder.text = getString(R.string.reminder_time)
                binding.tvTime.text = formatTime(reminder.time)
                // repeatWeekly is numeric, and only the value 1 counts as weekly.
                binding.sgStreakViewer.setRepeatWeekly(reminder.repeatWeekly == 1)
            } else {
                binding.tvReminder.text = getString(R.string.new_reminder)
                binding.sgStreakViewer.setShowMunite(false)
                binding.tvTime.text = getString(R.string._00_00)
                binding.sgStreakViewer.setTime(null)
                // Reloads with isInitialLoad false once the animation callback runs. The result
                // returns through this same observer, so another null starts this branch again.
                binding.sgStreakViewer.startAnimation { viewModel.loadStreakReminder(false) }
            }
        }

        // Runs after the observer is registered, so the first result reaches the observer above.
        viewModel.loadStreakReminder(true)
    }

    /** Lets the user pick a time of day and shows it in [target] as HH:mm. */
    private fun showTimePickerDialog(target: TextView) {
        val now = Calendar.getInstance()
        TimePickerDialog(this, { _, hour, minute ->
            target.text = String.format(Locale.US, "%02d:%02d", hour, minute)
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show()
    }

    /** The time of day of [time] as HH:mm, or the empty 00:00 text when none is stored. */
    private fun formatTime(time: Long?): String {
        if (time == null) return getString(R.string._00_00)
        val calendar = Calendar.getInstance().apply { timeInMillis = time }
        return String.format(
            Locale.US, "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, StreakReadingReminderActivity::class.java))
        }
    }
}
