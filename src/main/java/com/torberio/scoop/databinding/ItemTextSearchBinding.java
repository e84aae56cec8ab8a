/*
 * Gives typed access to the search-result row: a ConstraintLayout root with an image at each end
 * and a title text. The inflate pair creates the tree from ResourceIds2.item_text_search and
 * forwards the root to bind. bind looks up the three children in a fixed order and returns a
 * binding only when all are present. The first missing id is turned into an error that is logged
 * and then thrown.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ItemTextSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDrawableEnd;

  @NonNull
  public final ImageView ivDrawableStart;

  @NonNull
  public final TextView tvTitleSearch;

  private ItemTextSearchBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ImageView ivDrawableEnd,
                                @NonNull ImageView ivDrawableStart,
                                @NonNull TextView tvTitleSearch) {
    this.rootView = rootView;
    this.ivDrawableEnd = ivDrawableEnd;
    this.ivDrawableStart = ivDrawableStart;
    this.tvTitleSearch = tvTitleSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextSearchBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the parent's layout params apply without attaching. The
    // addView call that follows is the only attach step, and it fails with a NullPointerException
    // if parent is null while attachToParent is true.
    View root = inflater.inflate(ResourceIds2.item_text_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The lookup order is ivDrawableEnd, ivDrawableStart, tvTitleSearch. id is reassigned before
    // each search, so when ivDrawableEnd is missing the message names it and the other two are
    // never looked up.
    missingId: {
      id = ViewIds.ivDrawableEnd;
      ImageView ivDrawableEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawableEnd == null) {
        break missingId;
      }

      id = ViewIds.ivDrawableStart;
      ImageView ivDrawableStart = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawableStart == null) {
        break missingId;
      }

      id = ViewIds.tvTitleSearch;
      TextView tvTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSearch == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new ItemTextSearchBinding((ConstraintLayout) rootView, ivDrawableEnd, ivDrawableStart,
          tvTitleSearch);
    }
    // The error text is "Missing required view with ID: " plus the resource name of id. It is
    // logged first and then thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
