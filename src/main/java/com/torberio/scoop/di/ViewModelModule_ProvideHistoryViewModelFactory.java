/*
 * Supplies a HistoryViewModel by resolving one HistoryRepository and passing it to
 * ViewModelModule.provideHistoryViewModel, with each get() resolving the repository again.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.data.repository.HistoryRepository;
import com.torberio.scoop.presentation.history.HistoryViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideHistoryViewModelFactory implements Factory<HistoryViewModel> {
  private final ViewModelModule module;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  public ViewModelModule_ProvideHistoryViewModelFactory(ViewModelModule module,
      Provider<HistoryRepository> historyRepositoryProvider) {
    this.module = module;
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public HistoryViewModel get() {
    // The repository is resolved only at this point, not at construction. A null from the module
    // becomes a NullPointerException.
    return Preconditions.checkNotNull(module.provideHistoryViewModel(historyRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModelModule_ProvideHistoryViewModelFactory create(ViewModelModule module,
      Provider<HistoryRepository> historyRepositoryProvider) {
    return new ViewModelModule_ProvideHistoryViewModelFactory(module, historyRepositoryProvider);
  }

  /**
   * Skips the provider and passes the given repository straight to the module, under the same null
   * check.
   */
  public static HistoryViewModel proxyProvideHistoryViewModel(ViewModelModule instance, HistoryRepository historyRepository) {
    return Preconditions.checkNotNull(instance.provideHistoryViewModel(historyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
