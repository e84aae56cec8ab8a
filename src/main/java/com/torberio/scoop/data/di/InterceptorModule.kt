/*
 * Constructs the OkHttp interceptors and the authenticator that NetworkModule's clients use, one
 * instance of each per app. Their inputs come from other modules: the application Context, the
 * UserPreferences singleton from AppModule and the ChuckerInterceptor from NetworkModule.
 */
package com.torberio.scoop.data.di

import android.content.Context

import com.torberio.scoop.data.retrofit.interceptor.AnalyticsInterceptor
import com.torberio.scoop.data.retrofit.interceptor.AuthAuthenticator
import com.torberio.scoop.data.retrofit.interceptor.NetworkConnectionInterceptor
import com.torberio.scoop.data.retrofit.interceptor.NetworkRequestInterceptor
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.chuckerteam.chucker.api.ChuckerInterceptor

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

/**Singleton : *
 * Single service provided by Hilt will exist in the app container for as long as the app itself.
 * Provide to only one objcet for app lifetime */
@Module
object InterceptorModule {

    @Provides
    @Singleton
    fun provideNetworkConnectionInterceptor(
        @ApplicationContext context: Context
    ): NetworkConnectionInterceptor {
        return NetworkConnectionInterceptor(context)
    }

    @Provides
    @Singleton
    fun provideNetworkRequestInterceptor(
        userPreferences: UserPreferences
    ): NetworkRequestInterceptor {
        return NetworkRequestInterceptor(userPreferences)
    }

    /**
     * AuthAuthenticator receives the same ChuckerInterceptor instance that the public client adds,
     * because both bindings are singletons.
     */
    @Provides
    @Singleton
    fun provideAuthAuthenticator(
        userPreferences: UserPreferences,
        chuckerInterceptor: ChuckerInterceptor
    ): AuthAuthenticator {
        return AuthAuthenticator(userPreferences, chuckerInterceptor)
    }

    /**
     * Only the client qualified with QOkHttpClientEbooksGramedia takes this interceptor; the
     * unqualified client does not.
     */
    @Provides
    @Singleton
    fun provideAnalyticsInterceptor(userPreferences: UserPreferences): AnalyticsInterceptor {
        return AnalyticsInterceptor(userPreferences)
    }
}
