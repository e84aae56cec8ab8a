package unnamed;

import com.torberio.scoop.data.local.dao.StreaksDao;
import com.torberio.scoop.data.local.database.AppDatabase;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Provides the streaks table's DAO from the app database, as DatabaseModule does for the others.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class StreaksDaoModule {
    private StreaksDaoModule() {
    }

    @Provides
    public static StreaksDao providesStreaksDao(AppDatabase appDatabase) {
        return appDatabase.streaksDao();
    }
}
