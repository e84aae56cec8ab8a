/*
 * Creates the singleton component: get() puts an ApplicationContextModule wrapping the held
 * Hilt_BaseApp and a SingletonModule on a SingletonComponentBuilder, then passes both modules to a
 * new SingletonCImpl. Nothing is cached here, so each get() call yields a separate component.
 */
package com.torberio.scoop;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

import unnamed.SingletonComponentBuilder;
import unnamed.SingletonComponentFactory;
import unnamed.SingletonModule;

public final class ApplicationComponentSupplier implements ComponentSupplier {
  public final Hilt_BaseApp application;

  public ApplicationComponentSupplier(Hilt_BaseApp application) {
    this.application = application;
  }

  @Override
  public Object get() {
    SingletonComponentBuilder builder = SingletonComponentFactory.builder();
    ApplicationContextModule module = new ApplicationContextModule(application);
    // checkNotNull throws on a null module before the field is assigned, so the builder
    // requirement check that follows always sees a set field.
    Preconditions.checkBuilderRequirement(builder.applicationContextModule = Preconditions.checkNotNull(module), ApplicationContextModule.class);
    // The module has a default constructor, so it is created when not supplied.
    SingletonModule singletonModule = builder.singletonModule;
    if (singletonModule == null) {
      singletonModule = new SingletonModule();
      builder.singletonModule = singletonModule;
    }
    return new DaggerBaseApp_HiltComponents_SingletonC$SingletonCImpl(builder.applicationContextModule, singletonModule);
  }
}
