/*
 * Declares the typed surface of the store screen's data binding: public fields for its two
 * coordinator layouts, progress overlay, store list and search view, plus a bindable view model.
 * The class is abstract; setViewModel and the rebinding logic live in a subclass, and every
 * inflate and bind overload hands off to the data-binding library, which creates the concrete
 * binding for the activity_store layout. Overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.R;
import com.torberio.scoop.presentation.store.StoreViewModel;
import com.lapism.searchview.widget.SearchView;

public abstract class ActivityStoreBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout activityStoreFront;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final RecyclerView rvStoreFront;

  @NonNull
  public final SearchView searchView;

  /**
   * Holds the view model last passed to setViewModel; getViewModel returns it, and it is null
   * until one is set.
   */
  @Bindable
  protected StoreViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected ActivityStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout activityStoreFront, RelativeLayout layoutProgress, CoordinatorLayout parent,
      RecyclerView rvStoreFront, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityStoreFront = activityStoreFront;
    this.layoutProgress = layoutProgress;
    this.parent = parent;
    this.rvStoreFront = rvStoreFront;
    this.searchView = searchView;
  }

  public abstract void setViewModel(@Nullable StoreViewModel viewModel);

  @Nullable
  public StoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreBinding>inflateInternal(inflater, R.layout.activity_store, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreBinding>inflateInternal(inflater, R.layout.activity_store, null, false, component);
  }

  public static ActivityStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library producing an ActivityStoreBinding for the activity_store
    // layout.
    return (ActivityStoreBinding)bind(component, view, R.layout.activity_store);
  }
}
