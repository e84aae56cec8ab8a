/*
 * Binds the view_shimmer_item_my_collection layout to four child views under a ConstraintLayout
 * root. inflate builds the tree, attaches it to a parent when asked, and calls bind. bind looks up
 * iv_more, thumbnail_3, tv_count_collection and tv_title_collection in that order and throws on
 * the first one that is absent. A successful bind passes all four to the private constructor,
 * which keeps them in final fields.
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

public final class ViewShimmerItemMyCollectionBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; any other root type fails that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ivMore;

  @NonNull
  public final View thumbnail3;

  @NonNull
  public final View tvCountCollection;

  @NonNull
  public final View tvTitleCollection;

  private ViewShimmerItemMyCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ivMore, @NonNull View thumbnail3, @NonNull View tvCountCollection,
      @NonNull View tvTitleCollection) {
    // No checks here; bind calls this only once every child has been found.
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.thumbnail3 = thumbnail3;
    this.tvCountCollection = tvCountCollection;
    this.tvTitleCollection = tvTitleCollection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerItemMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerItemMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params. Attaching waits for the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.view_shimmer_item_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerItemMyCollectionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks to the error path with id still naming it; a full pass returns inside
    // the block.
    missingId: {
      id = ViewIds.iv_more;
      View ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = ViewIds.thumbnail_3;
      View thumbnail3 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail3 == null) {
        break missingId;
      }

      id = ViewIds.tv_count_collection;
      View tvCountCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCollection == null) {
        break missingId;
      }

      id = ViewIds.tv_title_collection;
      View tvTitleCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCollection == null) {
        break missingId;
      }

      // Reached only with all four views non-null. If tv_count_collection alone were absent, the
      // third lookup would break and id would name it.
      return new ViewShimmerItemMyCollectionBinding((ConstraintLayout) rootView, ivMore, thumbnail3,
          tvCountCollection, tvTitleCollection);
    }
    // The resource name serves only the log line, and then thrown.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
