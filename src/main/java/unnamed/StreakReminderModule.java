/*
 * Dagger module that adds the value true to a map multibinding, keyed lazily by the
 * StreakReminderViewModel class.
 */
package unnamed;

import com.torberio.scoop.presentation.profile.reminder.StreakReminderViewModel;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class StreakReminderModule {
    @Provides
    @IntoMap
    @LazyClassKey(StreakReminderViewModel.class)
    public static boolean provide() {
        return true;
    }
}
