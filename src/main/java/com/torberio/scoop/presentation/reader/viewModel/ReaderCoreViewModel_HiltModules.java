/*
 * Adds ReaderCoreViewModel to two maps under one class key. BindsModule binds that key to the view
 * model typed as ViewModel, while KeyModule binds the same key to true. Neither the outer class
 * nor either module can be instantiated.
 */
package com.torberio.scoop.presentation.reader.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReaderCoreViewModel_HiltModules {
  private ReaderCoreViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReaderCoreViewModel.class)
    public abstract ViewModel binds(ReaderCoreViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReaderCoreViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
