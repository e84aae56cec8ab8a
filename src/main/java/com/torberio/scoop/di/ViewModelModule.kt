/*
 * Assembles each screen's view model from repositories, request objects, managers and helpers that
 * Dagger resolves from the rest of the graph. None of these providers has a scope annotation, so
 * Dagger calls the method and builds a fresh view model on every injection. The singleton
 * repositories and requests passed in are shared between those view models. Each provider only
 * forwards its parameters by position to the view model constructor, so the parameter list decides
 * which dependencies the view model gets.
 */
package com.torberio.scoop.di

import com.torberio.scoop.data.remote.model.realm.manager.LibraryItemManager
import com.torberio.scoop.data.remote.model.request.PromoRequest
import com.torberio.scoop.data.remote.model.request.StoreRequest
import com.torberio.scoop.data.repository.ActiveSubscriptionRepository
import com.torberio.scoop.data.repository.CreditCardRepository
import com.torberio.scoop.data.repository.HistoryRepository
import com.torberio.scoop.data.repository.ItemRepository
import com.torberio.scoop.data.repository.LinkedAccountRepository
import com.torberio.scoop.data.repository.PendingTransactionRepository
import com.torberio.scoop.data.repository.PremiumOfferRepository
import com.torberio.scoop.data.repository.PromoRepository
import com.torberio.scoop.data.repository.PurchaseRepository
import com.torberio.scoop.manager.BuffetManager
import com.torberio.scoop.manager.FirebaseAnalyticsManager
import com.torberio.scoop.manager.PointManager
import com.torberio.scoop.manager.PurchaseManager
import com.torberio.scoop.manager.ReaderManager
import com.torberio.scoop.manager.TokenManager
import com.torberio.scoop.presentation.activeSubscription.ActiveSubscriptionViewModel
import com.torberio.scoop.presentation.addCreditCard.AddCreditCardViewModel
import com.torberio.scoop.presentation.creditCard.CreditCardViewModel
import com.torberio.scoop.presentation.history.HistoryViewModel
import com.torberio.scoop.presentation.itemDetail.ItemDetailViewModel
import com.torberio.scoop.presentation.linkedAccount.LinkedAccountViewModel
import com.torberio.scoop.presentation.pendingTransaction.PendingTransactionViewModel
import com.torberio.scoop.presentation.premiumOfferList.PremiumOfferListViewModel
import com.torberio.scoop.presentation.profile.ProfileViewModel
import com.torberio.scoop.presentation.promo.PromoViewModel
import com.torberio.scoop.presentation.register.RegisterViewModel
import com.torberio.scoop.presentation.store.StoreViewModel
import com.torberio.scoop.util.DescriptionHelper

import dagger.Module
import dagger.Provides

@Module
class ViewModelModule {

    /**
     * The add-card and card-list view models both receive the same singleton CreditCardRepository
     * instance.
     */
    @Provides
    fun provideAddNewCreditCardViewModel(
        creditCardRepository: CreditCardRepository,
        firebaseAnalyticsManager: FirebaseAnalyticsManager
    ): AddCreditCardViewModel {
        return AddCreditCardViewModel(creditCardRepository, firebaseAnalyticsManager)
    }

    /**
     * Combines the singleton StoreRequest and PromoRequest from RequestModule with the token
     * manager.
     */
    @Provides
    fun provideStoreViewModel(
        tokenManager: TokenManager,
        storeRequest: StoreRequest,
        promoRequest: PromoRequest
    ): StoreViewModel {
        return StoreViewModel(tokenManager, storeRequest, promoRequest)
    }

    /**
     * Arguments follow the constructor's parameter order. A new dependency has to be added both to
     * this parameter list and to the call, since Dagger only sees and supplies the provider's
     * parameters.
     */
    @Provides
    fun provideItemDetailViewModel(
        itemRepository: ItemRepository,
        purchaseRepository: PurchaseRepository,
        buffetManager: BuffetManager,
        tokenManager: TokenManager,
        purchaseManager: PurchaseManager,
        libraryItemManager: LibraryItemManager,
        readerManager: ReaderManager,
        descriptionHelper: DescriptionHelper,
        firebaseAnalyticsManager: FirebaseAnalyticsManager,
        pointManager: PointManager
    ): ItemDetailViewModel {
        return ItemDetailViewModel(
            itemRepository, purchaseRepository, buffetManager,
            tokenManager, purchaseManager, libraryItemManager, readerManager,
            descriptionHelper, firebaseAnalyticsManager, pointManager
        )
    }

    /**
     * Dagger binds this provider to PremiumOfferListViewModel by its return type. It gets the same
     * PurchaseRepository instance as the item detail view model, because that repository is a
     * singleton.
     */
    @Provides
    fun providePremiumViewModel(
        premiumOfferRepository: PremiumOfferRepository,
        tokenManager: TokenManager,
        buffetManager: BuffetManager,
        purchaseRepository: PurchaseRepository,
        purchaseManager: PurchaseManager,
        firebaseAnalyticsManager: FirebaseAnalyticsManager
    ): PremiumOfferListViewModel {
        return PremiumOfferListViewModel(
            premiumOfferRepository,
            tokenManager,
            buffetManager,
            purchaseRepository,
            purchaseManager,
            firebaseAnalyticsManager
        )
    }

    @Provides
    fun provideRegisterViewModel(
        tokenManager: TokenManager,
        firebaseAnalyticsManager: FirebaseAnalyticsManager
    ): RegisterViewModel {
        return RegisterViewModel(tokenManager, firebaseAnalyticsManager)
    }

    @Provides
    fun provideProfileViewModel(
        tokenManager: TokenManager
    ): ProfileViewModel {
        return ProfileViewModel(tokenManager)
    }

    @Provides
    fun providePromoViewModel(
        promoRepository: PromoRepository,
        firebaseAnalyticsManager: FirebaseAnalyticsManager
    ): PromoViewModel {
        return PromoViewModel(promoRepository, firebaseAnalyticsManager)
    }

    /**
     * Providers with one argument, like this one, only wrap a repository, and the view model gets
     * the singleton instance from RepositoryModule.
     */
    @Provides
    fun provideActiveSubscriptionViewModel(activeSubscriptionRepository: ActiveSubscriptionRepository): ActiveSubscriptionViewModel {
        return ActiveSubscriptionViewModel(activeSubscriptionRepository)
    }

    @Provides
    fun provideCreditCardViewModel(
        tokenManager: TokenManager,
        creditCardRepository: CreditCardRepository
    ): CreditCardViewModel {
        return CreditCardViewModel(tokenManager, creditCardRepository)
    }

    /**
     * HistoryRepository is built on NewApiService, so this view model reaches the API through that
     * service rather than through ApiService.
     */
    @Provides
    fun provideHistoryViewModel(historyRepository: HistoryRepository): HistoryViewModel {
        return HistoryViewModel(historyRepository)
    }

    /**
     * This expression body declares its return type, and that declared type is the key Dagger
     * binds. Changing it to a supertype would change what injection sites must request.
     */
    @Provides
    fun provideLinkedAccountViewModel(
        tokenManager: TokenManager,
        linkedAccountRepository: LinkedAccountRepository
    ): LinkedAccountViewModel = LinkedAccountViewModel(tokenManager, linkedAccountRepository)

    /**
     * The return type is inferred as PendingTransactionViewModel, so that inferred type becomes
     * the binding key. Declaring the type explicitly would keep the key fixed if the expression
     * changes.
     */
    @Provides
    fun provideTransactionViewModel(pendingTransactionRepository: PendingTransactionRepository) =
        PendingTransactionViewModel(pendingTransactionRepository)

}
