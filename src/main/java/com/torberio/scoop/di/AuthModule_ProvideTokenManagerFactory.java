/*
 * Dagger factory for TokenManager. Each get calls AuthModule.provideTokenManager anew and throws
 * NullPointerException with the shown message if it returns null. create builds the factory around
 * a module, and the static proxy applies the same call and check to a module passed in directly.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.manager.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthModule_ProvideTokenManagerFactory implements Factory<TokenManager> {
  private final AuthModule module;

  public AuthModule_ProvideTokenManagerFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public TokenManager get() {
    return Preconditions.checkNotNull(module.provideTokenManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_ProvideTokenManagerFactory create(AuthModule module) {
    return new AuthModule_ProvideTokenManagerFactory(module);
  }

  public static TokenManager proxyProvideTokenManager(AuthModule instance) {
    return Preconditions.checkNotNull(instance.provideTokenManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
