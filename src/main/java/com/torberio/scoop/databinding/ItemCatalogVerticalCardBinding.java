/*
 * Binds the item_catalog_vertical_card layout to seven typed child views. inflate creates the tree
 * from the layout resource, optionally adds it to a parent, and hands the root to bind, which
 * looks up each ID in order. All seven must be found before the binding is built; otherwise the
 * first missing ID is reported and thrown.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemCatalogVerticalCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeProductLabels;

  @NonNull
  public final ImageView ivCatalog;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCatalogName;

  @NonNull
  public final TextView tvPercentageDiscount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDiscount;

  /**
   * Private so a binding exists only after bind has found all seven views.
   */
  private ItemCatalogVerticalCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeProductLabels, @NonNull ImageView ivCatalog,
      @NonNull TextView tvAuthor, @NonNull TextView tvCatalogName,
      @NonNull TextView tvPercentageDiscount, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceDiscount) {
    this.rootView = rootView;
    this.composeProductLabels = composeProductLabels;
    this.ivCatalog = ivCatalog;
    this.tvAuthor = tvAuthor;
    this.tvCatalogName = tvCatalogName;
    this.tvPercentageDiscount = tvPercentageDiscount;
    this.tvPrice = tvPrice;
    this.tvPriceDiscount = tvPriceDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCatalogVerticalCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static ItemCatalogVerticalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the card root; adding it to parent is done
    // separately below.
    View root = inflater.inflate(ResourceIds2.item_catalog_vertical_card, parent, false);
    if (attachToParent) {
      // Needs a non-null parent if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException after logging when a view is missing.
   */
  public static ItemCatalogVerticalCardBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing.
    int id;
    // Holding id outside the block lets the code after it name whichever lookup failed.
    missingId: {
      id = ViewIds.composeProductLabels;
      ComposeView composeProductLabels = ViewBindings.findChildViewById(rootView, id);
      if (composeProductLabels == null) {
        break missingId;
      }

      id = ViewIds.iv_catalog;
      ImageView ivCatalog = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalog == null) {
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

      // Reached only when all seven lookups succeeded; the cast fails with ClassCastException for
      // a root that is not a ConstraintLayout.
      return new ItemCatalogVerticalCardBinding((ConstraintLayout) rootView, composeProductLabels,
          ivCatalog, tvAuthor, tvCatalogName, tvPercentageDiscount, tvPrice, tvPriceDiscount);
    }
    // For example, with tv_price absent, five lookups pass, id is ViewIds.tv_price, and
    // tv_price_discount is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.log("Missing required view with ID: ".concat(missingId));
    // Only the first missing ID is named, even if later views are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
