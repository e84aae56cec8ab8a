/*
 * Registers ReaderFootnoteViewModel in two maps keyed by its class. BindsModule maps that key to
 * the view model typed as ViewModel, and KeyModule maps the same key to the constant true. Private
 * constructors keep all three classes from being instantiated.
 */
package com.torberio.scoop.presentation.reader.fragment.footnote.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReaderFootnoteViewModel_HiltModules {
  private ReaderFootnoteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReaderFootnoteViewModel.class)
    public abstract ViewModel binds(ReaderFootnoteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReaderFootnoteViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
