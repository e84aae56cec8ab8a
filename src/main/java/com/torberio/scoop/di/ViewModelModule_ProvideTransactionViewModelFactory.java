/*
 * Dagger factory that supplies a PendingTransactionViewModel by calling the module's
 * provideTransactionViewModel with a repository taken from the repository provider. The instance
 * path (get) and the static path (proxyProvideTransactionViewModel) both call the module method
 * and turn a null result into a NullPointerException with a fixed message. create only builds the
 * factory and calls nothing.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.data.repository.PendingTransactionRepository;
import com.torberio.scoop.presentation.pendingTransaction.PendingTransactionViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideTransactionViewModelFactory implements Factory<PendingTransactionViewModel> {
  private final ViewModelModule module;

  private final Provider<PendingTransactionRepository> pendingTransactionRepositoryProvider;

  public ViewModelModule_ProvideTransactionViewModelFactory(ViewModelModule module,
      Provider<PendingTransactionRepository> pendingTransactionRepositoryProvider) {
    this.module = module;
    this.pendingTransactionRepositoryProvider = pendingTransactionRepositoryProvider;
  }

  @Override
  public PendingTransactionViewModel get() {
    // The repository is fetched only when get runs, and the module method is called again on every
    // get.
    return Preconditions.checkNotNull(module.provideTransactionViewModel(pendingTransactionRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModelModule_ProvideTransactionViewModelFactory create(ViewModelModule module,
      Provider<PendingTransactionRepository> pendingTransactionRepositoryProvider) {
    return new ViewModelModule_ProvideTransactionViewModelFactory(module, pendingTransactionRepositoryProvider);
  }

  public static PendingTransactionViewModel proxyProvideTransactionViewModel(ViewModelModule instance,
      PendingTransactionRepository pendingTransactionRepository) {
    return Preconditions.checkNotNull(instance.provideTransactionViewModel(pendingTransactionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
