/*
 * Binds the item_catalog_vertical_card layout: a ConstraintLayout root with two ImageViews and six
 * TextViews. It matches the horizontal card's set plus a release-date field. Inflating creates the
 * root and hands it to bind. bind resolves the eight children by ID in a fixed order and stops at
 * the first one missing, with a NullPointerException that carries that ID's resource name. Only a
 * complete set reaches the private constructor, so every public field is non-null once the binding
 * exists.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.presentation.R;

public final class ItemCatalogVerticalCardBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout; not reassigned after construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCatalog;

  @NonNull
  public final ImageView ivPremium;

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

  @NonNull
  public final TextView tvReleaseDate;

  /**
   * Called only from bind with views already found, so it stores references without checks.
   */
  private ItemCatalogVerticalCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCatalog, @NonNull ImageView ivPremium, @NonNull TextView tvAuthor,
      @NonNull TextView tvCatalogName, @NonNull TextView tvPercentageDiscount,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceDiscount,
      @NonNull TextView tvReleaseDate) {
    this.rootView = rootView;
    this.ivCatalog = ivCatalog;
    this.ivPremium = ivPremium;
    this.tvAuthor = tvAuthor;
    this.tvCatalogName = tvCatalogName;
    this.tvPercentageDiscount = tvPercentageDiscount;
    this.tvPrice = tvPrice;
    this.tvPriceDiscount = tvPriceDiscount;
    this.tvReleaseDate = tvReleaseDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogVerticalCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is created standalone, without parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogVerticalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflater attach is always false; the explicit addView below handles attaching when asked.
    View root = inflater.inflate(R.layout.item_catalog_vertical_card, parent, false);
    // Requires a non-null parent whenever attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogVerticalCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // A break out of this block means a lookup failed; the success path returns from within it.
    missingId: {
      id = R.id.iv_catalog;
      ImageView ivCatalog = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalog == null) {
        break missingId;
      }

      id = R.id.iv_premium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_catalog_name;
      TextView tvCatalogName = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogName == null) {
        break missingId;
      }

      id = R.id.tv_percentage_discount;
      TextView tvPercentageDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageDiscount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_discount;
      TextView tvPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDiscount == null) {
        break missingId;
      }

      // Last of eight lookups. If the layout lacks only tv_release_date, the seven earlier lookups
      // succeed and id is R.id.tv_release_date at the break, so that name is the one reported.
      id = R.id.tv_release_date;
      TextView tvReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseDate == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout.
      return new ItemCatalogVerticalCardBinding((ConstraintLayout) rootView, ivCatalog, ivPremium,
          tvAuthor, tvCatalogName, tvPercentageDiscount, tvPrice, tvPriceDiscount, tvReleaseDate);
    }
    // Turns id, the first failed lookup, into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
