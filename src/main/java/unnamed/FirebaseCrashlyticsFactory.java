/*
 * Provides FirebaseCrashlytics for injection. Each get() asks FirebaseCrashlytics.getInstance()
 * again and fails on null.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseCrashlyticsFactory implements Factory<FirebaseCrashlytics> {

    public static FirebaseCrashlyticsFactory create() {
        // The factory keeps no state, so one shared instance serves every caller.
        return FirebaseCrashlyticsFactoryHolder.INSTANCE;
    }

    public static FirebaseCrashlytics provideFirebaseCrashlytics() {
        return (FirebaseCrashlytics) Preconditions.checkNotNullFromProvides(FirebaseCrashlytics.getInstance());
    }

    @Override // javax.inject.Provider
    public FirebaseCrashlytics get() {
        return provideFirebaseCrashlytics();
    }
}
