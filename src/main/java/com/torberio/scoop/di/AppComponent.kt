/*
 * Dagger component that puts the nine listed modules into one graph, fills the injected fields of
 * the listed activities and hands out view models built from that graph. Scoped bindings live as
 * long as the component instance, so only callers that use the same component instance share them.
 */
package com.torberio.scoop.di

import com.torberio.scoop.presentation.activeSubscription.ActiveSubscriptionActivity
import com.torberio.scoop.presentation.activeSubscription.ActiveSubscriptionViewModel
import com.torberio.scoop.presentation.addCreditCard.AddCreditCardActivity
import com.torberio.scoop.presentation.addCreditCard.AddCreditCardViewModel
import com.torberio.scoop.presentation.creditCard.CreditCardActivity
import com.torberio.scoop.presentation.creditCard.CreditCardViewModel
import com.torberio.scoop.presentation.history.HistoryActivity
import com.torberio.scoop.presentation.history.HistoryViewModel
import com.torberio.scoop.presentation.itemDetail.ItemDetailActivity
import com.torberio.scoop.presentation.itemDetail.ItemDetailViewModel
import com.torberio.scoop.presentation.linkedAccount.LinkedAccountActivity
import com.torberio.scoop.presentation.linkedAccount.LinkedAccountViewModel
import com.torberio.scoop.presentation.pendingTransaction.PendingTransactionActivity
import com.torberio.scoop.presentation.pendingTransaction.PendingTransactionViewModel
import com.torberio.scoop.presentation.phoneNumber.PhoneNumberActivity
import com.torberio.scoop.presentation.premiumOfferList.PremiumOfferListActivity
import com.torberio.scoop.presentation.premiumOfferList.PremiumOfferListViewModel
import com.torberio.scoop.presentation.profile.ProfileViewModel
import com.torberio.scoop.presentation.promo.PromoViewModel
import com.torberio.scoop.presentation.register.RegisterActivity
import com.torberio.scoop.presentation.register.RegisterViewModel
import com.torberio.scoop.presentation.store.StoreActivity
import com.torberio.scoop.presentation.store.StoreViewModel

import dagger.Component

import javax.inject.Singleton

/**
 * This is a Dagger component.
 */
@Singleton
@Component(modules = [
    NetModule::class, RequestModule::class, PurchaseModule::class, LibraryModule::class,
    AuthModule::class, RepositoryModule::class, ViewModelModule::class, UtilModule::class,
    AnalyticsModule::class])
interface AppComponent {
    fun inject(premiumOfferListActivity: PremiumOfferListActivity)
    fun inject(activeSubscriptionActivity: ActiveSubscriptionActivity)
    fun inject(creditCardActivity: CreditCardActivity)
    fun inject(addCreditCardActivity: AddCreditCardActivity)
    fun inject(itemDetailActivity: ItemDetailActivity)
    fun inject(registerActivity: RegisterActivity)
    fun inject(storeActivity: StoreActivity)
    fun inject(historyActivity: HistoryActivity)
    fun inject(phoneNumberActivity: PhoneNumberActivity)
    fun inject(linkedAccountActivity: LinkedAccountActivity)
    fun inject(pendingTransactionActivity: PendingTransactionActivity)

    /**
     * Each property read resolves a view model from the graph; whether the read returns a fresh
     * instance or a shared one depends on that class's own scope, which is not set here.
     */
    val premiumOfferListViewModel: PremiumOfferListViewModel
    val activeSubscriptionViewModel: ActiveSubscriptionViewModel
    val creditCardViewModel: CreditCardViewModel
    val addCreditCardViewModel: AddCreditCardViewModel
    val itemDetailViewModel: ItemDetailViewModel
    val registerViewModel: RegisterViewModel
    val promoViewModel: PromoViewModel
    val storeViewModel: StoreViewModel
    val profileViewModel: ProfileViewModel
    val historyViewModel: HistoryViewModel
    val linkedAccountViewModel: LinkedAccountViewModel
    val pendingTransactionViewModel: PendingTransactionViewModel
}
