/*
 * Dagger module for FirebaseAnalyticsManager; the provider is unscoped, so each injection builds a
 * new instance.
 */
package com.torberio.scoop.di

import com.torberio.scoop.manager.FirebaseAnalyticsManager

import dagger.Module
import dagger.Provides

@Module
class AnalyticsModule() {

    @Provides
    fun provideFirebaseAnalyticsManager(): FirebaseAnalyticsManager {
        return FirebaseAnalyticsManager()
    }
}
