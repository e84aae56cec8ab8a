package com.torberio.scoop.presentation.checkout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Only a holder for the two modules. The private constructor keeps it from being instantiated.
 */
public final class NewCheckoutViewModel_HiltModules {
  private NewCheckoutViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NewCheckoutViewModel.class)
    public abstract ViewModel binds(NewCheckoutViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true. The entry only marks the class as present in the key map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(NewCheckoutViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
