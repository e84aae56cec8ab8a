/*
 * Fills the user preferences and tracking service fields of a DetailProductActivity from two
 * providers. injectMembers pulls one value from each provider per call and hands it to a static
 * setter, which other code can also call directly to set a single field.
 */
package com.torberio.scoop.presentation.detailProduct;

import com.torberio.scoop.core.analytics.TrackingServiceOld;
import com.torberio.scoop.data.utils.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailProductActivity_MembersInjector implements MembersInjector<DetailProductActivity> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<TrackingServiceOld> trackingServiceProvider;

  public DetailProductActivity_MembersInjector(Provider<UserPreferences> userPreferencesProvider,
      Provider<TrackingServiceOld> trackingServiceProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  public static MembersInjector<DetailProductActivity> create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<TrackingServiceOld> trackingServiceProvider) {
    return new DetailProductActivity_MembersInjector(userPreferencesProvider, trackingServiceProvider);
  }

  /**
   * Sets preferences before the tracking service, calling each provider's get once per injected
   * activity.
   */
  @Override
  public void injectMembers(DetailProductActivity instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
  }

  /**
   * Writes straight to the field, so the field must be visible within this package and not
   * private.
   */
  public static void injectUserPreferences(DetailProductActivity instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectTrackingService(DetailProductActivity instance,
      TrackingServiceOld trackingService) {
    instance.trackingService = trackingService;
  }
}
