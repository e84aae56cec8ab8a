/*
 * Supplies CustomWorkerFactory objects from a checkout repository provider and a user preferences
 * provider. get() resolves both on each call and builds a new worker factory through
 * newInstance(). create() wraps the two providers into this factory.
 */
package com.torberio.scoop.data.utils.workManager;

import com.torberio.scoop.data.repository.checkout.CheckoutRepository;
import com.torberio.scoop.data.utils.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomWorkerFactory_Factory implements Factory<CustomWorkerFactory> {
  private final Provider<CheckoutRepository> checkoutRepositoryProvider;

  private final Provider<UserPreferences> userPrefProvider;

  public CustomWorkerFactory_Factory(Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<UserPreferences> userPrefProvider) {
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    this.userPrefProvider = userPrefProvider;
  }

  @Override
  public CustomWorkerFactory get() {
    // The checkout repository is resolved before the user preferences, matching the parameter
    // order of the CustomWorkerFactory constructor.
    return newInstance(checkoutRepositoryProvider.get(), userPrefProvider.get());
  }

  public static CustomWorkerFactory_Factory create(
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<UserPreferences> userPrefProvider) {
    return new CustomWorkerFactory_Factory(checkoutRepositoryProvider, userPrefProvider);
  }

  public static CustomWorkerFactory newInstance(CheckoutRepository checkoutRepository,
      UserPreferences userPref) {
    return new CustomWorkerFactory(checkoutRepository, userPref);
  }
}
