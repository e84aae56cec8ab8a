/*
 * Creates FragmentLifecycleLogging objects for Dagger through its no-argument constructor; having
 * no dependencies or state, the factory itself is one shared instance.
 */
package com.torberio.scoop.data.manager.logging;

import dagger.internal.Factory;

public final class FragmentLifecycleLogging_Factory implements Factory<FragmentLifecycleLogging> {
  @Override
  public FragmentLifecycleLogging get() {
    return newInstance();
  }

  public static FragmentLifecycleLogging_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FragmentLifecycleLogging newInstance() {
    return new FragmentLifecycleLogging();
  }

  /**
   * Initialized by the JVM on first use of create(), so the shared factory is built lazily.
   */
  private static final class InstanceHolder {
    private static final FragmentLifecycleLogging_Factory INSTANCE = new FragmentLifecycleLogging_Factory();
  }
}
