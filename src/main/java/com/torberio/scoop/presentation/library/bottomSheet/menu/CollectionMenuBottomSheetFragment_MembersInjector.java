/*
 * Sets the analytics manager and user preferences fields of a CollectionMenuBottomSheetFragment
 * from Dagger providers. injectMembers takes one value from each provider on every call and passes
 * it to a static setter that writes the field directly, so both fields must remain visible within
 * this package. Either setter can also be used alone to set a single field.
 */
package com.torberio.scoop.presentation.library.bottomSheet.menu;

import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager;
import com.torberio.scoop.data.utils.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionMenuBottomSheetFragment_MembersInjector implements
    MembersInjector<CollectionMenuBottomSheetFragment> {
  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  private final Provider<UserPreferences> userPrefsProvider;

  public CollectionMenuBottomSheetFragment_MembersInjector(
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<UserPreferences> userPrefsProvider) {
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  public static MembersInjector<CollectionMenuBottomSheetFragment> create(
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<UserPreferences> userPrefsProvider) {
    return new CollectionMenuBottomSheetFragment_MembersInjector(firebaseAnalyticsManagerProvider, userPrefsProvider);
  }

  @Override
  public void injectMembers(CollectionMenuBottomSheetFragment instance) {
    // The analytics manager is assigned before user preferences. The two setters touch separate
    // fields, so neither result depends on this order.
    injectFirebaseAnalyticsManager(instance, firebaseAnalyticsManagerProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  public static void injectFirebaseAnalyticsManager(CollectionMenuBottomSheetFragment instance,
      FirebaseAnalyticsManager firebaseAnalyticsManager) {
    instance.firebaseAnalyticsManager = firebaseAnalyticsManager;
  }

  public static void injectUserPrefs(CollectionMenuBottomSheetFragment instance,
      UserPreferences userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
