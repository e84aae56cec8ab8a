/*
 * Fills three fields of a LibraryCollectionFragment: a FirebaseAnalyticsManager, a
 * TrackingServiceOld and UserPreferences. The providers are stored at construction, and
 * injectMembers asks each for a value and passes it to a static setter that writes the field
 * directly. Because of those direct writes, the three fields must be visible from this package
 * rather than private. The static setters can also be called on their own to set a single field.
 */
package com.torberio.scoop.presentation.library.fragment.collection;

import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager;
import com.torberio.scoop.core.analytics.TrackingServiceOld;
import com.torberio.scoop.data.utils.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryCollectionFragment_MembersInjector implements MembersInjector<LibraryCollectionFragment> {
  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  private final Provider<TrackingServiceOld> trackingServiceProvider;

  private final Provider<UserPreferences> userPrefProvider;

  public LibraryCollectionFragment_MembersInjector(
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<TrackingServiceOld> trackingServiceProvider,
      Provider<UserPreferences> userPrefProvider) {
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.userPrefProvider = userPrefProvider;
  }

  /**
   * Does the same as the constructor, but the declared return type hides the concrete injector
   * class from callers.
   */
  public static MembersInjector<LibraryCollectionFragment> create(
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<TrackingServiceOld> trackingServiceProvider,
      Provider<UserPreferences> userPrefProvider) {
    return new LibraryCollectionFragment_MembersInjector(firebaseAnalyticsManagerProvider, trackingServiceProvider, userPrefProvider);
  }

  @Override
  public void injectMembers(LibraryCollectionFragment instance) {
    // Each get() runs at injection time in this order: analytics, then tracking, then preferences.
    // A provider that throws therefore leaves every field after it unset.
    injectFirebaseAnalyticsManager(instance, firebaseAnalyticsManagerProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
    injectUserPref(instance, userPrefProvider.get());
  }

  public static void injectFirebaseAnalyticsManager(LibraryCollectionFragment instance,
      FirebaseAnalyticsManager firebaseAnalyticsManager) {
    instance.firebaseAnalyticsManager = firebaseAnalyticsManager;
  }

  public static void injectTrackingService(LibraryCollectionFragment instance,
      TrackingServiceOld trackingService) {
    instance.trackingService = trackingService;
  }

  public static void injectUserPref(LibraryCollectionFragment instance, UserPreferences userPref) {
    // A plain assignment, so a later call with another UserPreferences replaces the earlier one on
    // the same fragment.
    instance.userPref = userPref;
  }
}
