/*
 * Inflates item_discover_parent_section and resolves its header row, section title, show-all
 * label, shimmer and nested RecyclerView into typed fields. inflate hands the inflated root to
 * bind, which searches the children in a fixed order and stops at the first one it cannot find, so
 * no instance is built. The root must be a LinearLayout.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.presentation.uikit.shimmer.ShimmerView;

import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ViewIds;

/**
 * Binding for a discover section with a header row, a shimmer and a child RecyclerView. All five
 * children are required, and bind throws if any is absent.
 */
public final class ItemDiscoverParentSectionBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The binding only holds this reference and sets no adapter or layout manager on it.
   */
  public final RecyclerView childRecyclerView;

  public final LinearLayout llHeader;

  public final ShimmerView shimmerView;

  public final TextView tvShowAll;

  public final TextView tvTitleSection;

  private ItemDiscoverParentSectionBinding(LinearLayout rootView,
      RecyclerView childRecyclerView, LinearLayout llHeader,
      ShimmerView shimmerView, TextView tvShowAll,
      TextView tvTitleSection) {
    this.rootView = rootView;
    this.childRecyclerView = childRecyclerView;
    this.llHeader = llHeader;
    this.shimmerView = shimmerView;
    this.tvShowAll = tvShowAll;
    this.tvTitleSection = tvTitleSection;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached.
   */
  public static ItemDiscoverParentSectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDiscoverParentSectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root and not parent; attaching
    // happens next when asked for and then needs parent to be non-null.
    View root = inflater.inflate(ResourceIds2.item_discover_parent_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDiscoverParentSectionBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.child_recyclerView;
      // Lookup order is child_recyclerView, ll_header, shimmer_view, tv_show_all,
      // tv_title_section; only the first absent ID is reported, even if later ones are missing
      // too.
      RecyclerView childRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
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

      id = ViewIds.tv_title_section;
      TextView tvTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSection == null) {
        break missingId;
      }

      return new ItemDiscoverParentSectionBinding((LinearLayout) rootView, childRecyclerView,
          llHeader, shimmerView, tvShowAll, tvTitleSection);
    }
    // Example: if child_recyclerView and ll_header are found but shimmer_view is not, id equals
    // ViewIds.shimmer_view here, and its resource name is both reported and put in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
