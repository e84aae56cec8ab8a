/*
 * Builds the collection and analytics managers for dependency injection, each as a singleton, so
 * every consumer shares one instance and whatever state it holds.
 */
package com.torberio.scoop.data.di

import android.content.Context

import com.torberio.scoop.data.dao.ItemLibraryDao
import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager
import com.torberio.scoop.data.manager.analytics.InternalAnalyticsManager
import com.torberio.scoop.data.manager.collection.CollectionManager
import com.torberio.scoop.data.repository.internalAnalytics.InternalAnalyticsRepository
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.google.firebase.analytics.FirebaseAnalytics

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
object ManagerModule {

    /**
     * Wraps the item library DAO, and Singleton keeps it to one CollectionManager per component.
     */
    @Provides
    @Singleton
    fun provideCollectionManager(itemLibraryDao: ItemLibraryDao) = CollectionManager(itemLibraryDao)

    /**
     * Combines the FirebaseAnalytics singleton from AnalyticsModule with UserPreferences, which
     * the login event reads identity fields from.
     */
    @Provides
    @Singleton
    fun provideAnalyticsManager(
        firebaseAnalytics: FirebaseAnalytics,
        userPreferences: UserPreferences
    ) = FirebaseAnalyticsManager(firebaseAnalytics, userPreferences)

    /**
     * Takes the application Context rather than an Activity context, so this long-lived singleton
     * keeps no reference to a short-lived Activity.
     */
    @Provides
    @Singleton
    fun provideInternalAnalyticsManager(
        internalAnalyticsRepository: InternalAnalyticsRepository,
        userPreferences: UserPreferences,
        @ApplicationContext context: Context
    ) = InternalAnalyticsManager(internalAnalyticsRepository, userPreferences, context)
}
