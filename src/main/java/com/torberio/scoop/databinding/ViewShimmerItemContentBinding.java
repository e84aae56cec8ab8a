/*
 * Binds the view_shimmer_item_content layout, whose top element must be a ConstraintLayout.
 * inflate creates the tree and, if asked, adds it to a parent before handing it to bind. bind
 * resolves eight children by id in field order and builds the binding only if all are found;
 * otherwise it reports the first missing id and throws. The resulting fields are final and
 * non-null for the life of the binding.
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

public final class ViewShimmerItemContentBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; any other root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewBook;

  @NonNull
  public final View viewBookAuthor;

  @NonNull
  public final View viewBookName;

  @NonNull
  public final View viewMore;

  @NonNull
  public final View viewPercentageDiscount;

  @NonNull
  public final View viewPremium;

  @NonNull
  public final View viewPrice;

  @NonNull
  public final View viewPriceDiscount;

  private ViewShimmerItemContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewBook, @NonNull View viewBookAuthor, @NonNull View viewBookName,
      @NonNull View viewMore, @NonNull View viewPercentageDiscount, @NonNull View viewPremium,
      @NonNull View viewPrice, @NonNull View viewPriceDiscount) {
    // Callers cannot reach this constructor, so its arguments are always the non-null views that
    // bind found.
    this.rootView = rootView;
    this.viewBook = viewBook;
    this.viewBookAuthor = viewBookAuthor;
    this.viewBookName = viewBookName;
    this.viewMore = viewMore;
    this.viewPercentageDiscount = viewPercentageDiscount;
    this.viewPremium = viewPremium;
    this.viewPrice = viewPrice;
    this.viewPriceDiscount = viewPriceDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrowed to ConstraintLayout so callers can use its API without a cast.
    return rootView;
  }

  @NonNull
  public static ViewShimmerItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The addView below does the
    // attaching when attachToParent is true, and parent must then not be null.
    View root = inflater.inflate(ResourceIds2.view_shimmer_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerItemContentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // A break out of this block skips the return and lands on the error path, with id still set to
    // the lookup that failed.
    missingId: {
      id = ViewIds.view_book;
      // findChildViewById searches the children of rootView, so rootView itself is never returned.
      View viewBook = ViewBindings.findChildViewById(rootView, id);
      if (viewBook == null) {
        break missingId;
      }

      id = ViewIds.view_book_author;
      View viewBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (viewBookAuthor == null) {
        break missingId;
      }

      id = ViewIds.view_book_name;
      View viewBookName = ViewBindings.findChildViewById(rootView, id);
      if (viewBookName == null) {
        break missingId;
      }

      id = ViewIds.view_more;
      View viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      id = ViewIds.view_percentage_discount;
      View viewPercentageDiscount = ViewBindings.findChildViewById(rootView, id);
      if (viewPercentageDiscount == null) {
        break missingId;
      }

      id = ViewIds.view_premium;
      View viewPremium = ViewBindings.findChildViewById(rootView, id);
      if (viewPremium == null) {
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

      // For example, if view_premium is the only missing child, five lookups succeed, the sixth
      // breaks, and this line is skipped.
      return new ViewShimmerItemContentBinding((ConstraintLayout) rootView, viewBook,
          viewBookAuthor, viewBookName, viewMore, viewPercentageDiscount, viewPremium, viewPrice,
          viewPriceDiscount);
    }
    // The id is turned into its resource name just for the log message, and then thrown.
    String missingId = rootView.getResources().getResourceName(id);
    // Logger5.reportNull receives the same text that the exception carries.
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
