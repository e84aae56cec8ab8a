/*
 * Registers CatalogLibraryViewModel in Hilt's view model maps. KeyModule puts a true entry under
 * the view model's lazy class key, and BindsModule maps that same key to the view model as a
 * ViewModel. Private constructors keep the modules and their holder from being instantiated.
 */
package com.torberio.scoop.presentation.library.catalog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CatalogLibraryViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(CatalogLibraryViewModel.class)
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(CatalogLibraryViewModel.class)
    public abstract ViewModel binds(CatalogLibraryViewModel vm);

    private BindsModule() {
    }
  }

  private CatalogLibraryViewModel_HiltModules() {
  }
}
