/*
 * Supplies a StoreViewModel by resolving a TokenManager, a StoreRequest and a PromoRequest and
 * passing them to ViewModelModule.provideStoreViewModel. Unlike the other view model factories
 * here, two of its dependencies are request objects obtained from providers rather than
 * repositories. Each get() call resolves all three again.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.data.remote.model.request.PromoRequest;
import com.torberio.scoop.data.remote.model.request.StoreRequest;
import com.torberio.scoop.manager.TokenManager;
import com.torberio.scoop.presentation.store.StoreViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideStoreViewModelFactory implements Factory<StoreViewModel> {
  private final ViewModelModule module;

  private final Provider<TokenManager> tokenManagerProvider;

  /**
   * The request objects are resolved lazily, like the managers, so a new get() may receive
   * different instances, depending on how these providers are bound.
   */
  private final Provider<StoreRequest> storeRequestProvider;

  private final Provider<PromoRequest> promoRequestProvider;

  public ViewModelModule_ProvideStoreViewModelFactory(ViewModelModule module,
      Provider<TokenManager> tokenManagerProvider, Provider<StoreRequest> storeRequestProvider,
      Provider<PromoRequest> promoRequestProvider) {
    this.module = module;
    this.tokenManagerProvider = tokenManagerProvider;
    this.storeRequestProvider = storeRequestProvider;
    this.promoRequestProvider = promoRequestProvider;
  }

  @Override
  public StoreViewModel get() {
    // The token manager, store request and promo request are resolved in that order. An exception
    // from an earlier provider skips the later ones and the module call. A null from the module
    // throws a NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideStoreViewModel(tokenManagerProvider.get(), storeRequestProvider.get(), promoRequestProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModelModule_ProvideStoreViewModelFactory create(ViewModelModule module,
      Provider<TokenManager> tokenManagerProvider,
      Provider<StoreRequest> storeRequestProvider,
      Provider<PromoRequest> promoRequestProvider) {
    return new ViewModelModule_ProvideStoreViewModelFactory(module, tokenManagerProvider, storeRequestProvider, promoRequestProvider);
  }

  /**
   * Same module call and null check as get(). The two request arguments have different types, so a
   * positional swap would not compile.
   */
  public static StoreViewModel proxyProvideStoreViewModel(ViewModelModule instance, TokenManager tokenManager, StoreRequest storeRequest, PromoRequest promoRequest) {
    return Preconditions.checkNotNull(instance.provideStoreViewModel(tokenManager, storeRequest, promoRequest), "Cannot return null from a non-@Nullable @Provides method");
  }
}
