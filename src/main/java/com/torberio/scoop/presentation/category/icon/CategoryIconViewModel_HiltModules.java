package com.torberio.scoop.presentation.category.icon;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CategoryIconViewModel_HiltModules {
  private CategoryIconViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds CategoryIconViewModel to the ViewModel map under a lazily resolved class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CategoryIconViewModel.class)
    public abstract ViewModel binds(CategoryIconViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only records the class key; it holds no other data.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CategoryIconViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
