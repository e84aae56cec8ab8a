/*
 * Click listener for the streak reading reminder screen that forwards a click to the edit-time
 * image view in the binding, letting another view act as the same button. Both the 0 and default
 * branches take the same path, so kind does not change the outcome.
 */
package unnamed;

import android.view.View;

import com.torberio.scoop.databinding.FragmentStreakReadingReminderBinding;
import com.torberio.scoop.presentation.profile.reminder.StreakReadingReminderActivity;

public final class EditTimeClickListener implements View.OnClickListener {
    public final int kind;
    public final FragmentStreakReadingReminderBinding binding;


    public EditTimeClickListener(FragmentStreakReadingReminderBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind){
            case 0:
                StreakReadingReminderActivity.Companion companion = StreakReadingReminderActivity.Companion;
                // performClick runs ivEditTime's own click listener as if it had been tapped.
                this.binding.ivEditTime.performClick();
                break;
            default:
                StreakReadingReminderActivity.Companion companion2 = StreakReadingReminderActivity.Companion;
                this.binding.ivEditTime.performClick();
                break;

        }

    }
}
