/*
 * Binds the views of the layout ResourceIds2.layout_section_item_store_grid to typed fields. It
 * has the same fields, lookup order and failure rules as LayoutSectionItemStoreBinding; only the
 * inflated layout differs. Both inflate overloads end in bind, which checks each child in turn and
 * throws a NullPointerException naming the first one missing. The root LinearLayout is cast rather
 * than looked up, and is stored both as rootView and as parentLayout.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.presentation.uikit.shimmer.ShimmerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class LayoutSectionItemStoreGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * Refers to the root itself. A layout change that moved this role to a child would need bind
   * changed as well.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ShimmerView shimmerView;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final TextView tvTitleSection;

  private LayoutSectionItemStoreGridBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout parentLayout,
      @NonNull RecyclerView recycleView, @NonNull ShimmerView shimmerView,
      @NonNull TextView tvShowAll, @NonNull TextView tvTitleSection) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.parentLayout = parentLayout;
    this.recycleView = recycleView;
    this.shimmerView = shimmerView;
    this.tvShowAll = tvShowAll;
    this.tvTitleSection = tvTitleSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionItemStoreGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionItemStoreGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added by hand below, which fails if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(ResourceIds2.layout_section_item_store_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionItemStoreGridBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = ViewIds.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // Taken from the root by cast; a root of another type throws ClassCastException here, not
      // the named missing-view error.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = ViewIds.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = ViewIds.shimmer_view;
      ShimmerView shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = ViewIds.tv_show_all;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      // The last lookup, so an instance is built only when all four children found by id are
      // present.
      id = ViewIds.tv_title_section;
      TextView tvTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSection == null) {
        break missingId;
      }

      return new LayoutSectionItemStoreGridBinding((LinearLayout) rootView, llHeader, parentLayout,
          recycleView, shimmerView, tvShowAll, tvTitleSection);
    }
    // id is the first child not found. With only tv_title_section absent, every earlier lookup
    // passes and the message names tv_title_section.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.error("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
