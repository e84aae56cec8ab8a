/*
 * Declares the data binding for the layout_error layout: two bound views plus icon and message
 * variables whose setters a subclass implements. Each inflate and bind overload reaches
 * ViewDataBinding, passing R.layout.layout_error and, when none is given, the default binding
 * component. The library then creates the concrete binding. The getters return whatever the
 * setters last stored.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torberio.scoop.R;

public abstract class LayoutErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivErrorImage;

  @NonNull
  public final TextView txtErrorMessage;

  /**
   * Boxed so it can be null; the subclass writes it in setIcon.
   */
  @Bindable
  protected Integer mIcon;

  @Bindable
  protected String mMessage;

  protected LayoutErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivErrorImage, TextView txtErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivErrorImage = ivErrorImage;
    this.txtErrorMessage = txtErrorMessage;
  }

  /**
   * LayoutErrorBindingImpl stores the value in mIcon and schedules a rebind, so the image changes
   * on the next binding pass, not immediately.
   */
  public abstract void setIcon(@Nullable Integer icon);

  @Nullable
  public Integer getIcon() {
    return mIcon;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the library inflation, which handles attaching.
    return ViewDataBinding.<LayoutErrorBinding>inflateInternal(inflater, R.layout.layout_error, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutErrorBinding>inflateInternal(inflater, R.layout.layout_error, null, false, component);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view tree as layout_error and casts the library's result to this
    // type.
    return (LayoutErrorBinding)bind(component, view, R.layout.layout_error);
  }
}
