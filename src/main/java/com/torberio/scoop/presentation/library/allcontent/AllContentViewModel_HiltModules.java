/*
 * Registers AllContentViewModel in Hilt's view model maps. KeyModule puts a true entry under the
 * view model's lazy class key, and BindsModule maps that same key to the view model as a
 * ViewModel. Private constructors stop any of the three classes from being instantiated.
 */
package com.torberio.scoop.presentation.library.allcontent;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AllContentViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(AllContentViewModel.class)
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
    @LazyClassKey(AllContentViewModel.class)
    public abstract ViewModel binds(AllContentViewModel vm);

    private BindsModule() {
    }
  }

  private AllContentViewModel_HiltModules() {
  }
}
