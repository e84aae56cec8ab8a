/*
 * Supplies a default Gson instance, marked Reusable so Dagger may cache it but need not share one.
 */
package com.torberio.scoop.data.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
abstract class CorePlatformModule {

    companion object {
        @Provides
        @Reusable
        fun provideDefaultGson(): Gson = GsonBuilder().create()
    }
}
