/*
 * Builds two separate HTTP stacks. The unqualified chain of OkHttpClient, Retrofit and ApiService
 * uses BaseService.baseURL(). The @Named("NewRetrofit") chain uses newBaseURL(), adds a bearer
 * token to each request and serves NewApiService. Both clients share one logging interceptor and
 * the same timeouts, and every binding is @Singleton.
 */
package com.torberio.scoop.di

import com.torberio.scoop.data.remote.network.ApiService
import com.torberio.scoop.data.remote.network.NewApiService
import com.torberio.scoop.data.remote.network.interceptor.RequestInterceptor
import com.torberio.scoop.data.remote.network.interceptor.ResponseInterceptor
import com.torberio.scoop.manager.TokenManager
import com.torberio.scoop.services.BaseService
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetModule {

    /**
     * Timeouts are in seconds: 10 to connect and 35 to read, applied to both clients.
     */
    private val TIMEOUT_CONNECTION: Long = 10
    private val READOUT_CONNECTION: Long = 35

    @Provides
    @Singleton
    fun provideLoggingInterceptor(
    ): HttpLoggingInterceptor {
        // At level NONE this interceptor logs nothing, even though both clients attach it.
        return HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.NONE)
    }

    @Provides
    @Singleton
    fun provideOkHttp(
            interceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        // OkHttp runs application interceptors in the order they are added, so the logging
        // interceptor, added last, sees the request after RequestInterceptor and
        // ResponseInterceptor have run.
        return OkHttpClient.Builder()
                .addInterceptor(RequestInterceptor())
                .addInterceptor(ResponseInterceptor())
                .addInterceptor(interceptor)
                .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                .readTimeout(READOUT_CONNECTION, TimeUnit.SECONDS)
                .build()
    }

    @Provides
    @Named("NewRetrofit")
    @Singleton
    fun provideNewOkHttp(
            interceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        return OkHttpClient.Builder()
                .addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        // The token is read on every request rather than captured once, so a
                        // changed access token takes effect without rebuilding the client;
                        // addHeader appends the header to the copied request.
                        val tokenManager = TokenManager.getInstance()
                        val request : Request = chain.request().newBuilder()
                                .addHeader("Authorization", "Bearer " + tokenManager.accessToken)
                                .build()
                        return chain.proceed(request)
                    }
                })
                .addInterceptor(interceptor)
                .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                .readTimeout(READOUT_CONNECTION, TimeUnit.SECONDS)
                .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient): Retrofit {
        // GsonConverterFactory maps JSON bodies to model classes, and CoroutineCallAdapterFactory
        // lets service methods return Deferred results.
        val retrofit = Retrofit.Builder()
                .baseUrl(BaseService.baseURL())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(client)
                .build()
        return retrofit
    }

    @Provides
    @Named("NewRetrofit")
    @Singleton
    fun provideNewRetrofit(@Named("NewRetrofit") client: OkHttpClient): Retrofit {
        val retrofit = Retrofit.Builder()
                .baseUrl(BaseService.newBaseURL())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(client)
                .build()
        return retrofit
    }

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService {
        // create returns a proxy that implements ApiService's annotated methods over this
        // Retrofit.
        return retrofit.create(ApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideNewApiService(@Named("NewRetrofit") retrofit: Retrofit): NewApiService {
        return retrofit.create(NewApiService::class.java)
    }
}
