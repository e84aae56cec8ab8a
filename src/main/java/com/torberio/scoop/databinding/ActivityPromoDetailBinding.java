/*
 * Wraps the views of the ResourceIds2.activity_promo_detail layout, a CoordinatorLayout root with
 * four required descendants, in one object of typed public final fields. inflate builds the tree
 * and passes the root to bind. bind finds each id in order and calls the private constructor only
 * when all are present. Otherwise it passes a message to Logger5.report and throws.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import unnamed.Logger5;
import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ActivityPromoDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView ivBannerPromo;

  /**
   * This is the androidx.appcompat Toolbar, so it fits AppCompat APIs that expect that class
   * rather than android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTermAndCondition;

  /**
   * Private, so instances come only from bind after every lookup succeeded.
   */
  private ActivityPromoDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView ivBannerPromo,
      @NonNull Toolbar toolbar, @NonNull TextView tvTermAndCondition) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.ivBannerPromo = ivBannerPromo;
    this.toolbar = toolbar;
    this.tvTermAndCondition = tvTermAndCondition;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot is false so root stays the layout's own
    // root.
    View root = inflater.inflate(ResourceIds2.activity_promo_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    missingId: {
      id = ViewIds.collapsing_toolbar;
      // Lookups search the root's children and their subtrees, so views nested inside the
      // collapsing toolbar are found too.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ViewIds.ivBannerPromo;
      ImageView ivBannerPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerPromo == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tvTermAndCondition;
      TextView tvTermAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndCondition == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all four lookups succeed.
      return new ActivityPromoDetailBinding((CoordinatorLayout) rootView, collapsingToolbar,
          ivBannerPromo, toolbar, tvTermAndCondition);
    }
    // Only the first missing id in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.report("Missing required view with ID: ".concat(missingId));
    // The exception means a required view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
