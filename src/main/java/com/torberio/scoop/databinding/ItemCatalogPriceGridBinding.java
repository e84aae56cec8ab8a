/*
 * Binds the item_catalog_price_grid layout, whose root is a MaterialCardView, to nine typed child
 * views. inflate creates the tree from the layout resource, optionally adds it to a parent, and
 * then hands the root to bind. bind resolves each ID in order and constructs the binding only when
 * all are present; the first missing ID is reported and thrown as a NullPointerException. The
 * premium icon's ID is read from the app's R class rather than ViewIds.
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

import com.google.android.material.card.MaterialCardView;

import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ViewIds;

public final class ItemCatalogPriceGridBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ComposeView composeProductLabels;

  @NonNull
  public final ImageView ivCatalog;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final TextView tvCatalogAuthor;

  @NonNull
  public final TextView tvCatalogReleaseDate;

  @NonNull
  public final TextView tvCatalogTitle;

  @NonNull
  public final TextView tvPercentageDiscount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDiscount;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private ItemCatalogPriceGridBinding(@NonNull MaterialCardView rootView,
      @NonNull ComposeView composeProductLabels, @NonNull ImageView ivCatalog, @NonNull ImageView ivPremium,
      @NonNull TextView tvCatalogAuthor, @NonNull TextView tvCatalogReleaseDate,
      @NonNull TextView tvCatalogTitle, @NonNull TextView tvPercentageDiscount,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceDiscount) {
    this.rootView = rootView;
    this.composeProductLabels = composeProductLabels;
    this.ivCatalog = ivCatalog;
    this.ivPremium = ivPremium;
    this.tvCatalogAuthor = tvCatalogAuthor;
    this.tvCatalogReleaseDate = tvCatalogReleaseDate;
    this.tvCatalogTitle = tvCatalogTitle;
    this.tvPercentageDiscount = tvPercentageDiscount;
    this.tvPrice = tvPrice;
    this.tvPriceDiscount = tvPriceDiscount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ItemCatalogPriceGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static ItemCatalogPriceGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is, so inflate returns the card
    // itself; attaching happens below.
    View root = inflater.inflate(ResourceIds2.item_catalog_price_grid, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when a view is missing.
   */
  public static ItemCatalogPriceGridBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing.
    int id;
    // id sits outside the block so the lookup that failed is still known after the break.
    missingId: {
      id = ViewIds.composeProductLabels;
      ComposeView composeProductLabels = ViewBindings.findChildViewById(rootView, id);
      if (composeProductLabels == null) {
        break missingId;
      }

      id = ViewIds.ivCatalog;
      ImageView ivCatalog = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalog == null) {
        break missingId;
      }

      // Read from the app's R class directly rather than through ViewIds; the null check works the
      // same way.
      id = com.torberio.scoop.R.id.iv_premium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = ViewIds.tvCatalogAuthor;
      TextView tvCatalogAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogAuthor == null) {
        break missingId;
      }

      id = ViewIds.tvCatalogReleaseDate;
      TextView tvCatalogReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogReleaseDate == null) {
        break missingId;
      }

      id = ViewIds.tvCatalogTitle;
      TextView tvCatalogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogTitle == null) {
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

      // Reached only after all nine lookups succeed; the cast requires the root to be a
      // MaterialCardView.
      return new ItemCatalogPriceGridBinding((MaterialCardView) rootView, composeProductLabels,
          ivCatalog, ivPremium, tvCatalogAuthor, tvCatalogReleaseDate, tvCatalogTitle, tvPercentageDiscount,
          tvPrice, tvPriceDiscount);
    }
    // If, for instance, tvCatalogReleaseDate is missing, four lookups pass, id holds
    // ViewIds.tvCatalogReleaseDate, and that ID's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.log("Missing required view with ID: ".concat(missingId));
    // Callers therefore never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
