/*
 * Binds the view_shimmer_catalog layout: a ConstraintLayout root with two placeholder views,
 * iv_list_mode and tv_filter_catalog. inflate creates the tree and calls bind. bind finds both
 * children by id before creating the binding, and reports and throws a NullPointerException for
 * the first one absent.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ViewShimmerCatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both child fields are typed as plain View, so the binding makes no assumption about the widget
   * class the layout uses.
   */
  @NonNull
  public final View ivListMode;

  @NonNull
  public final View tvFilterCatalog;

  private ViewShimmerCatalogBinding(@NonNull ConstraintLayout rootView, @NonNull View ivListMode,
      @NonNull View tvFilterCatalog) {
    this.rootView = rootView;
    this.ivListMode = ivListMode;
    this.tvFilterCatalog = tvFilterCatalog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so that bind always receives the root of
    // view_shimmer_catalog.
    View root = inflater.inflate(ResourceIds2.view_shimmer_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerCatalogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // iv_list_mode is checked before tv_filter_catalog. If both are missing, the error names
    // iv_list_mode.
    missingId: {
      id = ViewIds.iv_list_mode;
      View ivListMode = ViewBindings.findChildViewById(rootView, id);
      if (ivListMode == null) {
        break missingId;
      }

      id = ViewIds.tv_filter_catalog;
      View tvFilterCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCatalog == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ViewShimmerCatalogBinding((ConstraintLayout) rootView, ivListMode,
          tvFilterCatalog);
    }
    // Reporting precedes the throw. The resource name comes from the id that was being looked up
    // when the search broke out.
    Logger5.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
