/*
 * Supplies Dagger with two singleton bindings built from the application context: UserPreferences,
 * which wraps the process-wide preferences DataStore, and the DataStoreRepository implementation.
 */
package com.torberio.scoop.data.di

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import com.torberio.scoop.data.repository.datastore.DataStoreRepository
import com.torberio.scoop.data.repository.datastore.DataStoreRepositoryImpl
import com.torberio.scoop.data.utils.preferences.UserPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

/** One DataStore for the preferences file in the whole process. */
internal val Context.userDataStore by preferencesDataStore(name = LocalDataSourceModule.PREFERENCES_NAME)

@Module
object DataModule {

    @Provides
    @Singleton
    fun provideUserPreferences(@ApplicationContext context: Context): UserPreferences {
        // Reuses the delegated userDataStore instead of opening another DataStore, because
        // DataStore does not allow two active instances on the same file in one process.
        return UserPreferences(context.userDataStore)
    }

    @Provides
    @Singleton
    fun provideDataStoreRepository(@ApplicationContext app: Context): DataStoreRepository {
        return DataStoreRepositoryImpl(app)
    }

}
