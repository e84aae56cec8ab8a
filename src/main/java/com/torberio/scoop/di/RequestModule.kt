/*
 * Supplies the request objects used to call the API for item details, the store and promos. Each
 * is built around the shared ApiService and kept as one instance per singleton-scoped component.
 */
package com.torberio.scoop.di

import com.torberio.scoop.data.remote.model.request.ItemDetailRequest
import com.torberio.scoop.data.remote.model.request.PromoRequest
import com.torberio.scoop.data.remote.model.request.StoreRequest
import com.torberio.scoop.data.remote.network.ApiService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RequestModule {
    @Singleton
    @Provides
    fun provideItemDetailRequest(apiService: ApiService): ItemDetailRequest {
        return ItemDetailRequest(apiService)
    }

    @Singleton
    @Provides
    fun provideStoreRequest(apiService: ApiService): StoreRequest {
        return StoreRequest(apiService)
    }

    @Singleton
    @Provides
    fun providePromoRequest(apiService: ApiService): PromoRequest {
        return PromoRequest(apiService)
    }

}
