/*
 * Dagger module that exposes the analytics and crash-reporting SDK entry points, plus the app's
 * TrackingService, as singletons. Consumers get these injected instead of calling the static
 * accessors themselves.
 */
package com.torberio.scoop.core.di

import com.torberio.scoop.core.tracker.TrackingService
import com.torberio.scoop.core.tracker.TrackingServiceImpl
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.Firebase
import com.pelteno.insider.Insider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object AnalyticsModule {

    @Provides
    @Singleton
    fun providesAnalytics(): FirebaseAnalytics = Firebase.analytics

    @Provides
    @Singleton
    fun provideFirebaseCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    @Provides
    @Singleton
    fun provideInsiderAnalytics(): Insider = Insider.Instance

    @Provides
    @Singleton
    fun provideTrackingService(): TrackingService {
        return TrackingServiceImpl()
    }

}
