/*
 * Registers WishlistViewModel in two lazily class-keyed maps. Each map is installed into a
 * different component.
 */
package com.torberio.scoop.presentation.profile.wishlist.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WishlistViewModel_HiltModules {
  private WishlistViewModel_HiltModules() {
  }

  /**
   * Installed in ViewModelComponent, so the ViewModel map with the WishlistViewModel instance
   * lives at view-model scope. HiltViewModelMap tags the map this entry joins.
   */
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WishlistViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(WishlistViewModel vm);
  }

  /**
   * Installed in ActivityRetainedComponent, a longer-lived scope than ViewModelComponent. The
   * key-set marker is therefore visible before any view model component exists.
   */
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; the KeySet qualifier puts this entry in the map whose keys list the
     * available view models.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WishlistViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
