/*
 * Base Application that owns the app-wide component and fills BaseApp's fields from it.
 * componentManager wraps a supplier that builds the component with an ApplicationContextModule
 * over this application. generatedComponent returns that component, and hiltInternalInject casts
 * it to BaseApp_GeneratedInjector to set the fields.
 */
package com.torberio.scoop.presentation;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BaseApp extends Application implements GeneratedComponentManagerHolder {
  public boolean injected = false;

  /**
   * Builds the singleton component on the first generatedComponent() call and keeps it.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // Hilt_BaseApp.this is the running application, so the context module is given the
      // application context.
      return DaggerBaseApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_BaseApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager()
  {
    return componentManager;
  }

  @Override
  public final Object generatedComponent()
  {
    return this.componentManager().generatedComponent();
  }

  /**
   * Fields are injected before super.onCreate runs, so the application's own onCreate sees them.
   */
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  public void hiltInternalInject() {
    if (!injected) {
      // The flag is set before the injection call, so any later call to hiltInternalInject returns
      // without injecting again.
      injected = true;
      ((BaseApp_GeneratedInjector) generatedComponent()).injectBaseApp(UnsafeCasts.<BaseApp>unsafeCast(this));
    }
  }
}
