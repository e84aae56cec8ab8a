/*
 * Abstract binding type for the premium store layout; all inflate and bind overloads end in
 * ViewDataBinding's helpers with the layout's id. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one, so
 * only those two call the library.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torberio.scoop.R;

/**
 * Abstract data binding for R.layout.activity_premium_store. It binds only the root view.
 */
public abstract class ActivityPremiumStoreBinding extends ViewDataBinding {
  /**
   * Subclasses hand their root view and their count of observed local fields straight to
   * ViewDataBinding.
   */
  protected ActivityPremiumStoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPremiumStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPremiumStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot passes through, so with true and a non-null root the inflated tree is added to
    // root.
    return ViewDataBinding.<ActivityPremiumStoreBinding>inflateInternal(inflater, R.layout.activity_premium_store, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPremiumStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPremiumStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root itself.
    return ViewDataBinding.<ActivityPremiumStoreBinding>inflateInternal(inflater, R.layout.activity_premium_store, null, false, component);
  }

  @NonNull
  public static ActivityPremiumStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPremiumStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The library helper returns a ViewDataBinding, hence the cast to this type.
    return (ActivityPremiumStoreBinding)bind(component, view, R.layout.activity_premium_store);
  }
}
