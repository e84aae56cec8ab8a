/*
 * Dagger factory that supplies the default FirebaseRemoteConfig instance and fails through
 * checkNotNullFromProvides if that instance is null; create returns a shared factory from a holder
 * class.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseRemoteConfigFactory implements Factory {
    public static FirebaseRemoteConfig provideFirebaseRemoteConfig() {
        FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
        return Preconditions.checkNotNullFromProvides(instance);
    }

    @Override
    public final Object get() {
        return provideFirebaseRemoteConfig();
    }

    public static FirebaseRemoteConfigFactory create() {
        return FirebaseRemoteConfigFactoryHolder.INSTANCE;
    }
}
