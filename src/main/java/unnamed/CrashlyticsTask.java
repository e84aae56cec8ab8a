/*
 * Runnable that hands a CrashlyticsCore and SettingsProvider to one of two static CrashlyticsCore
 * routines, chosen by taskType.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

public final class CrashlyticsTask implements Runnable {
    public final int taskType;
    public final CrashlyticsCore core;
    public final SettingsProvider provider;

    public CrashlyticsTask(CrashlyticsCore core, SettingsProvider provider, int taskType) {
        this.taskType = taskType;
        this.core = core;
        this.provider = provider;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        SettingsProvider provider = this.provider;
        CrashlyticsCore core = this.core;
        // Only taskType 0 selects the first routine; every other value, negatives included, takes
        // the default branch.
        switch (taskType) {
            case 0:
                CrashlyticsCore.j(core, provider);
                return;
            default:
                CrashlyticsCore.f(core, provider);
                return;
        }
    }
}
