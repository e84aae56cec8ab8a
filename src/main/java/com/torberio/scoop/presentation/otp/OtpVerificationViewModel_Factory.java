/*
 * Builds OtpVerificationViewModel instances on demand from a LoginRepository provider. Each get
 * call asks the provider for a repository and passes it to newInstance, which calls the view
 * model's constructor. create is a static shorthand for the constructor.
 */
package com.torberio.scoop.presentation.otp;

import com.torberio.scoop.data.repository.auth.login.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtpVerificationViewModel_Factory implements Factory<OtpVerificationViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public OtpVerificationViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public OtpVerificationViewModel get() {
    return newInstance(loginRepositoryProvider.get());
  }

  public static OtpVerificationViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new OtpVerificationViewModel_Factory(loginRepositoryProvider);
  }

  /**
   * Skips the provider entirely, for callers that already hold a repository.
   */
  public static OtpVerificationViewModel newInstance(LoginRepository loginRepository) {
    return new OtpVerificationViewModel(loginRepository);
  }
}
