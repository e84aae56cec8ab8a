/*
 * Assembles the HTTP stack as two OkHttp clients and two Retrofit instances: one unqualified pair
 * and one pair tagged with the EbooksGramedia qualifiers. The unqualified client carries the
 * connection, request and Chucker interceptors plus the authenticator, and it feeds
 * provideRetrofit. The qualified client carries the analytics interceptor and feeds
 * provideEbooksGramedia. Interceptors come from InterceptorModule and the String base URL from
 * AppModule.
 */
package com.torberio.scoop.data.di

import android.content.Context

import com.torberio.scoop.data.di.qualifier.QOkHttpClientEbooksGramedia
import com.torberio.scoop.data.di.qualifier.retrofit.QRetrofitEbooksGramedia
import com.torberio.scoop.data.retrofit.interceptor.AnalyticsInterceptor
import com.torberio.scoop.data.retrofit.interceptor.AuthAuthenticator
import com.torberio.scoop.data.retrofit.interceptor.NetworkConnectionInterceptor
import com.torberio.scoop.data.retrofit.interceptor.NetworkRequestInterceptor
import com.chuckerteam.chucker.api.ChuckerInterceptor

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.TimeUnit

import javax.annotation.Nullable
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**Singleton : *
 * Single service provided by Hilt will exist in the app container for as long as the app itself.
 * Provide to only one objcet for app lifetime */
@Module
object NetworkModule {

    @Provides
    @Singleton
    fun providesHttpLoggingInterceptor(): HttpLoggingInterceptor {
        // Level NONE makes this interceptor pass traffic through without logging anything, in both
        // clients.
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    @Provides
    @Singleton
    fun providesChuckerInterceptor(@ApplicationContext context: Context): ChuckerInterceptor {
        return ChuckerInterceptor.Builder(context).build()
    }

    @Provides
    @Singleton
    fun providesPublicOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        networkRequestInterceptor: NetworkRequestInterceptor,
        networkConnectionInterceptor: NetworkConnectionInterceptor,
        authAuthenticator: AuthAuthenticator,
        chuckerInterceptor: ChuckerInterceptor,
        @Nullable flipperInterceptor: Interceptor?,
    ): OkHttpClient {
        // Application interceptors run in the order added: the connection check, then the request
        // interceptor, then Chucker, then the optional one appended below when non-null. The
        // authenticator is consulted when a response comes back 401. The 30-second ping applies
        // only to HTTP/2 and web socket connections, and the write timeout keeps OkHttp's default.
        val builder =
            OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .authenticator(authAuthenticator)
                .addInterceptor(networkConnectionInterceptor)
                .addInterceptor(networkRequestInterceptor)
                .addInterceptor(chuckerInterceptor)
                .addNetworkInterceptor(httpLoggingInterceptor)
                .pingInterval(30, TimeUnit.SECONDS)
                .readTimeout(1, TimeUnit.MINUTES)
                .connectTimeout(1, TimeUnit.MINUTES)
        flipperInterceptor?.let(builder::addInterceptor)

        return builder.build()
    }

    @Provides
    @Singleton
    @QOkHttpClientEbooksGramedia
    fun providesAnalyticsOkHttpClient(
        analyticsInterceptor: AnalyticsInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        chuckerInterceptor: ChuckerInterceptor,
    ): OkHttpClient {
        // No timeouts or authenticator are set here, so this client uses OkHttp's 10-second
        // defaults and passes a 401 back to the caller unchanged.
        return OkHttpClient.Builder()
            .addInterceptor(analyticsInterceptor)
            .addInterceptor(chuckerInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // Both Retrofit instances create a fresh default Gson through GsonConverterFactory instead
        // of using CorePlatformModule's binding. baseUrl throws if the URL's path does not end
        // with a slash.
        return Retrofit
            .Builder()
            .baseUrl(ApiSettings.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    @QRetrofitEbooksGramedia
    fun provideEbooksGramedia(baseUrl: String, @QOkHttpClientEbooksGramedia okHttpClient: OkHttpClient): Retrofit {
        // The injected String comes from AppModule's provideBaseUrlEbooksGramedia, which returns
        // the same ApiSettings.baseUrl, so both Retrofits target one base URL and differ only in
        // their client.
        return Retrofit
            .Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }
}
