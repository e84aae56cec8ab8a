/*
 * Binds the item_shimmer_catalog_price_horizontal layout, a CardView root with the same five
 * children and field names as the vertical catalog-price item. The inflate overloads create the
 * tree and call bind, which searches for each child by id in a fixed order. A complete set yields
 * a binding whose fields are all non-null, and the first gap ends in a report and a
 * NullPointerException.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;
import unnamed.ViewIds;

public final class ItemShimmerCatalogPriceHorizontalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCatalog;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvTitleCatalog;

  /**
   * Only called from bind, after all five children resolve.
   */
  private ItemShimmerCatalogPriceHorizontalBinding(@NonNull CardView rootView,
      @NonNull ImageView ivCatalog, @NonNull TextView tvAuthor, @NonNull TextView tvPrice,
      @NonNull TextView tvRating, @NonNull TextView tvTitleCatalog) {
    this.rootView = rootView;
    this.ivCatalog = ivCatalog;
    this.tvAuthor = tvAuthor;
    this.tvPrice = tvPrice;
    this.tvRating = tvRating;
    this.tvTitleCatalog = tvTitleCatalog;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerCatalogPriceHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerCatalogPriceHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here; addView below does the attaching
    // and requires a non-null parent.
    View root = inflater.inflate(ResourceIds2.item_shimmer_catalog_price_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerCatalogPriceHorizontalBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message below.
    int id;
    // For a tree lacking both tvAuthor and tvPrice, the break comes at tvAuthor, so only
    // ViewIds.tvAuthor appears in the message.
    missingId: {
      id = ViewIds.ivCatalog;
      ImageView ivCatalog = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalog == null) {
        break missingId;
      }

      id = ViewIds.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = ViewIds.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = ViewIds.tvTitleCatalog;
      TextView tvTitleCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCatalog == null) {
        break missingId;
      }

      // The cast requires a CardView at the layout root.
      return new ItemShimmerCatalogPriceHorizontalBinding((CardView) rootView, ivCatalog, tvAuthor,
          tvPrice, tvRating, tvTitleCatalog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The same message is reported through Logger5.report and then thrown as a
    // NullPointerException.
    Logger5.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
