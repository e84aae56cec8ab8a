/*
 * Declares the bound views and the single Token variable of the credit card item layout, together
 * with the static factories that create its binding. Each inflate and bind overload passes
 * R.layout.item_credit_card to a ViewDataBinding helper and casts the result to this type. The
 * non-deprecated overloads only add DataBindingUtil's default component. Subclasses implement
 * setToken, and getToken only returns mToken, so it reflects whatever the implementation stored.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torberio.scoop.R;
import com.torberio.scoop.data.remote.model.payment.Token;

public abstract class ItemCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvCreditCard;

  @NonNull
  public final AppCompatImageView ivCardLogo;

  @NonNull
  public final TextView tvCardNumber;

  /**
   * Written by the subclass's setToken. It stays null until a token is set, and getToken reports
   * that null as it is.
   */
  @Bindable
  protected Token mToken;

  /**
   * The caller resolves the views; the constructor only stores them and passes _localFieldCount
   * straight to ViewDataBinding.
   */
  protected ItemCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvCreditCard, AppCompatImageView ivCardLogo, TextView tvCardNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCreditCard = cvCreditCard;
    this.ivCardLogo = ivCardLogo;
    this.tvCardNumber = tvCardNumber;
  }

  public abstract void setToken(@Nullable Token token);

  @Nullable
  public Token getToken() {
    return mToken;
  }

  @NonNull
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout params to the inflated layout, and it receives the layout only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemCreditCardBinding>inflateInternal(inflater, R.layout.item_credit_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's root gets no layout params from a container until
    // it is added to one.
    return ViewDataBinding.<ItemCreditCardBinding>inflateInternal(inflater, R.layout.item_credit_card, null, false, component);
  }

  public static ItemCreditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreditCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_credit_card for the cast to hold.
    return (ItemCreditCardBinding)bind(component, view, R.layout.item_credit_card);
  }
}
