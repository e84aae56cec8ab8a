package com.torberio.scoop.presentation.auth.register;

import com.torberio.scoop.core.analytics.TrackingServiceOld;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets RegisterActivity's trackingService after construction. The field is assigned directly, so
 * it must stay non-private.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<TrackingServiceOld> trackingServiceProvider;

  public RegisterActivity_MembersInjector(Provider<TrackingServiceOld> trackingServiceProvider) {
    this.trackingServiceProvider = trackingServiceProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<TrackingServiceOld> trackingServiceProvider) {
    return new RegisterActivity_MembersInjector(trackingServiceProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // Each injection asks the provider again, so a re-injected activity receives whatever the
    // provider returns at that time.
    injectTrackingService(instance, trackingServiceProvider.get());
  }

  // Static so callers can set the field with a chosen instance.
  public static void injectTrackingService(RegisterActivity instance,
      TrackingServiceOld trackingService) {
    instance.trackingService = trackingService;
  }
}
