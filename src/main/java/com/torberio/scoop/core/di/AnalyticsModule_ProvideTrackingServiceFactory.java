/*
 * Supplies the dependency graph with the TrackingService that AnalyticsModule.INSTANCE builds, and
 * refuses a null result.
 */
package com.torberio.scoop.core.di;

import com.torberio.scoop.core.tracker.TrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideTrackingServiceFactory implements Factory<TrackingService> {
  @Override
  public TrackingService get() {
    return provideTrackingService();
  }

  public static AnalyticsModule_ProvideTrackingServiceFactory create() {
    // No fields means every caller can share one factory, so create returns the holder's single
    // instance rather than a new one.
    return InstanceHolder.INSTANCE;
  }

  public static TrackingService provideTrackingService() {
    // The module method is called again on every request; a null return becomes a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideTrackingService());
  }

  /**
   * Lazy holder: its field is set once, when the class first loads on the first call to create.
   */
  private static final class InstanceHolder {
    private static final AnalyticsModule_ProvideTrackingServiceFactory INSTANCE = new AnalyticsModule_ProvideTrackingServiceFactory();
  }
}
