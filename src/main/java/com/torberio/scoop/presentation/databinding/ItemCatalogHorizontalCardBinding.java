/*
 * Gives typed access to the views of the item_catalog_horizontal_card layout: a ConstraintLayout
 * root holding two ImageViews and five TextViews. Both inflate overloads end in bind, which looks
 * each child up by its resource ID and only then calls the private constructor. As a result, every
 * public field is assigned once and is non-null for the life of the object. A missing child stops
 * binding with a NullPointerException naming the first absent ID, and a root that is not a
 * ConstraintLayout fails at the cast.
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

public final class ItemCatalogHorizontalCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout.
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

  /**
   * Reached only from bind, after every lookup has succeeded, so no field can be left null.
   */
  private ItemCatalogHorizontalCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCatalog, @NonNull ImageView ivPremium, @NonNull TextView tvAuthor,
      @NonNull TextView tvCatalogName, @NonNull TextView tvPercentageDiscount,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceDiscount) {
    this.rootView = rootView;
    this.ivCatalog = ivCatalog;
    this.ivPremium = ivPremium;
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

  @NonNull
  public static ItemCatalogHorizontalCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params generated from a
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogHorizontalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that match it. Attaching is always
    // false here so that adding happens by hand below, and bind receives the bare root in both
    // cases.
    View root = inflater.inflate(R.layout.item_catalog_horizontal_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogHorizontalCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // Success returns from inside this block; falling out of it by break is the only way to reach
    // the error path below.
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed. For
      // example, if iv_catalog is found but iv_premium is not, id is R.id.iv_premium at the break,
      // and that one is reported even if later views are also missing.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // children were found.
      return new ItemCatalogHorizontalCardBinding((ConstraintLayout) rootView, ivCatalog, ivPremium,
          tvAuthor, tvCatalogName, tvPercentageDiscount, tvPrice, tvPriceDiscount);
    }
    // Converts the numeric ID into its full package:type/entry resource name, so the message names
    // the layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
