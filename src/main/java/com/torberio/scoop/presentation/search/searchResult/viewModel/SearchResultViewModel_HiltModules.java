/*
 * Registers SearchResultViewModel with Hilt's view model maps under its class key. KeyModule,
 * installed in ActivityRetainedComponent, adds a true entry to the HiltViewModelMap key set.
 * BindsModule, installed in ViewModelComponent, maps the same key to the concrete view model bound
 * as ViewModel. The key set therefore lives in the activity-retained component and the instance
 * binding in the view model component.
 */
package com.torberio.scoop.presentation.search.searchResult.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchResultViewModel_HiltModules {
  private SearchResultViewModel_HiltModules() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SearchResultViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SearchResultViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(SearchResultViewModel vm);

    private BindsModule() {
    }
  }
}
