package com.torberio.scoop.data.di

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import com.torberio.scoop.data.repository.datastore.DataStoreRepository
import com.torberio.scoop.data.repository.datastore.DataStoreRepositoryImpl
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.presentation.uikit.ConnectionNetworkUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

/**Singleton : *
 * Single service provided by Hilt will exist in the app container for as long as the app itself.
 * Provide to only one objcet for app lifetime */
@Module
object AppModule {

    /**
     * Takes the DataStore bound in LocalDataSourceModule, so all preferences read and write that
     * one file.
     */
    @Provides
    @Singleton
    fun provideUserPreferences(dataStore: DataStore<Preferences>): UserPreferences {
        return UserPreferences(dataStore)
    }

    @Provides
    @Singleton
    fun provideDataStoreRepository(@ApplicationContext app: Context): DataStoreRepository {
        return DataStoreRepositoryImpl(app)
    }

    @Provides
    @Singleton
    fun provideConnectionNetworkUtils(@ApplicationContext app: Context): ConnectionNetworkUtils {
        return ConnectionNetworkUtils(app)
    }

    // Firebase Remote Config
    @Provides
    @Singleton
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig {
        // Returns the instance for the default Firebase app, which must already be initialised
        // when this is first injected.
        return FirebaseRemoteConfig.getInstance()
    }

    /**
     * Bound as a plain String with no qualifier, so every unqualified String injected in this
     * component receives this value.
     */
    @Provides
    @Singleton
    fun provideBaseUrlEbooksGramedia(): String {
        // Any path added here must end with a slash, or Retrofit rejects it at build time.
        return ApiSettings.baseUrl
    }

}
