/*
 * Fills the trackingService field of an existing WishlistActivity. injectMembers takes a
 * TrackingServiceOld from the provider and hands it to the static setter, which assigns the field
 * directly.
 */
package com.torberio.scoop.presentation.profile.wishlist;

import com.torberio.scoop.core.analytics.TrackingServiceOld;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WishlistActivity_MembersInjector implements MembersInjector<WishlistActivity> {
  private final Provider<TrackingServiceOld> trackingServiceProvider;

  public WishlistActivity_MembersInjector(
      Provider<TrackingServiceOld> trackingServiceProvider) {
    this.trackingServiceProvider = trackingServiceProvider;
  }

  public static MembersInjector<WishlistActivity> create(
      Provider<TrackingServiceOld> trackingServiceProvider) {
    return new WishlistActivity_MembersInjector(trackingServiceProvider);
  }

  @Override
  public void injectMembers(WishlistActivity instance) {
    // The provider is queried on every injection, so repeated calls on the same activity overwrite
    // the field with whatever the provider returns then.
    injectTrackingService(instance, trackingServiceProvider.get());
  }

  /**
   * Writes the field directly, so WishlistActivity.trackingService must be non-private and
   * reachable from this package. The setter is static so an instance can be passed in without a
   * provider.
   */
  public static void injectTrackingService(WishlistActivity instance,
      TrackingServiceOld trackingService) {
    instance.trackingService = trackingService;
  }
}
