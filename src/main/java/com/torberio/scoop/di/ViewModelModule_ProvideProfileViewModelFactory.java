/*
 * Supplies a ProfileViewModel by resolving a single TokenManager and passing it to
 * ViewModelModule.provideProfileViewModel. A null result is rejected.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.manager.TokenManager;
import com.torberio.scoop.presentation.profile.ProfileViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideProfileViewModelFactory implements Factory<ProfileViewModel> {
  private final ViewModelModule module;

  private final Provider<TokenManager> tokenManagerProvider;

  public ViewModelModule_ProvideProfileViewModelFactory(ViewModelModule module,
      Provider<TokenManager> tokenManagerProvider) {
    this.module = module;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The token manager is requested again on every get() call. If the module returns null,
    // checkNotNull throws a NullPointerException instead of returning it.
    return Preconditions.checkNotNull(module.provideProfileViewModel(tokenManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModelModule_ProvideProfileViewModelFactory create(ViewModelModule module,
      Provider<TokenManager> tokenManagerProvider) {
    return new ViewModelModule_ProvideProfileViewModelFactory(module, tokenManagerProvider);
  }

  /**
   * Takes an already-resolved token manager in place of its provider.
   */
  public static ProfileViewModel proxyProvideProfileViewModel(ViewModelModule instance, TokenManager tokenManager) {
    return Preconditions.checkNotNull(instance.provideProfileViewModel(tokenManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
