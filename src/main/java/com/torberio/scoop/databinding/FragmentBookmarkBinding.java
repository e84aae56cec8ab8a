/*
 * Binds the fragment_bookmark layout, whose root is a ConstraintLayout, to typed fields for an
 * ImageView, a LinearLayout, a TextView and a RecyclerView. It also exposes the root a second time
 * as parentCoordinatorLayout. inflate builds the tree and calls bind, which looks up the four
 * children by id. The first missing child ends in a NullPointerException that names it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.Logger5;
import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentBookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNotFound;

  @NonNull
  public final LinearLayout llEmptyBookmark;

  /**
   * This is the same object as rootView; bind fills it from the root itself, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout parentCoordinatorLayout;

  @NonNull
  public final RecyclerView rvBookmark;

  @NonNull
  public final TextView tvTitleNotFound;

  private FragmentBookmarkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNotFound,
      @NonNull LinearLayout llEmptyBookmark, @NonNull ConstraintLayout parentCoordinatorLayout,
      @NonNull RecyclerView rvBookmark, @NonNull TextView tvTitleNotFound) {
    this.rootView = rootView;
    this.ivNotFound = ivNotFound;
    this.llEmptyBookmark = llEmptyBookmark;
    this.parentCoordinatorLayout = parentCoordinatorLayout;
    this.rvBookmark = rvBookmark;
    this.tvTitleNotFound = tvTitleNotFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so with attachToParent true the parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(ResourceIds2.fragment_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarkBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still holding the missing view's id.
    int id;
    missingId: {
      id = ViewIds.ivNotFound;
      // A null result means no view under rootView carries this id, and control jumps to the error
      // path.
      ImageView ivNotFound = ViewBindings.findChildViewById(rootView, id);
      if (ivNotFound == null) {
        break missingId;
      }

      id = ViewIds.ll_empty_bookmark;
      LinearLayout llEmptyBookmark = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyBookmark == null) {
        break missingId;
      }

      // The root is taken without a lookup, so it can never be the reported missing id. If the
      // root is not a ConstraintLayout, the cast throws ClassCastException before the remaining
      // lookups run.
      ConstraintLayout parentCoordinatorLayout = (ConstraintLayout) rootView;

      id = ViewIds.rvBookmark;
      RecyclerView rvBookmark = ViewBindings.findChildViewById(rootView, id);
      if (rvBookmark == null) {
        break missingId;
      }

      id = ViewIds.tvTitleNotFound;
      TextView tvTitleNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNotFound == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views; both rootView and
      // parentCoordinatorLayout get the same ConstraintLayout.
      return new FragmentBookmarkBinding((ConstraintLayout) rootView, ivNotFound, llEmptyBookmark,
          parentCoordinatorLayout, rvBookmark, tvTitleNotFound);
    }
    // Reports only the first view found absent, in lookup order; the caller gets an exception.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.error("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
