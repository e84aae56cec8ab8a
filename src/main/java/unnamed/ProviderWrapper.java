/*
 * Defers creating a value until get() is called. Index 0 hands the target as a String to
 * ComponentDiscovery.a, and any other index hands it as a FirebaseApp to FirebaseInstallations.e;
 * the target's type is checked only at that cast.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

public final class ProviderWrapper implements Provider {
    public final int switchIndex;
    public final Object target;

    public ProviderWrapper(Object target, int switchIndex) {
        this.switchIndex = switchIndex;
        this.target = target;
    }

    @Override
    public final Object get() {
        int index = this.switchIndex;
        Object captured = this.target;
        switch (index) {
            case 0:
                return ComponentDiscovery.a((String) captured);
            default:
                return FirebaseInstallations.e((FirebaseApp) captured);
        }
    }
}
