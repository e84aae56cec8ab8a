/*
 * Wraps the view_shimmer_my_collection layout, exposing only its NestedScrollView root and no
 * children. inflate builds the tree from ResourceIds2, attaches it if asked, and hands it to bind
 * for a null check and cast.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ViewShimmerMyCollectionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private ViewShimmerMyCollectionBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Typed as NestedScrollView so callers can use its scrolling methods without a cast.
    return rootView;
  }

  @NonNull
  public static ViewShimmerMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, is used for layout params. Attaching is done by addView below and requires
    // a non-null parent.
    View root = inflater.inflate(ResourceIds2.view_shimmer_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerMyCollectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      Logger5.reportNull("rootView");
      return null;
    }

    // The cast throws ClassCastException if the layout root is not a NestedScrollView.
    return new ViewShimmerMyCollectionBinding((NestedScrollView) rootView);
  }
}
