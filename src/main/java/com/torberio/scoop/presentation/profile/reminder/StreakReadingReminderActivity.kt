package com.torberio.scoop.presentation.profile.reminder

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.torberio.scoop.R
import com.torberio.scoop.databinding.FragmentStreakReadingReminderBinding
import com.torberio.scoop.presentation.uikit.bottomsheet.TimePickerBottomSheetDialog
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale
import unnamed.ReminderAlarms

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
                // A null isEnabled counts as switched off. The listener is removed while the
                // stored state is shown, so showing it does not count as the user's toggle.
                binding.switchReminder.setOnCheckedChangeListener(null)
                binding.switchReminder.isChecked = reminder.isEnabled ?: false
                // The time can be changed only while the reminder is on.
                listOf(binding.ivEditTime, binding.tvTime, binding.tvSetTime)
                    .forEach { it.isEnabled = reminder.isEnabled ?: false }
                // Locked time views are greyed out; the time and the edit icon share one colour.
                val timeColor = ContextCompat.getColor(this, if (reminder.isEnabled == true) R.color.neutral_700 else R.color.neutral_200)
                binding.tvSetTime.setTextColor(ContextCompat.getColor(this, if (reminder.isEnabled == true) R.color.neutral_500 else R.color.neutral_200))
                binding.tvTime.setTextColor(timeColor)
                binding.ivEditTime.imageTintList = ColorStateList.valueOf(timeColor)
                binding.switchReminder.setOnCheckedChangeListener { _, isChecked ->
                    viewModel.setReminderEnabled(isChecked)
                }
                binding.sgStreakViewer.setShowMunite(true)
                binding.sgStreakViewer.setTime(reminder.time)
                binding.tvReminder.text = getString(R.string.reminder_time)
                binding.tvTime.text = formatTime(reminder.time)
                // repeatWeekly is numeric, and only the value 1 counts as weekly.
                binding.sgStreakViewer.setRepeatWeekly(reminder.repeatWeekly == 1)
                // Later loads follow the user's change: an enabled reminder with a time gets its
                // alarm, otherwise any pending alarm is cancelled.
                if (!reminder.isFirstLoad) {
                    val time = reminder.time
                    if (reminder.isEnabled == true && time != null && time != 0L) {
                        ReminderAlarms.scheduleReminder(this, time)
                        showCustomToast("Pengingat Membaca sudah diperbarui.")
                    } else {
                        ReminderAlarms.cancelReminder(this)
                    }
                }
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

    /**
     * Lets the user pick a time of day and saves it as the reminder time; the reload then shows it
     * in [target] and the other time views.
     */
    private fun showTimePickerDialog(target: TextView) {
        val dialog = TimePickerBottomSheetDialog()
        dialog.onSaveTime { hour, minute ->
            viewModel.setReminderTime(hour, minute)
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager, dialog.tag)
    }

    /** The time of day of [time] as HH:mm, or "-" when none is stored (null or zero). */
    private fun formatTime(time: Long?): String {
        if (time == null || time == 0L) return "-"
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
