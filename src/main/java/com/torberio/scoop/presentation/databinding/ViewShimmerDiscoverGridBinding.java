/*
 * Binds the discover-grid shimmer layout: a ConstraintLayout root holding a LinearLayout and two
 * views typed as plain View. The inflate overloads build the views from the layout resource and
 * pass the root to bind, the only way to get an instance. bind looks up the three ids beneath the
 * root and throws a NullPointerException naming the first one it cannot find.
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

public final class ViewShimmerDiscoverGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * view and view1 are held as View, so the layout may use any view type for these ids.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  private ViewShimmerDiscoverGridBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewShimmerDiscoverGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerDiscoverGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params. Attaching by hand keeps root as this layout's
    // ConstraintLayout, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_shimmer_discover_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerDiscoverGridBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The lookup order is linearLayout, view, view1. If both view and view1 are missing, only
    // R.id.view is reported, because the block is left at the first miss.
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

      // The root is cast, not looked up, so a root of another type throws ClassCastException here.
      return new ViewShimmerDiscoverGridBinding((ConstraintLayout) rootView, linearLayout, view,
          view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
