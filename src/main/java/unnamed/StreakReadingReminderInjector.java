/*
 * Injection entry point that supplies dependencies into a StreakReadingReminderActivity instance.
 */
package unnamed;

import com.torberio.scoop.presentation.profile.reminder.StreakReadingReminderActivity;

public interface StreakReadingReminderInjector { 
  void injectStreakReadingReminderActivity(StreakReadingReminderActivity participant);
}
