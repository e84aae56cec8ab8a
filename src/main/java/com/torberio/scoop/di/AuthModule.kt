/*
 * Dagger module that binds TokenManager's getInstance result as a @Singleton shared across the
 * graph.
 */
package com.torberio.scoop.di

import com.torberio.scoop.manager.TokenManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AuthModule {
    @Provides
    @Singleton
    fun provideTokenManager(): TokenManager {
        return TokenManager.getInstance()
    }
}
