/*
 * A Dagger factory that builds a UserPreferences from the PreferencesDataStore its provider
 * supplies.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserPreferencesFactory implements Factory {
    public final Provider provider;

    public UserPreferencesFactory(Provider provider) {
        this.provider = provider;
    }

    public static UserPreferencesFactory create(Provider<PreferencesDataStore> provider) {
        return new UserPreferencesFactory(provider);
    }

    public static UserPreferences provideUserPreferences(PreferencesDataStore preferencesDataStore) {
        // the module and the data store must not be null
        PreferencesModule.INSTANCE.getClass();
        // getClass on a null reference throws NullPointerException, so a null data store fails
        // before construction.
        preferencesDataStore.getClass();
        // Throws if the result is null, otherwise passes it through.
        return Preconditions.checkNotNullFromProvides(new UserPreferences(preferencesDataStore));
    }

    @Override
    public final Object get() {
        // Each call asks the provider again and builds a new UserPreferences; this factory caches
        // nothing.
        return provideUserPreferences((PreferencesDataStore) this.provider.get());
    }
}
