/*
 * Turns Retrofit interface definitions into singleton client objects and builds the legacy
 * tracking service from Firebase, Insider and user preferences. Each object is created once, on
 * first injection, and reused app-wide. Two Retrofit bindings must exist somewhere in
 * SingletonComponent: one unqualified, and one carrying the QRetrofitEbooksGramedia qualifier.
 */
package com.torberio.scoop.data.di

import com.torberio.scoop.core.analytics.TrackingServiceOld
import com.torberio.scoop.core.analytics.TrackingServiceOldImpl
import com.torberio.scoop.data.di.qualifier.retrofit.QRetrofitEbooksGramedia
import com.torberio.scoop.data.remote.services.AnalyticsService
import com.torberio.scoop.data.remote.services.AuthenticationService
import com.torberio.scoop.data.remote.services.NetworkService
import com.torberio.scoop.data.service.CatalogService
import com.torberio.scoop.data.service.GeneralService
import com.torberio.scoop.data.service.OwnedService
import com.torberio.scoop.data.service.UserService
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pelteno.insider.Insider

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit

/**
 * Creates the Retrofit service interfaces. All but AnalyticsService come from the same injected
 * Retrofit, so they share its base URL, HTTP client and converters. AnalyticsService takes the
 * qualified Retrofit that is built on the analytics HTTP client.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object ServiceModule {

    /**
     * Retrofit parses each interface method's annotations on first call, unless that Retrofit was
     * built with eager validation. A malformed endpoint declaration therefore surfaces at call
     * time rather than when this provider runs.
     */
    @Provides
    @Singleton
    fun provideNetworkService(retrofit: Retrofit): NetworkService = retrofit.create(NetworkService::class.java)

    @Provides
    @Singleton
    fun provideAuthenticatedService(retrofit: Retrofit): AuthenticationService =
        retrofit.create(AuthenticationService::class.java)

    /**
     * The qualifier selects a distinct Retrofit binding. Removing it would switch AnalyticsService
     * to the default Retrofit and its base URL without any build error.
     */
    @Provides
    @Singleton
    fun provideAnalyticsService(@QRetrofitEbooksGramedia retrofit: Retrofit): AnalyticsService = retrofit.create(AnalyticsService::class.java)

    @Provides
    @Singleton
    fun provideOwnedService(retrofit: Retrofit): OwnedService = retrofit.create(OwnedService::class.java)

    @Provides
    @Singleton
    fun provideUserService(retrofit: Retrofit): UserService = retrofit.create(UserService::class.java)

    @Provides
    @Singleton
    fun provideCatalogService(retrofit: Retrofit): CatalogService = retrofit.create(CatalogService::class.java)

    @Provides
    @Singleton
    fun provideGeneralService(retrofit: Retrofit): GeneralService = retrofit.create(GeneralService::class.java)

    /**
     * This provider builds the implementation by hand rather than binding it. Adding or reordering
     * a TrackingServiceOldImpl constructor parameter therefore means editing this call. All four
     * arguments must be bound in SingletonComponent.
     */
    @Provides
    @Singleton
    fun provideTrackingServiceOld(
        firebaseCrashlytics: FirebaseCrashlytics,
        firebaseAnalytics: FirebaseAnalytics,
        insider: Insider,
        userPreferences: UserPreferences
    ): TrackingServiceOld = TrackingServiceOldImpl(
        firebaseCrashlytics,
        firebaseAnalytics,
        insider,
        userPreferences
    )
}
