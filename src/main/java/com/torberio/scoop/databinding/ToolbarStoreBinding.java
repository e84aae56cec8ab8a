/*
 * Abstract data binding holder for the toolbar_store layout, exposing its app bar, collapsing
 * toolbar, toolbar and promo indicator as final fields. Every static inflate and bind method ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.toolbar_store, so the
 * data binding library builds the concrete subclass and fills these fields. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent() in its place.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lightsky.infiniteindicator.InfiniteIndicator;

import com.torberio.scoop.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ToolbarStoreBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Toolbar toolbarStore;

  @NonNull
  public final InfiniteIndicator viewPagerPromo;

  /**
   * Fields are assigned once here. _localFieldCount is the number of observable fields the
   * subclass tracks, and ToolbarStoreBindingImpl passes 0.
   */
  protected ToolbarStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, Toolbar toolbarStore,
      InfiniteIndicator viewPagerPromo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.toolbarStore = toolbarStore;
    this.viewPagerPromo = viewPagerPromo;
  }

  @NonNull
  public static ToolbarStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflater attaches the new view to root; root may be null only
    // when attachToRoot is false.
    return ViewDataBinding.<ToolbarStoreBinding>inflateInternal(inflater, R.layout.toolbar_store, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the layout params written on the XML root
    // are not turned into LayoutParams at this point.
    return ViewDataBinding.<ToolbarStoreBinding>inflateInternal(inflater, R.layout.toolbar_store, null, false, component);
  }

  public static ToolbarStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the toolbar_store layout id, hence the
    // cast.
    return (ToolbarStoreBinding)bind(component, view, R.layout.toolbar_store);
  }
}
