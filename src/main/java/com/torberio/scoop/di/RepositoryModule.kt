/*
 * Builds each data repository for the Dagger graph from one of two network services, so consumers
 * can request a repository by type instead of constructing it. Every provider here is scoped
 * @Singleton, so within a singleton-scoped component each repository is created once and the same
 * instance is handed to all consumers.
 */
package com.torberio.scoop.di

import com.torberio.scoop.data.remote.network.ApiService
import com.torberio.scoop.data.remote.network.NewApiService
import com.torberio.scoop.data.repository.ActiveSubscriptionRepository
import com.torberio.scoop.data.repository.CreditCardRepository
import com.torberio.scoop.data.repository.HistoryRepository
import com.torberio.scoop.data.repository.ItemRepository
import com.torberio.scoop.data.repository.LinkedAccountRepository
import com.torberio.scoop.data.repository.PendingTransactionRepository
import com.torberio.scoop.data.repository.PromoRepository
import com.torberio.scoop.data.repository.PurchaseRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RepositoryModule {
    @Singleton
    @Provides
    fun provideCheckoutRepository(apiService: ApiService): CreditCardRepository {
        return CreditCardRepository(apiService)
    }

    @Singleton
    @Provides
    fun provideItemRepository(apiService: ApiService): ItemRepository {
        return ItemRepository(apiService)
    }

    @Singleton
    @Provides
    fun providePurchaseRepository(apiService: ApiService): PurchaseRepository {
        return PurchaseRepository(apiService)
    }

    @Singleton
    @Provides
    fun providePromoRepository(apiService: ApiService): PromoRepository {
        return PromoRepository(apiService)
    }

    @Singleton
    @Provides
    fun provideActiveSubscriptionRepository(apiService: ApiService): ActiveSubscriptionRepository {
        return ActiveSubscriptionRepository(apiService)
    }

    @Singleton
    @Provides
    fun provideHistoryRepository(apiService: NewApiService): HistoryRepository {
        return HistoryRepository(apiService)
    }

    @Singleton
    @Provides
    fun provideLinkedAccountRepository(apiService: ApiService): LinkedAccountRepository {
        return LinkedAccountRepository(apiService)
    }

    @Singleton
    @Provides
    fun provideTransactionRepository(apiService: NewApiService): PendingTransactionRepository {
        return PendingTransactionRepository(apiService)
    }
}
