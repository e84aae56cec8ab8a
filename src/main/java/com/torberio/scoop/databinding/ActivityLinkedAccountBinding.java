/*
 * Abstract data-binding base for the activity_linked_account layout, exposing a single
 * RecyclerView field and no binding variables. Each inflate and bind overload ends in a
 * ViewDataBinding call with R.layout.activity_linked_account. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(), and those taking one are deprecated. A
 * subclass creates instances through the protected constructor, passing the RecyclerView it mapped
 * from the inflated tree.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.R;

public abstract class ActivityLinkedAccountBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from whatever view the subclass passes in; not checked for null.
   */
  @NonNull
  public final RecyclerView rvLinkedAccount;

  /**
   * The superclass records the binding component, root and local field count before the field is
   * stored.
   */
  protected ActivityLinkedAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvLinkedAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLinkedAccount = rvLinkedAccount;
  }

  @NonNull
  public static ActivityLinkedAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Recommended overload; supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLinkedAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it when attachToRoot is true, and
    // returns the binding typed by the explicit type argument.
    return ViewDataBinding.<ActivityLinkedAccountBinding>inflateInternal(inflater, R.layout.activity_linked_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLinkedAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the returned tree has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLinkedAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityLinkedAccountBinding>inflateInternal(inflater, R.layout.activity_linked_account, null, false, component);
  }

  @NonNull
  public static ActivityLinkedAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLinkedAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves the binding for this layout ID on a view that is already
    // inflated. The cast holds only for views from activity_linked_account.
    return (ActivityLinkedAccountBinding)bind(component, view, R.layout.activity_linked_account);
  }
}
