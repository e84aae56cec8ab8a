/*
 * Defines the data-binding contract for the subscription detail dialog. It exposes sixteen child
 * views (barriers, dividers, a card, a close icon and text views) as final fields, plus one
 * bindable Subscription variable. Static inflate and bind overloads hand inflation to
 * ViewDataBinding, which creates the concrete binding class for
 * R.layout.dialog_subscription_detail. The overloads without a component argument use
 * DataBindingUtil's default component; the deprecated ones let the caller pass one. Subclasses
 * must supply setSubscription, and getSubscription returns whatever value was last stored in
 * mSubscription.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torberio.scoop.R;
import com.torberio.scoop.data.remote.model.subscription.Subscription;

public abstract class DialogSubscriptionDetailBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierEmail;

  @NonNull
  public final Barrier barrierPaymentMethod;

  @NonNull
  public final CardView cvAutoRenewal;

  @NonNull
  public final View dividerDetail;

  @NonNull
  public final View dividerUser;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAutoRenewalDetail;

  @NonNull
  public final TextView tvAvailabilityDate;

  @NonNull
  public final TextView tvAvailabilityDateTitle;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPaymentMethodTitle;

  @NonNull
  public final TextView tvStopAutoRenewal;

  @NonNull
  public final TextView tvSubscriptionName;

  @NonNull
  public final TextView tvSubscriptionPrice;

  /**
   * Stores the Subscription last passed to setSubscription, and is null until then. It is
   * protected so the concrete subclass can write it.
   */
  @Bindable
  protected Subscription mSubscription;

  /**
   * _localFieldCount tells the base class how many observable locals to track. The order of the
   * view parameters must match the order the subclass passes its bindings array entries in.
   */
  protected DialogSubscriptionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierEmail, Barrier barrierPaymentMethod, CardView cvAutoRenewal, View dividerDetail,
      View dividerUser, ImageView ivClose, TextView tvAutoRenewalDetail, TextView tvAvailabilityDate,
      TextView tvAvailabilityDateTitle, TextView tvEmail, TextView tvEmailTitle,
      TextView tvPaymentMethod, TextView tvPaymentMethodTitle, TextView tvStopAutoRenewal,
      TextView tvSubscriptionName, TextView tvSubscriptionPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierEmail = barrierEmail;
    this.barrierPaymentMethod = barrierPaymentMethod;
    this.cvAutoRenewal = cvAutoRenewal;
    this.dividerDetail = dividerDetail;
    this.dividerUser = dividerUser;
    this.ivClose = ivClose;
    this.tvAutoRenewalDetail = tvAutoRenewalDetail;
    this.tvAvailabilityDate = tvAvailabilityDate;
    this.tvAvailabilityDateTitle = tvAvailabilityDateTitle;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentMethodTitle = tvPaymentMethodTitle;
    this.tvStopAutoRenewal = tvStopAutoRenewal;
    this.tvSubscriptionName = tvSubscriptionName;
    this.tvSubscriptionPrice = tvSubscriptionPrice;
  }

  /**
   * Abstract, so each concrete binding decides how storing the value affects pending bindings.
   */
  public abstract void setSubscription(@Nullable Subscription subscription);

  @Nullable
  public Subscription getSubscription() {
    return mSubscription;
  }

  @NonNull
  public static DialogSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers who never set one need not pass it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding holders, attachToRoot is passed straight through to inflation, and
    // the binding of the inflated layout is returned.
    return ViewDataBinding.<DialogSubscriptionDetailBinding>inflateInternal(inflater, R.layout.dialog_subscription_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogSubscriptionDetailBinding>inflateInternal(inflater, R.layout.dialog_subscription_detail, null, false, component);
  }

  public static DialogSubscriptionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSubscriptionDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The three-argument bind resolves to ViewDataBinding's static helper, which builds the
    // binding for this layout id. The cast assumes the view was inflated from
    // dialog_subscription_detail.
    return (DialogSubscriptionDetailBinding)bind(component, view, R.layout.dialog_subscription_detail);
  }
}
