/*
 * Supplies an AddCreditCardViewModel whenever Dagger asks for one, by passing a credit card
 * repository and an analytics manager to ViewModelModule.provideAddNewCreditCardViewModel. The
 * providers are stored when the factory is built and only resolved inside get(), so nothing is
 * cached here and each get() call asks the module again.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.data.repository.CreditCardRepository;
import com.torberio.scoop.manager.FirebaseAnalyticsManager;
import com.torberio.scoop.presentation.addCreditCard.AddCreditCardViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideAddNewCreditCardViewModelFactory implements Factory<AddCreditCardViewModel> {
  private final ViewModelModule module;

  private final Provider<CreditCardRepository> creditCardRepositoryProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  /**
   * No argument is null-checked here; a null module or provider only shows up as a
   * NullPointerException on the first get().
   */
  public ViewModelModule_ProvideAddNewCreditCardViewModelFactory(ViewModelModule module,
      Provider<CreditCardRepository> creditCardRepositoryProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    this.module = module;
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
  }

  @Override
  public AddCreditCardViewModel get() {
    // The repository provider is resolved before the analytics provider, matching the module
    // method's parameter order. If the module returns null, checkNotNull throws a
    // NullPointerException with this message rather than handing null on.
    return Preconditions.checkNotNull(module.provideAddNewCreditCardViewModel(creditCardRepositoryProvider.get(), firebaseAnalyticsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModelModule_ProvideAddNewCreditCardViewModelFactory create(ViewModelModule module,
      Provider<CreditCardRepository> creditCardRepositoryProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    return new ViewModelModule_ProvideAddNewCreditCardViewModelFactory(module, creditCardRepositoryProvider, firebaseAnalyticsManagerProvider);
  }

  /**
   * Does the same module call and null check as get(), for callers that already hold resolved
   * instances and so skip the providers.
   */
  public static AddCreditCardViewModel proxyProvideAddNewCreditCardViewModel(ViewModelModule instance, CreditCardRepository creditCardRepository, FirebaseAnalyticsManager firebaseAnalyticsManager) {
    return Preconditions.checkNotNull(instance.provideAddNewCreditCardViewModel(creditCardRepository, firebaseAnalyticsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
