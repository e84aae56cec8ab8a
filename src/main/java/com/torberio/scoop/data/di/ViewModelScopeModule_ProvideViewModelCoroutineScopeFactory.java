/*
 * Provides a CoroutineScope tied to a view model's lifecycle, built by ViewModelScopeModule from
 * Hilt's ViewModelLifecycle.
 */
package com.torberio.scoop.data.di;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ViewModelScopeModule_ProvideViewModelCoroutineScopeFactory implements Factory<CoroutineScope> {
  /**
   * Hilt binds ViewModelLifecycle only in the view model component, so this factory serves
   * bindings made there.
   */
  private final Provider<ViewModelLifecycle> lifecycleProvider;

  public ViewModelScopeModule_ProvideViewModelCoroutineScopeFactory(
      Provider<ViewModelLifecycle> lifecycleProvider) {
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public CoroutineScope get() {
    // The lifecycle is resolved per call; the module method decides how the scope reacts when the
    // view model is cleared.
    return provideViewModelCoroutineScope(lifecycleProvider.get());
  }

  public static ViewModelScopeModule_ProvideViewModelCoroutineScopeFactory create(
      Provider<ViewModelLifecycle> lifecycleProvider) {
    return new ViewModelScopeModule_ProvideViewModelCoroutineScopeFactory(lifecycleProvider);
  }

  public static CoroutineScope provideViewModelCoroutineScope(ViewModelLifecycle lifecycle) {
    return Preconditions.checkNotNullFromProvides(ViewModelScopeModule.INSTANCE.provideViewModelCoroutineScope(lifecycle));
  }
}
