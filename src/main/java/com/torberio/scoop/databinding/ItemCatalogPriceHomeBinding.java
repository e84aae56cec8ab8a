/*
 * Exposes the views of the item_catalog_price_home card layout as final fields: a price container,
 * two image views and five text views, including a discount field that the dynamic price card
 * lacks. Inflation goes through bind, which resolves every child by ID, stops at the first one it
 * cannot find and otherwise builds the binding around the MaterialCardView root. Callers then use
 * the fields directly, and getRoot gives the card for adding to a list or parent.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemCatalogPriceHomeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout containerPrice;

  @NonNull
  public final ImageView ivCatalog;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final TextView tvCatalogAuthor;

  @NonNull
  public final TextView tvCatalogDiscount;

  @NonNull
  public final TextView tvCatalogPrice;

  @NonNull
  public final TextView tvCatalogReleaseDate;

  @NonNull
  public final TextView tvCatalogTitle;

  private ItemCatalogPriceHomeBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout containerPrice, @NonNull ImageView ivCatalog,
      @NonNull ImageView ivPremium, @NonNull TextView tvCatalogAuthor,
      @NonNull TextView tvCatalogDiscount, @NonNull TextView tvCatalogPrice,
      @NonNull TextView tvCatalogReleaseDate, @NonNull TextView tvCatalogTitle) {
    this.rootView = rootView;
    this.containerPrice = containerPrice;
    this.ivCatalog = ivCatalog;
    this.ivPremium = ivPremium;
    this.tvCatalogAuthor = tvCatalogAuthor;
    this.tvCatalogDiscount = tvCatalogDiscount;
    this.tvCatalogPrice = tvCatalogPrice;
    this.tvCatalogReleaseDate = tvCatalogReleaseDate;
    this.tvCatalogTitle = tvCatalogTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogPriceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; the result can be attached later through
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogPriceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false here so attaching is decided only by attachToParent; the parent
    // still supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_catalog_price_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogPriceHomeBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any null lookup skip the constructor call and reach the throw below; id is
    // assigned before every lookup so the message names the exact view that was missing.
    missingId: {
      id = R.id.containerPrice;
      LinearLayout containerPrice = ViewBindings.findChildViewById(rootView, id);
      if (containerPrice == null) {
        break missingId;
      }

      id = R.id.ivCatalog;
      ImageView ivCatalog = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalog == null) {
        break missingId;
      }

      id = R.id.iv_premium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.tvCatalogAuthor;
      TextView tvCatalogAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogAuthor == null) {
        break missingId;
      }

      id = R.id.tvCatalogDiscount;
      TextView tvCatalogDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogDiscount == null) {
        break missingId;
      }

      id = R.id.tvCatalogPrice;
      TextView tvCatalogPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogPrice == null) {
        break missingId;
      }

      id = R.id.tvCatalogReleaseDate;
      TextView tvCatalogReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogReleaseDate == null) {
        break missingId;
      }

      id = R.id.tvCatalogTitle;
      TextView tvCatalogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogTitle == null) {
        break missingId;
      }

      // Reached only after all eight children were found; casting the root fails with
      // ClassCastException if the layout's root is not a MaterialCardView.
      return new ItemCatalogPriceHomeBinding((MaterialCardView) rootView, containerPrice, ivCatalog,
          ivPremium, tvCatalogAuthor, tvCatalogDiscount, tvCatalogPrice, tvCatalogReleaseDate,
          tvCatalogTitle);
    }
    // If the id has no resource entry, getResourceName throws Resources.NotFoundException, not the
    // NullPointerException on the next line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
