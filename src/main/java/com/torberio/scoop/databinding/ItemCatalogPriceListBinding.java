/*
 * Binds the item_catalog_price_list layout to nine typed child views under a ConstraintLayout
 * root. inflate creates the tree from the layout resource, optionally adds it to a parent, and
 * passes the root to bind. bind checks each ID in a fixed order and leaves its labelled block at
 * the first one not found. Only a full set reaches the private constructor; otherwise the missing
 * ID is reported and thrown.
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

public final class ItemCatalogPriceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeProductLabels;

  @NonNull
  public final ImageView ivCatalog;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final FrameLayout layoutCatalog;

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
   * Called only from bind, with views already checked for null.
   */
  private ItemCatalogPriceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeProductLabels, @NonNull ImageView ivCatalog, @NonNull ImageView ivPremium,
      @NonNull FrameLayout layoutCatalog, @NonNull TextView tvAuthor,
      @NonNull TextView tvCatalogName, @NonNull TextView tvPercentageDiscount,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceDiscount) {
    this.rootView = rootView;
    this.composeProductLabels = composeProductLabels;
    this.ivCatalog = ivCatalog;
    this.ivPremium = ivPremium;
    this.layoutCatalog = layoutCatalog;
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

  public static ItemCatalogPriceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static ItemCatalogPriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the result is the layout root, which bind needs; any parent
    // only shapes the layout params.
    View root = inflater.inflate(ResourceIds2.item_catalog_price_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Logs and throws NullPointerException when any required view is missing.
   */
  public static ItemCatalogPriceListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing.
    int id;
    // id is declared before the block so the failure path after it knows which lookup broke out.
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

      // This ID comes from the app's R class instead of ViewIds; a missing premium icon still ends
      // the binding like any other view.
      id = com.torberio.scoop.R.id.iv_premium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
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

      // Every field is non-null by now; a root that is not a ConstraintLayout makes this cast
      // throw ClassCastException.
      return new ItemCatalogPriceListBinding((ConstraintLayout) rootView, composeProductLabels,
          ivCatalog, ivPremium, layoutCatalog, tvAuthor, tvCatalogName, tvPercentageDiscount, tvPrice,
          tvPriceDiscount);
    }
    // With tv_author absent, for example, four lookups pass, id is ViewIds.tv_author, and the four
    // views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.log("Missing required view with ID: ".concat(missingId));
    // The same text goes to Logger5.log and into the exception, and it names only the first
    // missing ID, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
