/*
 * Binds the view_shimmer_discover_linear layout, rooted in a LinearLayout, to fields for its
 * children linearLayout, view and view1. inflate creates the layout and passes it to bind. bind
 * resolves the three ids in that order and builds the binding once all are found; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.NullChecks;
import unnamed.ResourceIds2;

public final class ViewShimmerDiscoverLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only this child is cast in bind, so it alone must be a LinearLayout, while view and view1
   * accept any widget.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  private ViewShimmerDiscoverLinearBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerDiscoverLinearBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout params from the file are dropped and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerDiscoverLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.view_shimmer_discover_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ViewShimmerDiscoverLinearBinding bind(@NonNull View rootView) {
    int id;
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

      return new ViewShimmerDiscoverLinearBinding((LinearLayout) rootView, linearLayout, view,
          view1);
    }
    // id still holds the id whose lookup returned null, because each step assigned it just before
    // looking.
    NullChecks.throwNullPointer("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(id)));
    throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(id)));
  }
}
