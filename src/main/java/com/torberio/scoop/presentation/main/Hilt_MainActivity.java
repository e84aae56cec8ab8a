package com.torberio.scoop.presentation.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.ActivityContextListener;

public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a thread reading without the lock sees a fully built manager.
   */
  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_MainActivity() {
    addOnContextAvailableListener(new ActivityContextListener((MainActivity) this, 19));
  }

  @Override
  public final Object generatedComponent()
  {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager()
  {
    // The lock is taken only while unset and re-checked inside, so one manager exists.
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = new ActivityComponentManager(this);
        }
      }
    }

    return activityComponentManager;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    componentManager().initSavedStateHandleHolders();
  }

  @Override public final void onDestroy() {
    super.onDestroy();
    // Cleared only after super.onDestroy returns.
    componentManager().clearSavedStateHandleHolders();
  }

  @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory remains the fallback for view models the component does not provide.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
