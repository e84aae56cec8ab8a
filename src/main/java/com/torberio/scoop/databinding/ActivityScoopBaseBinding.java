/*
 * Abstract binding type for the base drawer layout, exposing three of its views as final fields
 * that the subclass constructor sets once. Every inflate and bind overload ends in
 * ViewDataBinding's helpers with the activity_scoop_base layout id. The overloads without a
 * component fill in DataBindingUtil's default and delegate to the deprecated ones that take one.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.torberio.scoop.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Abstract data binding for R.layout.activity_scoop_base: the drawer, the frame that screens
 * inflate their content into, and the navigation view.
 */
public abstract class ActivityScoopBaseBinding extends ViewDataBinding {
  /**
   * The layout's root view; the concrete class clears its tag and registers the binding on it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final NavigationView navigationView;

  /**
   * The views arrive already mapped from the layout by the subclass, so the fields are set before
   * any caller holds the binding.
   */
  protected ActivityScoopBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, FrameLayout frameLayout, NavigationView navigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.frameLayout = frameLayout;
    this.navigationView = navigationView;
  }

  @NonNull
  public static ActivityScoopBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScoopBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root.
    return ViewDataBinding.<ActivityScoopBaseBinding>inflateInternal(inflater, R.layout.activity_scoop_base, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScoopBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScoopBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityScoopBaseBinding>inflateInternal(inflater, R.layout.activity_scoop_base, null, false, component);
  }

  @NonNull
  public static ActivityScoopBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScoopBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper returns a ViewDataBinding, hence the cast.
    return (ActivityScoopBaseBinding)bind(component, view, R.layout.activity_scoop_base);
  }
}
