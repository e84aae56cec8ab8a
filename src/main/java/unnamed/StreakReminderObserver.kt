/*
 * Applies each emitted StreakReminder to the reminder screen. It shows the time and enables or
 * dims the time controls by the reminder's enabled flag. On a first load it only sets the switch.
 * On later emissions, an enabled reminder whose time passes the isNullOrZero check is scheduled
 * and a toast is shown; any other case cancels the reminder.
 */
package unnamed

import androidx.core.content.ContextCompat
import com.torberio.scoop.appdomain.model.StreakReminder
import com.torberio.scoop.presentation.profile.reminder.StreakReadingReminderActivity
import com.torberio.scoop.presentation.uikit.extension.showCustomToast

class StreakReminderObserver(
    private val activity: StreakReadingReminderActivity
) : Function1<StreakReminder?, Unit> {

    override fun invoke(reminder: StreakReminder?) {
        // A null emission leaves the screen unchanged.
        reminder ?: return
        val binding = activity.binding

        binding.tvTime.text = reminder.timeHour
        // A missing enabled flag counts as disabled.
        val isEnabled = reminder.isEnableReminder ?: false

        listOf(binding.ivEditTime, binding.tvTime, binding.tvSetTime).forEach { view ->
            view.isEnabled = isEnabled
        }

        binding.tvSetTime.setTextColor(
            ContextCompat.getColor(
                binding.tvTime.context,
                if (isEnabled)
                    R.color.neutral_500
                else
                    R.color.neutral_200
            )
        )
        // The time text and the edit icon tint share this color. tvSetTime uses neutral_500 when
        // enabled, and all three use neutral_200 when disabled.
        val settingColor = if (isEnabled) {
            R.color.neutral_700
        } else {
            R.color.neutral_200
        }


        binding.tvTime.setTextColor(
            ContextCompat.getColor(binding.tvTime.context, settingColor)
        )

        binding.ivEditTime.imageTintList =
            ContextCompat.getColorStateList(
                binding.ivEditTime.context,
                settingColor
            )

        if (reminder.isFirstLoad) {
            // The listener is removed before isChecked is set, so restoring the saved state does
            // not fire a listener. A new ReminderSwitchListener is attached afterwards.
            binding.switchReminder.setOnCheckedChangeListener(null)
            binding.switchReminder.isChecked = isEnabled
            activity.binding.switchReminder.setOnCheckedChangeListener(ReminderSwitchListener(activity))
        } else {
            // Scheduling needs both the enabled flag and a time for which isNullOrZero is false.
            // Otherwise the reminder is cancelled, even when it is enabled.
            if (isEnabled && !reminder.timeInMillis.isNullOrZero()) {
                val timeInMillis = reminder.timeInMillis
                ReminderAlarms.scheduleReminder(activity, timeInMillis)
                activity.showCustomToast("Pengingat Membaca sudah diperbarui.")
            } else {
                ReminderAlarms.cancelReminder(activity)
            }

        }
    }
}
