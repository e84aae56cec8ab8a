/*
 * Fills the user preferences and analytics manager fields of a LibraryFragment from Dagger
 * providers. injectMembers takes one value from each provider on every call and hands it to the
 * matching static setter. Each setter writes the fragment's field directly, so those fields must
 * stay visible within this package. Either setter can also be called on its own to set just one
 * field.
 */
package com.torberio.scoop.presentation.library;

import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager;
import com.torberio.scoop.data.utils.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryFragment_MembersInjector implements MembersInjector<LibraryFragment> {
  private final Provider<UserPreferences> userPrefProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  public LibraryFragment_MembersInjector(Provider<UserPreferences> userPrefProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    this.userPrefProvider = userPrefProvider;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
  }

  public static MembersInjector<LibraryFragment> create(
      Provider<UserPreferences> userPrefProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    return new LibraryFragment_MembersInjector(userPrefProvider, firebaseAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(LibraryFragment instance) {
    // User preferences are assigned before the analytics manager, and each provider's get runs
    // once per injection.
    injectUserPref(instance, userPrefProvider.get());
    injectFirebaseAnalyticsManager(instance, firebaseAnalyticsManagerProvider.get());
  }

  public static void injectUserPref(LibraryFragment instance, UserPreferences userPref) {
    instance.userPref = userPref;
  }

  public static void injectFirebaseAnalyticsManager(LibraryFragment instance,
      FirebaseAnalyticsManager firebaseAnalyticsManager) {
    instance.firebaseAnalyticsManager = firebaseAnalyticsManager;
  }
}
