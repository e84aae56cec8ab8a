package com.torberio.scoop.data.di

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class LocalDataSourceModule {
    companion object {
        /**
         * Renaming this points to a new, empty preferences file.
         */
        internal const val PREFERENCES_NAME = "userData"
    }

    /**
     * DataStore allows one active instance per file: the one delegate for this name is
     * DataModule's userDataStore.
     */

    @Provides
    @Singleton
    fun provideResponseCacheDataStore(
        @ApplicationContext appContext: Context
    ): DataStore<Preferences> = appContext.userDataStore
}
