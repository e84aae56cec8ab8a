/*
 * Declares the data-binding contract for the item_active_subscription layout: the seven views it
 * exposes and one bindable Subscription variable. Its static inflate and bind methods all route
 * through ViewDataBinding with this layout id and return the binding the data-binding runtime
 * creates for it. That concrete class implements setSubscription and fills the views. The
 * overloads without a component use DataBindingUtil's default component; those taking an Object
 * component are marked deprecated.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torberio.scoop.R;
import com.torberio.scoop.data.remote.model.subscription.Subscription;

public abstract class ItemActiveSubscriptionBinding extends ViewDataBinding {
  /**
   * Last value passed to setSubscription; null until set, and read by getSubscription and by the
   * subclass when binding views.
   */
  @Bindable
  protected Subscription mSubscription;

  @NonNull
  public final CardView cardAutoRenewal;

  @NonNull
  public final ImageView imgArrowRight;

  @NonNull
  public final ConstraintLayout layoutActiveSubscription;

  @NonNull
  public final TextView txtAvailabilityDate;

  @NonNull
  public final TextView txtDateRange;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTitle;

  /**
   * The subclass passes 0 as _localFieldCount, together with the views it resolved from the
   * inflated layout.
   */
  protected ItemActiveSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardAutoRenewal, ImageView imgArrowRight, ConstraintLayout layoutActiveSubscription,
      TextView txtAvailabilityDate, TextView txtDateRange, TextView txtPrice, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAutoRenewal = cardAutoRenewal;
    this.imgArrowRight = imgArrowRight;
    this.layoutActiveSubscription = layoutActiveSubscription;
    this.txtAvailabilityDate = txtAvailabilityDate;
    this.txtDateRange = txtDateRange;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and schedules a rebind.
   */
  public abstract void setSubscription(@Nullable Subscription subscription);

  @Nullable
  public Subscription getSubscription() {
    return mSubscription;
  }

  @NonNull
  public static ItemActiveSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActiveSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_active_subscription into root, attaching it when
    // attachToRoot is true, and returns the binding for it.
    return ViewDataBinding.<ItemActiveSubscriptionBinding>inflateInternal(inflater, R.layout.item_active_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActiveSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActiveSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemActiveSubscriptionBinding>inflateInternal(inflater, R.layout.item_active_subscription, null, false, component);
  }

  public static ItemActiveSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActiveSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the base bind is given this layout id and its result is cast
    // to this type.
    return (ItemActiveSubscriptionBinding)bind(component, view, R.layout.item_active_subscription);
  }
}
