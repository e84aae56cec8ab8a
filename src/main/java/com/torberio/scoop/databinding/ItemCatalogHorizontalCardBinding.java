/*
 * Binds the horizontal catalog card layout, ResourceIds2.item_catalog_horizontal_card, exposing
 * the label ComposeView, cover image, frame, author and name text, and three price text views.
 * inflate creates the tree and hands the root to bind. bind checks eight children one after
 * another and, when all exist, wraps them with the ConstraintLayout root. The first one that is
 * absent stops the walk and leads to an exception naming it.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ItemCatalogHorizontalCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same id as the grid cell's label host, but found only within this card's tree, so the two
   * layouts do not interfere.
   */
  public final ComposeView composeProductLabels;

  public final ImageView ivCatalog;

  public final FrameLayout layoutCatalog;

  public final TextView tvAuthor;

  public final TextView tvCatalogName;

  /**
   * tvPercentageDiscount, tvPrice and tvPriceDiscount are all required, so a layout variant that
   * drops the discount views cannot be bound by this class.
   */
  public final TextView tvPercentageDiscount;

  public final TextView tvPrice;

  public final TextView tvPriceDiscount;

  private ItemCatalogHorizontalCardBinding(ConstraintLayout rootView,
      ComposeView composeProductLabels, ImageView ivCatalog,
      FrameLayout layoutCatalog, TextView tvAuthor,
      TextView tvCatalogName, TextView tvPercentageDiscount,
      TextView tvPrice, TextView tvPriceDiscount) {
    this.rootView = rootView;
    this.composeProductLabels = composeProductLabels;
    this.ivCatalog = ivCatalog;
    this.layoutCatalog = layoutCatalog;
    this.tvAuthor = tvAuthor;
    this.tvCatalogName = tvCatalogName;
    this.tvPercentageDiscount = tvPercentageDiscount;
    this.tvPrice = tvPrice;
    this.tvPriceDiscount = tvPriceDiscount;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCatalogHorizontalCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The card is inflated detached and added by hand; with attachToParent false, parent may be null
   * and is used only for layout params.
   */
  public static ItemCatalogHorizontalCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.item_catalog_horizontal_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight sequential lookups; with everything present up to tv_price but tv_price_discount
   * missing, id is left at ViewIds.tv_price_discount and the message names that view.
   */
  public static ItemCatalogHorizontalCardBinding bind(View rootView) {
    // Any missing view breaks out to the error report below.
    int id;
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

      // The last of the eight lookups; passing it means every field below is non-null.
      id = ViewIds.tv_price_discount;
      TextView tvPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDiscount == null) {
        break missingId;
      }

      // The root is cast only at this point, so a wrong root type shows up as ClassCastException
      // after all child checks pass.
      return new ItemCatalogHorizontalCardBinding((ConstraintLayout) rootView, composeProductLabels,
          ivCatalog, layoutCatalog, tvAuthor, tvCatalogName, tvPercentageDiscount, tvPrice,
          tvPriceDiscount);
    }
    // getResourceName gives the id's package:type/entry name, which makes the exception message
    // point at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    
    Logger5.log("Missing required view with ID: ".concat(missingId));
    
    // Callers get an exception, not null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
