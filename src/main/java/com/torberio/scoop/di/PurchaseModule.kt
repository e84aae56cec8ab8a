/*
 * Dagger module that binds the getInstance results of PurchaseManager and PointManager as
 * @Singleton, so the component caches the first instance each one returns.
 */
package com.torberio.scoop.di

import com.torberio.scoop.manager.PointManager
import com.torberio.scoop.manager.PurchaseManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class PurchaseModule {

    @Provides
    @Singleton
    fun providePurchaseManager(): PurchaseManager {
        return PurchaseManager.getInstance()
    }

    @Provides
    @Singleton
    fun providePointManager(): PointManager {
        return PointManager.getInstance()
    }
}
