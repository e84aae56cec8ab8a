/*
 * Declares the views and the single Partner variable of the linked account item layout, plus the
 * static factories that create its binding. Every inflate and bind overload passes
 * R.layout.item_linked_account to a ViewDataBinding helper and casts the result to this type. The
 * non-deprecated overloads only add DataBindingUtil's default component. Subclasses implement
 * setPartner, and getPartner only returns mPartner, so it reflects whatever the implementation
 * stored.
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
import com.torberio.scoop.data.remote.model.partner.Partner;

public abstract class ItemLinkedAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAccountConnected;

  @NonNull
  public final ImageView ivAccountLogo;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvConnectAccount;

  /**
   * Null until a partner is set. The implementation treats a null partner as not connected.
   */
  @Bindable
  protected Partner mPartner;

  /**
   * Takes the four views already resolved by the caller and stores them unchanged. The connected
   * icon and the connect label are separate views, so their visibilities can be set independently.
   */
  protected ItemLinkedAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAccountConnected, ImageView ivAccountLogo, TextView tvAccountName,
      TextView tvConnectAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAccountConnected = ivAccountConnected;
    this.ivAccountLogo = ivAccountLogo;
    this.tvAccountName = tvAccountName;
    this.tvConnectAccount = tvConnectAccount;
  }

  public abstract void setPartner(@Nullable Partner partner);

  @Nullable
  public Partner getPartner() {
    return mPartner;
  }

  @NonNull
  public static ItemLinkedAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLinkedAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout params to the inflated layout, and it receives the layout only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemLinkedAccountBinding>inflateInternal(inflater, R.layout.item_linked_account, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLinkedAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLinkedAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and without params from a container.
    return ViewDataBinding.<ItemLinkedAccountBinding>inflateInternal(inflater, R.layout.item_linked_account, null, false, component);
  }

  public static ItemLinkedAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLinkedAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_linked_account for the cast to this type to hold at runtime.
    return (ItemLinkedAccountBinding)bind(component, view, R.layout.item_linked_account);
  }
}
