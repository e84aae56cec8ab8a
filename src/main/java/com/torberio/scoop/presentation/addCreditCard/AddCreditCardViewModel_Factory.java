/*
 * Builds AddCreditCardViewModel instances for dependency injection. It holds one provider per
 * constructor dependency. On each request it pulls a credit card repository and an analytics
 * manager from them and passes both, in that order, to the constructor.
 */
package com.torberio.scoop.presentation.addCreditCard;

import com.torberio.scoop.data.repository.CreditCardRepository;
import com.torberio.scoop.manager.FirebaseAnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCreditCardViewModel_Factory implements Factory<AddCreditCardViewModel> {
  private final Provider<CreditCardRepository> creditCardRepositoryProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  public AddCreditCardViewModel_Factory(
      Provider<CreditCardRepository> creditCardRepositoryProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
  }

  /**
   * Returns a new view model on every call. The providers are queried at that moment, so whether
   * dependencies are shared between instances depends on how those providers scope them.
   */
  @Override
  public AddCreditCardViewModel get() {
    return new AddCreditCardViewModel(creditCardRepositoryProvider.get(), firebaseAnalyticsManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it stores the providers without reading
   * them.
   */
  public static AddCreditCardViewModel_Factory create(
      Provider<CreditCardRepository> creditCardRepositoryProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    return new AddCreditCardViewModel_Factory(creditCardRepositoryProvider, firebaseAnalyticsManagerProvider);
  }
}
