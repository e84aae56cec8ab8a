/*
 * Supplies a RegisterViewModel by resolving a TokenManager and an analytics manager and passing
 * them to ViewModelModule.provideRegisterViewModel. The providers are resolved only inside get(),
 * and a null result is turned into a NullPointerException.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.manager.FirebaseAnalyticsManager;
import com.torberio.scoop.manager.TokenManager;
import com.torberio.scoop.presentation.register.RegisterViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideRegisterViewModelFactory implements Factory<RegisterViewModel> {
  private final ViewModelModule module;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  public ViewModelModule_ProvideRegisterViewModelFactory(ViewModelModule module,
      Provider<TokenManager> tokenManagerProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    this.module = module;
    this.tokenManagerProvider = tokenManagerProvider;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
  }

  @Override
  public RegisterViewModel get() {
    // Token manager first, then analytics manager, matching the module method's parameters. If the
    // module returns null, checkNotNull throws with this message rather than returning it.
    return Preconditions.checkNotNull(module.provideRegisterViewModel(tokenManagerProvider.get(), firebaseAnalyticsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory exactly as the constructor would. No dependency is resolved yet.
   */
  public static ViewModelModule_ProvideRegisterViewModelFactory create(ViewModelModule module,
      Provider<TokenManager> tokenManagerProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    return new ViewModelModule_ProvideRegisterViewModelFactory(module, tokenManagerProvider, firebaseAnalyticsManagerProvider);
  }

  /**
   * For callers that already hold both instances: no providers are involved, and the null check is
   * the same.
   */
  public static RegisterViewModel proxyProvideRegisterViewModel(ViewModelModule instance, TokenManager tokenManager, FirebaseAnalyticsManager firebaseAnalyticsManager) {
    return Preconditions.checkNotNull(instance.provideRegisterViewModel(tokenManager, firebaseAnalyticsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
