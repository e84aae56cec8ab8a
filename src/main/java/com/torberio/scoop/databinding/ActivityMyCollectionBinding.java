/*
 * Abstract data-binding base for the activity_my_collection layout. It exposes five views as
 * fields: an app bar, the coordinator container, a tab layout, a toolbar and a view pager. There
 * are no binding variables. Every inflate and bind overload ends in a ViewDataBinding call keyed
 * by R.layout.activity_my_collection. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(), and those taking one are deprecated. A subclass
 * constructs it, passing the views it mapped from the inflated tree in constructor order.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torberio.scoop.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMyCollectionBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Set from whatever the subclass passes as the container; the concrete subclass passes slot 0,
   * the layout root.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final TabLayout tabCollection;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager vpCollection;

  /**
   * Argument order must match the subclass's call; the superclass is set up before any field is
   * assigned, and the values are stored without null checks.
   */
  protected ActivityMyCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, CoordinatorLayout container,
      TabLayout tabCollection, Toolbar toolbar, ViewPager vpCollection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.container = container;
    this.tabCollection = tabCollection;
    this.toolbar = toolbar;
    this.vpCollection = vpCollection;
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Recommended overload; fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching when attachToRoot is true, and
    // returns the typed binding for the new tree.
    return ViewDataBinding.<ActivityMyCollectionBinding>inflateInternal(inflater, R.layout.activity_my_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and leaves the tree detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.<ActivityMyCollectionBinding>inflateInternal(inflater, R.layout.activity_my_collection, null, false, component);
  }

  @NonNull
  public static ActivityMyCollectionBinding bind(@NonNull View view) {
    // Binds an already inflated activity_my_collection view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view was inflated from activity_my_collection.
    return (ActivityMyCollectionBinding)bind(component, view, R.layout.activity_my_collection);
  }
}
