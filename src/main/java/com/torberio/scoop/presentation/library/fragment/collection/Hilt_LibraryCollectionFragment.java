package com.torberio.scoop.presentation.library.fragment.collection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LibraryCollectionFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so callers skipping the lock see a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public boolean disableGetContextFix = false;

  public final Object componentLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean injected = false;

  @Override
  public final Object generatedComponent()
  {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager()
  {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }

    return componentManager;
  }

  @Override
  public final Context getContext()
  {
    // Detached: null, unless the fix is disabled; then a wrapper from an earlier attach may be
    // returned.
    if ((super.getContext() == null) && (!disableGetContextFix)) {
      return null;
    }

    ensureHiltComponentManager();
    return contextWrapper;
  }

  public final void ensureHiltComponentManager()
  {
    // Built once; later calls keep the first wrapper and the flag read from that same context.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
  {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped for this fragment instead of the bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override public final void onAttach(Context context) {
    super.onAttach(context);
    ensureHiltComponentManager();
    // Both overloads can run for one attach; setting the flag first keeps injection to one call,
    // even if it throws.
    if (!injected) {
      injected = true;
      ((LibraryCollectionFragment_GeneratedInjector) generatedComponent()).injectLibraryCollectionFragment(UnsafeCasts.<LibraryCollectionFragment>unsafeCast(this));
    }
  }

  @Override public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Re-attaching to a different activity fails here, so the fragment must not be retained.
    Preconditions.checkState(wrappedActivity == null
        || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureHiltComponentManager();
    if (!injected) {
      injected = true;
      ((LibraryCollectionFragment_GeneratedInjector) generatedComponent()).injectLibraryCollectionFragment(UnsafeCasts.<LibraryCollectionFragment>unsafeCast(this));
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
