/*
 * Hands out the FirebaseAnalytics object that AnalyticsModule.INSTANCE produces, failing fast if
 * that producer yields null.
 */
package com.torberio.scoop.core.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvidesAnalyticsFactory implements Factory<FirebaseAnalytics> {
  @Override
  public FirebaseAnalytics get() {
    return providesAnalytics();
  }

  public static AnalyticsModule_ProvidesAnalyticsFactory create() {
    // Stateless factory, so create returns one shared instance instead of allocating.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseAnalytics providesAnalytics() {
    // Each call asks the module again; a null return throws NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.providesAnalytics());
  }

  /**
   * The holder class delays creating the single factory until create first needs it.
   */
  private static final class InstanceHolder {
    private static final AnalyticsModule_ProvidesAnalyticsFactory INSTANCE = new AnalyticsModule_ProvidesAnalyticsFactory();
  }
}
