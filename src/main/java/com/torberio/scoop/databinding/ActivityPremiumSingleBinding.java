/*
 * View binding for the single premium screen: bind looks up each required view under the root and,
 * for the three included layouts, wraps the found view in that layout's own binding, then passes
 * everything to the private constructor. The inflate overloads inflate the layout and hand the
 * root to bind, which throws when any id is missing, so a binding always holds every view.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torberio.scoop.R;

/**
 * Binds the activity_premium_single layout: the premium's banner, its catalog and the bottom bar
 * with the price and the buy button.
 */
public final class ActivityPremiumSingleBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot; the other fields are its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final ConstraintLayout containerBottom;

  @NonNull
  public final ImageView ivPremiumBanner;

  @NonNull
  public final RecyclerView rvPremium;

  @NonNull
  public final ShimmerFrameLayout shimmerPrice;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPercentageDiscount;

  @NonNull
  public final TextView tvPriceDiscount;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Nested bindings of included layouts, each built by that layout's own bind on the view carrying
   * the include's id.
   */
  @NonNull
  public final LayoutNotFoundBinding viewEmptyCatalog;

  @NonNull
  public final LayoutLoadingBinding viewLoading;

  @NonNull
  public final LayoutNoConnectionBinding viewNoInternet;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityPremiumSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBuy,
      @NonNull ConstraintLayout containerBottom,
      @NonNull ImageView ivPremiumBanner,
      @NonNull RecyclerView rvPremium,
      @NonNull ShimmerFrameLayout shimmerPrice,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvDuration,
      @NonNull TextView tvPercentageDiscount,
      @NonNull TextView tvPriceDiscount,
      @NonNull TextView tvTotalPrice,
      @NonNull LayoutNotFoundBinding viewEmptyCatalog,
      @NonNull LayoutLoadingBinding viewLoading,
      @NonNull LayoutNoConnectionBinding viewNoInternet) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.containerBottom = containerBottom;
    this.ivPremiumBanner = ivPremiumBanner;
    this.rvPremium = rvPremium;
    this.shimmerPrice = shimmerPrice;
    this.toolbar = toolbar;
    this.tvDuration = tvDuration;
    this.tvPercentageDiscount = tvPercentageDiscount;
    this.tvPriceDiscount = tvPriceDiscount;
    this.tvTotalPrice = tvTotalPrice;
    this.viewEmptyCatalog = viewEmptyCatalog;
    this.viewLoading = viewLoading;
    this.viewNoInternet = viewNoInternet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root that parent's layout
    // params; it is then added by hand only when asked.
    View root = inflater.inflate(R.layout.activity_premium_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumSingleBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first missing view in the order
    // checked below.
    int id;
    // Each lookup breaks out of this labelled block on null, skipping the constructor and falling
    // through to the throw.
    missingId: {
      id = R.id.btnBuy;
      // findChildViewById searches the root's descendants, not the root itself.
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.containerBottom;
      ConstraintLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.ivPremiumBanner;
      ImageView ivPremiumBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumBanner == null) {
        break missingId;
      }

      id = R.id.rvPremium;
      RecyclerView rvPremium = ViewBindings.findChildViewById(rootView, id);
      if (rvPremium == null) {
        break missingId;
      }

      id = R.id.shimmerPrice;
      ShimmerFrameLayout shimmerPrice = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPrice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvPercentageDiscount;
      TextView tvPercentageDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageDiscount == null) {
        break missingId;
      }

      id = R.id.tvPriceDiscount;
      TextView tvPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDiscount == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.viewEmptyCatalog;
      View viewEmptyCatalogView = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyCatalogView == null) {
        break missingId;
      }
      // The included layout's bind checks that layout's own children and can itself throw for one
      // of them.
      LayoutNotFoundBinding viewEmptyCatalog = LayoutNotFoundBinding.bind(viewEmptyCatalogView);

      id = R.id.viewLoading;
      View viewLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingView == null) {
        break missingId;
      }
      LayoutLoadingBinding viewLoading = LayoutLoadingBinding.bind(viewLoadingView);

      id = R.id.viewNoInternet;
      View viewNoInternetView = ViewBindings.findChildViewById(rootView, id);
      if (viewNoInternetView == null) {
        break missingId;
      }
      LayoutNoConnectionBinding viewNoInternet = LayoutNoConnectionBinding.bind(viewNoInternetView);

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new ActivityPremiumSingleBinding((ConstraintLayout) rootView, btnBuy, containerBottom, ivPremiumBanner, rvPremium, shimmerPrice, toolbar, tvDuration, tvPercentageDiscount, tvPriceDiscount, tvTotalPrice, viewEmptyCatalog, viewLoading, viewNoInternet);
    }
    // getResourceName gives a package:id/entry name, so a missing tvDuration reports a message
    // ending in id/tvDuration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
