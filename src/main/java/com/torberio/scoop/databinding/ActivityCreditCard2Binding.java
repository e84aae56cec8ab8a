/*
 * Declares the data binding for the activity_credit_card_2 layout. The final fields hold its views
 * and the binding of the included error layout. The bindable fields hold a credit card view model,
 * an error drawable id and an error message for the layout's expressions. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to their deprecated
 * counterparts, which let ViewDataBinding create the binding object for the layout id. The three
 * abstract setters decide how those variables are stored, and the getters only read the fields
 * back.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.R;
import com.torberio.scoop.presentation.creditCard.CreditCardViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityCreditCard2Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final RecyclerView rvCreditCard;

  @NonNull
  public final Toolbar toolbarCC;

  @NonNull
  public final TextView tvAddCreditCard;

  @NonNull
  public final WebView webView;

  @Bindable
  protected CreditCardViewModel mViewModel;

  /**
   * Boxed Integer, so it can hold null, which the getter returns until the field is assigned.
   */
  @Bindable
  protected Integer mErrorDrawable;

  @Bindable
  protected String mErrorMessage;

  protected ActivityCreditCard2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, LayoutErrorBinding layoutError, RecyclerView rvCreditCard,
      Toolbar toolbarCC, TextView tvAddCreditCard, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.layoutError = layoutError;
    // Links layoutError to this binding as its container, so the included layout is updated as
    // part of this binding rather than on its own.
    setContainedBinding(this.layoutError);
    this.rvCreditCard = rvCreditCard;
    this.toolbarCC = toolbarCC;
    this.tvAddCreditCard = tvAddCreditCard;
    this.webView = webView;
  }

  /**
   * Left abstract, so the binding object built for the layout decides how the value is stored and
   * applied; getViewModel only returns mViewModel.
   */
  public abstract void setViewModel(@Nullable CreditCardViewModel viewModel);

  @Nullable
  public CreditCardViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setErrorDrawable(@Nullable Integer errorDrawable);

  @Nullable
  public Integer getErrorDrawable() {
    return mErrorDrawable;
  }

  public abstract void setErrorMessage(@Nullable String errorMessage);

  @Nullable
  public String getErrorMessage() {
    return mErrorMessage;
  }

  @NonNull
  public static ActivityCreditCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCreditCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the binding object for this
    // layout id, cast to this type.
    return ViewDataBinding.<ActivityCreditCard2Binding>inflateInternal(inflater, R.layout.activity_credit_card_2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreditCard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCreditCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreditCard2Binding>inflateInternal(inflater, R.layout.activity_credit_card_2, null, false, component);
  }

  /**
   * Unlike the view bindings, no per-view lookup happens here; the view and layout id go to
   * ViewDataBinding.bind and its result is cast to this type.
   */
  public static ActivityCreditCard2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityCreditCard2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreditCard2Binding)bind(component, view, R.layout.activity_credit_card_2);
  }
}
