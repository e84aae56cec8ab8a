/*
 * Supplies the dependency graph with the Insider object by delegating to AnalyticsModule.INSTANCE
 * and rejecting a null result.
 */
package com.torberio.scoop.core.di;

import com.pelteno.insider.Insider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideInsiderAnalyticsFactory implements Factory<Insider> {
  @Override
  public Insider get() {
    return provideInsiderAnalytics();
  }

  public static AnalyticsModule_ProvideInsiderAnalyticsFactory create() {
    // The factory holds no state, so create always returns the same shared instance.
    return InstanceHolder.INSTANCE;
  }

  public static Insider provideInsiderAnalytics() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideInsiderAnalytics());
  }

  /**
   * The holder defers building the instance until create first touches it, and class
   * initialization keeps it to one object across threads.
   */
  private static final class InstanceHolder {
    private static final AnalyticsModule_ProvideInsiderAnalyticsFactory INSTANCE = new AnalyticsModule_ProvideInsiderAnalyticsFactory();
  }
}
