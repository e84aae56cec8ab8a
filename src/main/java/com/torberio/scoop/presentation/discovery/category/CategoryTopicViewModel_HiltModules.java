/*
 * Registers CategoryTopicViewModel in two Dagger maps keyed by its class through LazyClassKey: one
 * binds the view model as a ViewModel, the other holds a true flag.
 */
package com.torberio.scoop.presentation.discovery.category;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CategoryTopicViewModel_HiltModules {
  private CategoryTopicViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CategoryTopicViewModel.class)
    public abstract ViewModel binds(CategoryTopicViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the value true, so the map has an entry for this class.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CategoryTopicViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
