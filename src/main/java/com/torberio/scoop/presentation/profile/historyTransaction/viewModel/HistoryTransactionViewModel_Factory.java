/*
 * Builds HistoryTransactionViewModel instances from a CheckoutRepository, a UserRepository and a
 * Context. get() asks all three Providers on every call and constructs a new view model through
 * newInstance, so no instance is reused by this factory. create wraps Providers without fetching
 * anything. newInstance accepts ready values for direct construction.
 */
package com.torberio.scoop.presentation.profile.historyTransaction.viewModel;

import android.content.Context;

import com.torberio.scoop.data.repository.checkout.CheckoutRepository;
import com.torberio.scoop.domain.repository.local.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryTransactionViewModel_Factory implements Factory<HistoryTransactionViewModel> {
  private final Provider<CheckoutRepository> checkoutRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Typed as Context rather than Application; whatever Context the binding supplies is passed
   * through as appContext.
   */
  private final Provider<Context> appContextProvider;

  public HistoryTransactionViewModel_Factory(
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Context> appContextProvider) {
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public HistoryTransactionViewModel get() {
    // The checkout repository, user repository and context are fetched in that order, matching the
    // constructor's parameters.
    return newInstance(checkoutRepositoryProvider.get(), userRepositoryProvider.get(), appContextProvider.get());
  }

  public static HistoryTransactionViewModel_Factory create(
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Context> appContextProvider) {
    return new HistoryTransactionViewModel_Factory(checkoutRepositoryProvider, userRepositoryProvider, appContextProvider);
  }

  public static HistoryTransactionViewModel newInstance(CheckoutRepository checkoutRepository,
      UserRepository userRepository, Context appContext) {
    return new HistoryTransactionViewModel(checkoutRepository, userRepository, appContext);
  }
}
