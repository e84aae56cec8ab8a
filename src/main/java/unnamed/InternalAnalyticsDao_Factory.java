/*
 * A Dagger factory that supplies the analytics DAO by fetching the database from its provider on
 * each get and asking it for the DAO. Nothing is cached here, so every get repeats the lookup.
 */
package unnamed;

import com.torberio.scoop.data.local.dao.InternalAnalyticsDao;
import com.torberio.scoop.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InternalAnalyticsDao_Factory implements Factory {
    public final Provider provider;
    public InternalAnalyticsDao_Factory(Provider<AppDatabase> provider) {
        this.provider = provider;
    }

    @Override
    public InternalAnalyticsDao get() {
        return provideInternalAnalyticsDao((AppDatabase) provider.get());
    }

    public static InternalAnalyticsDao_Factory create(Provider<AppDatabase> provider) {
        return new InternalAnalyticsDao_Factory(provider);
    }

    public static InternalAnalyticsDao provideInternalAnalyticsDao(AppDatabase appDatabase) {
        // checkNotNullFromProvides throws if the database returns a null DAO, so this method never
        // hands out null.
        return (InternalAnalyticsDao)Preconditions.checkNotNullFromProvides(appDatabase.internalAnalyticsDao());
    }
}
