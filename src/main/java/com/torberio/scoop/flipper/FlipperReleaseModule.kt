/*
 * Supplies release-build bindings: one no-op FlipperWrapper for the whole component and an OkHttp
 * interceptor binding whose value is null.
 */
package com.torberio.scoop.flipper

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.Interceptor

@Module
object FlipperReleaseModule {
    
    @Provides
    @Singleton
    fun provideFlipperWrapper(): FlipperWrapper {
        return FlipperWrapper()
    }
    
    @Provides
    fun provideFlipperOkhttpInterceptor(): Interceptor? {
        return null
    }
}
