/*
 * Registers DiscoverBookViewModel with Hilt's view model lookup through two Dagger modules that
 * share the same class key. BindsModule, installed in ViewModelComponent, puts the view model into
 * the ViewModel binding map. KeyModule, installed in ActivityRetainedComponent, adds a true entry
 * under that key to the key set, so the class is known before any view model is created.
 */
package com.torberio.scoop.presentation.discovery.item.book;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DiscoverBookViewModel_HiltModules {
  /**
   * Private constructor, because the class only groups the nested modules and is never
   * instantiated.
   */
  private DiscoverBookViewModel_HiltModules() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DiscoverBookViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(DiscoverBookViewModel vm);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DiscoverBookViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
