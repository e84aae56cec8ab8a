/*
 * Adds SubscriptionViewModel to a lazily class-keyed ViewModel map and puts a true marker under
 * the same key in a Boolean map. The marker's key set then lists this view model.
 */
package com.torberio.scoop.presentation.profile.subscription.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubscriptionViewModel_HiltModules {
  private SubscriptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the SubscriptionViewModel class key to the instance, typed as ViewModel, through a
     * binding rather than a factory method.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SubscriptionViewModel.class)
    public abstract ViewModel binds(SubscriptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; only the presence of the class key matters to the map that collects it.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SubscriptionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
