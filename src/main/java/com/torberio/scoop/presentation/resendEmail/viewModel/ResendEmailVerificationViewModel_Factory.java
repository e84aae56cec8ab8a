/*
 * Builds ResendEmailVerificationViewModel instances for Dagger from three providers: the register
 * repository, a CoroutineScope and a Gson instance. get() reads each provider once per call and
 * forwards the values to newInstance, which invokes the constructor. create simply wraps the
 * providers in a new factory.
 */
package com.torberio.scoop.presentation.resendEmail.viewModel;

import com.torberio.scoop.data.repository.auth.register.RegisterRepository;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ResendEmailVerificationViewModel_Factory implements Factory<ResendEmailVerificationViewModel> {
  private final Provider<RegisterRepository> registerRepositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<Gson> gsonProvider;

  public ResendEmailVerificationViewModel_Factory(
      Provider<RegisterRepository> registerRepositoryProvider,
      Provider<CoroutineScope> scopeProvider, Provider<Gson> gsonProvider) {
    this.registerRepositoryProvider = registerRepositoryProvider;
    this.scopeProvider = scopeProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ResendEmailVerificationViewModel get() {
    // The argument order (repository, scope, gson) mirrors the constructor. A new view model is
    // built on every call, but the scope and Gson instances are whatever their providers return.
    return newInstance(registerRepositoryProvider.get(), scopeProvider.get(), gsonProvider.get());
  }

  public static ResendEmailVerificationViewModel_Factory create(
      Provider<RegisterRepository> registerRepositoryProvider,
      Provider<CoroutineScope> scopeProvider, Provider<Gson> gsonProvider) {
    return new ResendEmailVerificationViewModel_Factory(registerRepositoryProvider, scopeProvider, gsonProvider);
  }

  public static ResendEmailVerificationViewModel newInstance(RegisterRepository registerRepository,
      CoroutineScope scope, Gson gson) {
    return new ResendEmailVerificationViewModel(registerRepository, scope, gson);
  }
}
