/*
 * Registers CollectionItemViewModel with Hilt through two Dagger modules keyed by its class.
 * KeyModule, installed in ActivityRetainedComponent, adds a true marker to the HiltViewModelMap
 * key set. BindsModule, installed in ViewModelComponent, maps the same class key to the ViewModel
 * instance.
 */
package com.torberio.scoop.presentation.library.item;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CollectionItemViewModel_HiltModules {
  private CollectionItemViewModel_HiltModules() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CollectionItemViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
       return true;
    }
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CollectionItemViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(CollectionItemViewModel vm);
  }
}
