/*
 * Binds the view_shimmer_item_grid_horizontal layout, which has a ConstraintLayout root. inflate
 * builds the tree, attaches it if asked, and calls bind. bind checks seven children in this order:
 * author, badge digital, catalog, catalog name, format, price, price discount. The first absent
 * one ends binding with an error that is reported and thrown. On success the private constructor
 * stores the root and the seven views in final fields.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ViewShimmerItemGridHorizontalBinding implements ViewBinding {
  /**
   * Holds the root exactly as bind received it, after a ConstraintLayout cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewAuthor;

  @NonNull
  public final View viewBadgeDigital;

  @NonNull
  public final View viewCatalog;

  @NonNull
  public final View viewCatalogName;

  @NonNull
  public final View viewFormat;

  @NonNull
  public final View viewPrice;

  @NonNull
  public final View viewPriceDiscount;

  private ViewShimmerItemGridHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewAuthor, @NonNull View viewBadgeDigital, @NonNull View viewCatalog,
      @NonNull View viewCatalogName, @NonNull View viewFormat, @NonNull View viewPrice,
      @NonNull View viewPriceDiscount) {
    // Plain field assignment; bind has already rejected any null child.
    this.rootView = rootView;
    this.viewAuthor = viewAuthor;
    this.viewBadgeDigital = viewBadgeDigital;
    this.viewCatalog = viewCatalog;
    this.viewCatalogName = viewCatalogName;
    this.viewFormat = viewFormat;
    this.viewPrice = viewPrice;
    this.viewPriceDiscount = viewPriceDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout to spare callers a cast.
    return rootView;
  }

  @NonNull
  public static ViewShimmerItemGridHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerItemGridHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. Attaching happens in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.view_shimmer_item_grid_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the parent may already hold the root when a child turns
    // out to be missing.
    return bind(root);
  }

  @NonNull
  public static ViewShimmerItemGridHorizontalBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Every lookup that fails breaks here to the shared error path; a full pass returns from
    // inside the block.
    missingId: {
      // Assigning id before each lookup keeps the failing id available after the break.
      id = ViewIds.view_author;
      View viewAuthor = ViewBindings.findChildViewById(rootView, id);
      if (viewAuthor == null) {
        break missingId;
      }

      id = ViewIds.view_badge_digital;
      View viewBadgeDigital = ViewBindings.findChildViewById(rootView, id);
      if (viewBadgeDigital == null) {
        break missingId;
      }

      id = ViewIds.view_catalog;
      View viewCatalog = ViewBindings.findChildViewById(rootView, id);
      if (viewCatalog == null) {
        break missingId;
      }

      id = ViewIds.view_catalog_name;
      View viewCatalogName = ViewBindings.findChildViewById(rootView, id);
      if (viewCatalogName == null) {
        break missingId;
      }

      id = ViewIds.view_format;
      View viewFormat = ViewBindings.findChildViewById(rootView, id);
      if (viewFormat == null) {
        break missingId;
      }

      id = ViewIds.view_price;
      View viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      id = ViewIds.view_price_discount;
      View viewPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceDiscount == null) {
        break missingId;
      }

      // Reached only once all seven lookups are non-null. For example, a tree lacking only
      // view_format breaks at the fifth lookup and never gets here.
      return new ViewShimmerItemGridHorizontalBinding((ConstraintLayout) rootView, viewAuthor,
          viewBadgeDigital, viewCatalog, viewCatalogName, viewFormat, viewPrice,
          viewPriceDiscount);
    }
    // On any missing child, the resource name is logged and thrown.
    String missingId = rootView.getResources().getResourceName(id);
    // Logger5.reportNull gets the same message that the exception carries.
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
