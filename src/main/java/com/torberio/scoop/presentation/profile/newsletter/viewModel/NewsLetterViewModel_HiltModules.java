/*
 * Adds NewsLetterViewModel to two maps keyed lazily by its class: one that binds the class as a
 * ViewModel, and one Boolean map whose entry marks the key as present.
 */
package com.torberio.scoop.presentation.profile.newsletter.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewsLetterViewModel_HiltModules {
  private NewsLetterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the NewsLetterViewModel key to the instance itself, seen as a ViewModel, without
     * writing a factory method.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NewsLetterViewModel.class)
    public abstract ViewModel binds(NewsLetterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always contributes true under the same class key, so the Boolean map's key set lists this
     * view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(NewsLetterViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
