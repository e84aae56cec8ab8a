/*
 * Holds direct references to the views of the item_catalog_price_dynamic card layout: two image
 * views and four text views. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each child by ID in a fixed order, casts the root to MaterialCardView and
 * hands everything to the private constructor. An instance exists only when all six lookups
 * succeed; otherwise bind throws and no binding is returned.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemCatalogPriceDynamicBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivCatalog;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final TextView tvCatalogAuthor;

  @NonNull
  public final TextView tvCatalogPrice;

  @NonNull
  public final TextView tvCatalogReleaseDate;

  @NonNull
  public final TextView tvCatalogTitle;

  private ItemCatalogPriceDynamicBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivCatalog, @NonNull ImageView ivPremium,
      @NonNull TextView tvCatalogAuthor, @NonNull TextView tvCatalogPrice,
      @NonNull TextView tvCatalogReleaseDate, @NonNull TextView tvCatalogTitle) {
    this.rootView = rootView;
    this.ivCatalog = ivCatalog;
    this.ivPremium = ivPremium;
    this.tvCatalogAuthor = tvCatalogAuthor;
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
  public static ItemCatalogPriceDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogPriceDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still derive the root's
    // layout params from it, while attaching happens only below; attachToParent true requires a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.item_catalog_price_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogPriceDynamicBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks straight to the throw after this block, with id still set to the
    // ID being searched, so only the first missing view in this order is named.
    missingId: {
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

      // The cast needs the layout's root to be a MaterialCardView; any other root type fails here
      // with ClassCastException.
      return new ItemCatalogPriceDynamicBinding((MaterialCardView) rootView, ivCatalog, ivPremium,
          tvCatalogAuthor, tvCatalogPrice, tvCatalogReleaseDate, tvCatalogTitle);
    }
    // getResourceName turns the numeric ID into package:type/entry form, so a missing ivPremium
    // gives a message ending in com.torberio.scoop:id/iv_premium.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
