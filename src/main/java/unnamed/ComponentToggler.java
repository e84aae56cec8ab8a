/*
 * A no-argument callback that switches which of two components is enabled through the
 * PackageManager. Kind 0 enables enabledComponent and disables disabledComponent, and any other
 * kind does the reverse.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.torberio.scoop.presentation.main.MainActivity;
import kotlin.Unit;

public final class ComponentToggler implements Function0 {
    public final int kind;
    public final PackageManager packageManager;
    public final ComponentName enabledComponent;
    public final ComponentName disabledComponent;

    public ComponentToggler(
            final PackageManager packageManager,
            final ComponentName enabledComponent,
            final ComponentName disabledComponent,
            final int kind
    ) {
        this.kind = kind;
        this.packageManager = packageManager;
        this.enabledComponent = enabledComponent;
        this.disabledComponent = disabledComponent;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                MainActivity.Companion companion = MainActivity.Companion;
                // State 1 is COMPONENT_ENABLED_STATE_ENABLED, state 2 is
                // COMPONENT_ENABLED_STATE_DISABLED, and flag 1 is DONT_KILL_APP, so the change
                // does not kill the running app.
                this.packageManager.setComponentEnabledSetting(this.enabledComponent, 1, 1);
                this.packageManager.setComponentEnabledSetting(this.disabledComponent, 2, 1);
                return Unit.INSTANCE;
            default:
                companion = MainActivity.Companion;
                // Here the states are swapped: the field named enabledComponent is disabled and
                // disabledComponent is enabled.
                this.packageManager.setComponentEnabledSetting(this.enabledComponent, 2, 1);
                this.packageManager.setComponentEnabledSetting(this.disabledComponent, 1, 1);
                return Unit.INSTANCE;
        }

    }
}
