/*
 * Binds the item_catalog_horizontal_card_number layout to typed view fields. inflate builds the
 * view tree from the layout resource, optionally adds it to a parent, and passes the root to bind.
 * bind looks up nine child views by ID in a fixed order and then constructs the binding. Views are
 * resolved once and kept in final fields, so callers read them directly instead of searching the
 * tree again. If any ID is absent, bind reports the first one that failed and throws, so no partly
 * filled binding is returned.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ViewIds;

public final class ItemCatalogHorizontalCardNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeProductLabels;

  @NonNull
  public final ImageView ivCatalog;

  @NonNull
  public final FrameLayout layoutCatalog;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCatalogName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPercentageDiscount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDiscount;

  /**
   * Private, so instances come only from bind, after every lookup has produced a non-null view.
   */
  private ItemCatalogHorizontalCardNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeProductLabels, @NonNull ImageView ivCatalog,
      @NonNull FrameLayout layoutCatalog, @NonNull TextView tvAuthor,
      @NonNull TextView tvCatalogName, @NonNull TextView tvNumber,
      @NonNull TextView tvPercentageDiscount, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceDiscount) {
    this.rootView = rootView;
    this.composeProductLabels = composeProductLabels;
    this.ivCatalog = ivCatalog;
    this.layoutCatalog = layoutCatalog;
    this.tvAuthor = tvAuthor;
    this.tvCatalogName = tvCatalogName;
    this.tvNumber = tvNumber;
    this.tvPercentageDiscount = tvPercentageDiscount;
    this.tvPrice = tvPrice;
    this.tvPriceDiscount = tvPriceDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCatalogHorizontalCardNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public static ItemCatalogHorizontalCardNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here and the view is added by hand below. The inflater still
    // uses parent to make layout params, but it returns the layout root itself rather than parent,
    // which is what bind must receive.
    View root = inflater.inflate(ResourceIds2.item_catalog_horizontal_card_number, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; the one-argument inflate never takes
      // this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when any of the nine views is missing.
   */
  public static ItemCatalogHorizontalCardNumberBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing.
    int id;
    // id lives outside the labelled block so the code after it can still read which lookup failed;
    // each step overwrites it just before searching.
    missingId: {
      id = ViewIds.composeProductLabels;
      // findChildViewById searches below the root and yields null when no view has this ID; the
      // result type is taken from the assignment.
      ComposeView composeProductLabels = ViewBindings.findChildViewById(rootView, id);
      if (composeProductLabels == null) {
        break missingId;
      }

      id = ViewIds.iv_catalog;
      ImageView ivCatalog = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalog == null) {
        break missingId;
      }

      id = ViewIds.layoutCatalog;
      FrameLayout layoutCatalog = ViewBindings.findChildViewById(rootView, id);
      if (layoutCatalog == null) {
        break missingId;
      }

      id = ViewIds.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = ViewIds.tv_catalog_name;
      TextView tvCatalogName = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogName == null) {
        break missingId;
      }

      id = ViewIds.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_percentage_discount;
      TextView tvPercentageDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageDiscount == null) {
        break missingId;
      }

      id = ViewIds.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_price_discount;
      TextView tvPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDiscount == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemCatalogHorizontalCardNumberBinding((ConstraintLayout) rootView,
          composeProductLabels, ivCatalog, layoutCatalog, tvAuthor, tvCatalogName, tvNumber,
          tvPercentageDiscount, tvPrice, tvPriceDiscount);
    }
    // id still holds the ID that failed. If, say, tv_number is absent, the first five checks pass,
    // id becomes ViewIds.tv_number, and later views are never searched; getResourceName renders it
    // as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.log("Missing required view with ID: ".concat(missingId));
    // Throwing instead of returning null means callers of bind or inflate get either a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
