/*
 * Declares the data-binding contract for the premium offer list layout: seven typed view fields,
 * among them a collapsing toolbar, a TabLayout, a ViewPager and a no-connection layout, plus a
 * bindable PremiumOfferListViewModel slot. Its setter is left abstract for a subclass to
 * implement. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind
 * with this layout's ID, and the overloads that take no component pass DataBindingUtil's default
 * component. getViewModel just returns the stored field.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torberio.scoop.R;
import com.torberio.scoop.presentation.premiumOfferList.PremiumOfferListViewModel;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityPremiumOfferListBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarPremium;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ConstraintLayout layoutNoConnection;

  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final TabLayout tabPremium;

  @NonNull
  public final Toolbar toolbarPremium;

  @NonNull
  public final ViewPager vpPremium;

  @Bindable
  protected PremiumOfferListViewModel mViewModel;

  /**
   * The view arguments are stored as given; _localFieldCount tells ViewDataBinding how many
   * observable values the subclass will watch.
   */
  protected ActivityPremiumOfferListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CollapsingToolbarLayout collapsingToolbarPremium, ImageView imgBanner,
      ConstraintLayout layoutNoConnection, CoordinatorLayout rootCoordinator, TabLayout tabPremium,
      Toolbar toolbarPremium, ViewPager vpPremium) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingToolbarPremium = collapsingToolbarPremium;
    this.imgBanner = imgBanner;
    this.layoutNoConnection = layoutNoConnection;
    this.rootCoordinator = rootCoordinator;
    this.tabPremium = tabPremium;
    this.toolbarPremium = toolbarPremium;
    this.vpPremium = vpPremium;
  }

  public abstract void setViewModel(@Nullable PremiumOfferListViewModel viewModel);

  @Nullable
  public PremiumOfferListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root only provides layout params unless attachToRoot is true, in which case the inflated tree
   * is also added to it.
   */
  @NonNull
  public static ActivityPremiumOfferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPremiumOfferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPremiumOfferListBinding>inflateInternal(inflater, R.layout.activity_premium_offer_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static ActivityPremiumOfferListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPremiumOfferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPremiumOfferListBinding>inflateInternal(inflater, R.layout.activity_premium_offer_list, null, false, component);
  }

  @NonNull
  public static ActivityPremiumOfferListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Narrows ViewDataBinding's generic bind result to this type for this layout's ID, using the
   * component passed in.
   */
  @NonNull
  @Deprecated
  public static ActivityPremiumOfferListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPremiumOfferListBinding)bind(component, view, R.layout.activity_premium_offer_list);
  }
}
