/*
 * Binds the view_shimmer_discover_grid layout, a ConstraintLayout root with three required
 * children, to typed fields. Both inflate overloads inflate the layout and pass the root to bind.
 * bind finds linearLayout, view and view1 by id in that order and stops at the first missing one
 * with a NullPointerException naming its id. The root is cast to ConstraintLayout only after all
 * three children are found.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.NullChecks;
import unnamed.ResourceIds2;

public final class ViewShimmerDiscoverGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * view and view1 are taken without a cast, so any widget type fills them, and only linearLayout
   * must be a LinearLayout.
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
    // parent supplies layout params without attaching the root. When attachToParent is true the
    // root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.view_shimmer_discover_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerDiscoverGridBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the missing child for the
    // message below.
    missingId: {
      id = ViewIds.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = ViewIds.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new ViewShimmerDiscoverGridBinding((ConstraintLayout) rootView, linearLayout, view,
          view1);
    }
    NullChecks.throwNullPointer("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(id)));
    throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(id)));
  }
}
