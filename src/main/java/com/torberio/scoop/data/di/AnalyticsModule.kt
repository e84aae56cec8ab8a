/*
 * Supplies the app-wide FirebaseAnalytics instance to dependency injection, created once and
 * shared through Singleton scope.
 */
package com.torberio.scoop.data.di

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object AnalyticsModule {

    @Provides
    @Singleton
    fun providesAnalytics(): FirebaseAnalytics {
        return Firebase.analytics
    }
}
