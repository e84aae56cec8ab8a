/*
 * Supplies a String, the value returned by AppModule.INSTANCE.provideBaseUrlEbooksGramedia, to the
 * dependency graph and rejects null.
 */
package com.torberio.scoop.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBaseUrlEbooksGramediaFactory implements Factory<String> {
  @Override
  public String get() {
    return provideBaseUrlEbooksGramedia();
  }

  public static AppModule_ProvideBaseUrlEbooksGramediaFactory create() {
    // No state is held, so create returns one shared factory.
    return InstanceHolder.INSTANCE;
  }

  public static String provideBaseUrlEbooksGramedia() {
    // The module method runs on each request; a null value throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBaseUrlEbooksGramedia());
  }

  /**
   * Holds the single factory, built lazily when create is first called.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideBaseUrlEbooksGramediaFactory INSTANCE = new AppModule_ProvideBaseUrlEbooksGramediaFactory();
  }
}
