/*
 * Binds the horizontal discover-grid shimmer layout. It has the same fields and the same three id
 * lookups as the plain grid binding but inflates a different layout resource. bind checks only
 * those ids and the root's type, so it would also accept any other tree that has a
 * ConstraintLayout root and the same three ids. A missing child ends in a NullPointerException
 * naming its id.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.presentation.R;

public final class ViewShimmerDiscoverGridHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * view and view1 are plain View fields, so the layout may use any view type for these two ids.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  private ViewShimmerDiscoverGridHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerDiscoverGridHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerDiscoverGridHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout resource is the only thing that separates this binding from the grid binding.
    // The parent gives layout params, and attaching is done by hand so root stays the
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.view_shimmer_discover_grid_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerDiscoverGridHorizontalBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The order is linearLayout, then view, then view1. With linearLayout absent, the message
    // names R.id.linearLayout whether or not the other two exist.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all three
      // children were found.
      return new ViewShimmerDiscoverGridHorizontalBinding((ConstraintLayout) rootView, linearLayout,
          view, view1);
    }
    // id holds the lookup that broke out of the block, and its resource name completes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
