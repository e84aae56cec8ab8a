/*
 * Binds the catalog shimmer layout: a ConstraintLayout root with two required children, both typed
 * as plain View. The inflate overloads build the views from the layout resource and pass the root
 * to bind, which is the only way to get an instance. bind throws a NullPointerException naming the
 * first required child it cannot find.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.presentation.R;

public final class ViewShimmerCatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both children are held as View, so the layout can use any view type for these ids. Callers get
   * only View methods without a cast.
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
    // Inflating with attach set to false and adding by hand keeps root as the layout's
    // ConstraintLayout rather than the parent. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.view_shimmer_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerCatalogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The list-mode view is checked first. If both children are absent, the message names
    // R.id.iv_list_mode and never R.id.tv_filter_catalog.
    missingId: {
      id = R.id.iv_list_mode;
      View ivListMode = ViewBindings.findChildViewById(rootView, id);
      if (ivListMode == null) {
        break missingId;
      }

      id = R.id.tv_filter_catalog;
      View tvFilterCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCatalog == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewShimmerCatalogBinding((ConstraintLayout) rootView, ivListMode,
          tvFilterCatalog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
