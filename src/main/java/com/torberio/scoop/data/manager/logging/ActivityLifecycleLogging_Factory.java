/*
 * Creates ActivityLifecycleLogging objects for Dagger, giving each one a FragmentLifecycleLogging
 * taken from a provider; get() resolves that provider and passes the result to newInstance, which
 * calls the constructor.
 */
package com.torberio.scoop.data.manager.logging;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityLifecycleLogging_Factory implements Factory<ActivityLifecycleLogging> {
  private final Provider<FragmentLifecycleLogging> fragmentLifecycleLoggingProvider;

  public ActivityLifecycleLogging_Factory(
      Provider<FragmentLifecycleLogging> fragmentLifecycleLoggingProvider) {
    this.fragmentLifecycleLoggingProvider = fragmentLifecycleLoggingProvider;
  }

  @Override
  public ActivityLifecycleLogging get() {
    // Every call builds a new ActivityLifecycleLogging; whether they share one
    // FragmentLifecycleLogging depends on the provider given to create().
    return newInstance(fragmentLifecycleLoggingProvider.get());
  }

  public static ActivityLifecycleLogging_Factory create(
      Provider<FragmentLifecycleLogging> fragmentLifecycleLoggingProvider) {
    return new ActivityLifecycleLogging_Factory(fragmentLifecycleLoggingProvider);
  }

  public static ActivityLifecycleLogging newInstance(
      FragmentLifecycleLogging fragmentLifecycleLogging) {
    return new ActivityLifecycleLogging(fragmentLifecycleLogging);
  }
}
