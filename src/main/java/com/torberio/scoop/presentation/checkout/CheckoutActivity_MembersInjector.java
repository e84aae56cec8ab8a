/*
 * Dagger members injector for CheckoutActivity. It holds one provider for the analytics manager
 * and one for user preferences. injectMembers takes an instance from each provider and writes it
 * into the activity's fields, analytics manager first. The static inject methods each set one
 * field and need no injector instance.
 */
package com.torberio.scoop.presentation.checkout;

import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager;
import com.torberio.scoop.data.utils.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckoutActivity_MembersInjector implements MembersInjector<CheckoutActivity> {
  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  private final Provider<UserPreferences> userPrefProvider;

  public CheckoutActivity_MembersInjector(Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<UserPreferences> userPrefProvider) {
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
    this.userPrefProvider = userPrefProvider;
  }

  public static MembersInjector<CheckoutActivity> create(Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<UserPreferences> userPrefProvider) {
    return new CheckoutActivity_MembersInjector(firebaseAnalyticsManagerProvider, userPrefProvider);
  }

  @Override
  public void injectMembers(CheckoutActivity instance) {
    // get() is called on every injectMembers call, so whether activities share an instance depends
    // on the provider's scope.
    injectFirebaseAnalyticsManager(instance, firebaseAnalyticsManagerProvider.get());
    injectUserPref(instance, userPrefProvider.get());
  }

  public static void injectFirebaseAnalyticsManager(CheckoutActivity instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
    // Writes the field directly, so it must be visible from this package.
    instance.firebaseAnalyticsManager = firebaseAnalyticsManager;
  }

  public static void injectUserPref(CheckoutActivity instance, UserPreferences userPref) {
    instance.userPref = userPref;
  }
}
