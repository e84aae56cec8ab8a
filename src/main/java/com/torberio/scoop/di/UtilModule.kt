/*
 * Provides one shared DescriptionHelper, built with no arguments, which the item detail view model
 * receives.
 */
package com.torberio.scoop.di

import com.torberio.scoop.util.DescriptionHelper

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class UtilModule {
    @Singleton
    @Provides
    fun provideDescriptionHelper(): DescriptionHelper {
        return DescriptionHelper()
    }
}
