/*
 * Fills four fields of an existing ReaderActivity: user preferences, a Firebase analytics manager,
 * an internal analytics manager and a tracking service. Each dependency has its own provider
 * field. injectMembers pulls one value from each provider and passes it to a matching static
 * setter that assigns the activity's field directly. The static setters can also be called alone
 * with ready-made values, which leaves the other fields untouched.
 */
package com.torberio.scoop.presentation.reader;

import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager;
import com.torberio.scoop.data.manager.analytics.InternalAnalyticsManager;
import com.torberio.scoop.core.analytics.TrackingServiceOld;
import com.torberio.scoop.data.utils.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReaderActivity_MembersInjector implements MembersInjector<ReaderActivity> {
  /**
   * Each provider is queried only inside injectMembers, not when this injector is built.
   */
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  private final Provider<InternalAnalyticsManager> internalAnalyticsManagerProvider;

  private final Provider<TrackingServiceOld> trackingServiceProvider;

  public ReaderActivity_MembersInjector(Provider<UserPreferences> userPreferencesProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<InternalAnalyticsManager> internalAnalyticsManagerProvider,
      Provider<TrackingServiceOld> trackingServiceProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
    this.internalAnalyticsManagerProvider = internalAnalyticsManagerProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  /**
   * Static entry point that gives the same result as the constructor. The parameter order matches
   * the fields and the constructor.
   */
  public static MembersInjector<ReaderActivity> create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<InternalAnalyticsManager> internalAnalyticsManagerProvider,
      Provider<TrackingServiceOld> trackingServiceProvider) {
    return new ReaderActivity_MembersInjector(userPreferencesProvider, firebaseAnalyticsManagerProvider, internalAnalyticsManagerProvider, trackingServiceProvider);
  }

  @Override
  public void injectMembers(ReaderActivity instance) {
    // Fields are filled in a fixed order: preferences, Firebase analytics, internal analytics,
    // then tracking. If a provider throws, the fields before it stay set and the later ones are
    // not assigned.
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectFirebaseAnalyticsManager(instance, firebaseAnalyticsManagerProvider.get());
    injectInternalAnalyticsManager(instance, internalAnalyticsManagerProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
  }

  /**
   * Writes the field directly, so ReaderActivity.userPreferences must be non-private and reachable
   * from this package; the same holds for each setter below.
   */
  public static void injectUserPreferences(ReaderActivity instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  /**
   * Assigns the Firebase analytics manager passed in, replacing any value already in the field.
   */
  public static void injectFirebaseAnalyticsManager(ReaderActivity instance,
      FirebaseAnalyticsManager firebaseAnalyticsManager) {
    instance.firebaseAnalyticsManager = firebaseAnalyticsManager;
  }

  /**
   * Assigns the internal analytics manager passed in, replacing any value already in the field.
   */
  public static void injectInternalAnalyticsManager(ReaderActivity instance,
      InternalAnalyticsManager internalAnalyticsManager) {
    instance.internalAnalyticsManager = internalAnalyticsManager;
  }

  /**
   * Assigns the tracking service passed in, replacing any value already in the field.
   */
  public static void injectTrackingService(ReaderActivity instance,
      TrackingServiceOld trackingService) {
    instance.trackingService = trackingService;
  }
}
