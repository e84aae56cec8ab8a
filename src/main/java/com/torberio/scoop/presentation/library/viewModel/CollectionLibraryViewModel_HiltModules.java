/*
 * Registers CollectionLibraryViewModel in two class-keyed multibinding maps. BindsModule puts the
 * view model in as a ViewModel, and KeyModule puts in a constant true flag. Both share one
 * LazyClassKey, so the two entries stay matched by class.
 */
package com.torberio.scoop.presentation.library.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CollectionLibraryViewModel_HiltModules {
  private CollectionLibraryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CollectionLibraryViewModel.class)
    public abstract ViewModel binds(CollectionLibraryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CollectionLibraryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
