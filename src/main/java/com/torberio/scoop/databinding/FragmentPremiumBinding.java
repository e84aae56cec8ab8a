/*
 * Declares the premium offer screen's ten view fields and a bindable PremiumOfferListViewModel
 * variable on top of ViewDataBinding. A subclass implements setViewModel, and getViewModel reads
 * back the stored field, which is null until a model is stored. Instances come only from the
 * static inflate and bind methods, which pass the fragment_premium layout ID to ViewDataBinding;
 * the overloads without a component use DataBindingUtil's default one.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.R;
import com.torberio.scoop.presentation.premiumOfferList.PremiumOfferListViewModel;

public abstract class FragmentPremiumBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBuyPremium;

  @NonNull
  public final LinearLayout layoutDiscount;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutNoConnection;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final RecyclerView rvPremiumItem;

  @NonNull
  public final TextView txtDescPremium;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtOriginalPrice;

  @NonNull
  public final TextView txtPremiumPrice;

  @Bindable
  protected PremiumOfferListViewModel mViewModel;

  /**
   * Subclasses resolve the views and pass them in with the number of observed fields; the
   * constructor only stores them.
   */
  protected FragmentPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBuyPremium, LinearLayout layoutDiscount, ConstraintLayout layoutHeader,
      ConstraintLayout layoutNoConnection, ConstraintLayout rootContainer,
      RecyclerView rvPremiumItem, TextView txtDescPremium, TextView txtDiscount,
      TextView txtOriginalPrice, TextView txtPremiumPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyPremium = btnBuyPremium;
    this.layoutDiscount = layoutDiscount;
    this.layoutHeader = layoutHeader;
    this.layoutNoConnection = layoutNoConnection;
    this.rootContainer = rootContainer;
    this.rvPremiumItem = rvPremiumItem;
    this.txtDescPremium = txtDescPremium;
    this.txtDiscount = txtDiscount;
    this.txtOriginalPrice = txtOriginalPrice;
    this.txtPremiumPrice = txtPremiumPrice;
  }

  /**
   * How the model is stored and pushed to the views is left to the concrete subclass; null is an
   * accepted value.
   */
  public abstract void setViewModel(@Nullable PremiumOfferListViewModel viewModel);

  @Nullable
  public PremiumOfferListViewModel getViewModel() {
    // Returns null before any model has been stored.
    return mViewModel;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in DataBindingUtil's default component, so callers never have to pick one or call the
    // deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates and binds in one call; the layout ID determines which binding class is created.
    return ViewDataBinding.<FragmentPremiumBinding>inflateInternal(inflater, R.layout.fragment_premium, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPremiumBinding>inflateInternal(inflater, R.layout.fragment_premium, null, false, component);
  }

  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout ID resolving to a subclass of this type.
    return (FragmentPremiumBinding)bind(component, view, R.layout.fragment_premium);
  }
}
