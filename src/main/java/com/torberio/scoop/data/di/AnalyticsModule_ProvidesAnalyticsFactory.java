/*
 * Supplies the FirebaseAnalytics object for Dagger by delegating to the AnalyticsModule
 * singleton's providesAnalytics method and rejecting a null result; with no state, one shared
 * factory serves every caller.
 */
package com.torberio.scoop.data.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvidesAnalyticsFactory implements Factory<FirebaseAnalytics> {
  @Override
  public FirebaseAnalytics get() {
    return providesAnalytics();
  }

  public static AnalyticsModule_ProvidesAnalyticsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseAnalytics providesAnalytics() {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.providesAnalytics());
  }

  /**
   * The JVM initializes this holder, and with it the single factory, only on the first call to
   * create().
   */
  private static final class InstanceHolder {
    private static final AnalyticsModule_ProvidesAnalyticsFactory INSTANCE = new AnalyticsModule_ProvidesAnalyticsFactory();
  }
}
