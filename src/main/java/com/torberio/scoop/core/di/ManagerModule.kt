/*
 * Dagger module that builds the two analytics managers from injected collaborators.
 * FirebaseAnalyticsManager combines the FirebaseAnalytics singleton with UserPreferences.
 * InternalAnalyticsManager combines InternalAnalyticsRepository with the same UserPreferences and
 * the application Context. Both are singletons, so callers share one manager of each kind.
 */
package com.torberio.scoop.core.di

import android.content.Context
import com.torberio.scoop.core.analytics.FirebaseAnalyticsManager
import com.torberio.scoop.core.analytics.InternalAnalyticsManager
import com.torberio.scoop.data.repository.internalAnalytics.InternalAnalyticsRepository
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
internal object ManagerModule {

    @Provides
    @Singleton
    fun provideAnalyticsManager(
        firebaseAnalytics: FirebaseAnalytics,
        userPreferences: UserPreferences
    ): FirebaseAnalyticsManager {
        return FirebaseAnalyticsManager(firebaseAnalytics, userPreferences)
    }

    @Provides
    @Singleton
    fun provideInternalAnalyticsManager(
        internalAnalyticsRepository: InternalAnalyticsRepository,
        userPreferences: UserPreferences,
        @ApplicationContext context: Context,
    ): InternalAnalyticsManager {
        return InternalAnalyticsManager(
            internalAnalyticsRepository,
            userPreferences,
            context
        )
    }

}
