/*
 * Gives typed access to the views of the fragment_catalog_item_library layout, whose root is a
 * ConstraintLayout. Both inflate overloads create the tree and delegate to bind. bind resolves
 * sixteen child views by id, stops at the first one that is absent, and otherwise passes all of
 * them with the root to the private constructor. The resulting object holds only final references,
 * so it is read after bind and never changed. Callers use getRoot() to place the tree and the
 * public fields to drive the filter chips, list, loading and empty-state views.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torberio.scoop.presentation.R;
import com.torberio.scoop.presentation.uikit.layout.GridRecyclerView;
import com.torberio.scoop.presentation.uikit.shimmer.ShimmerView;
import com.google.android.material.chip.ChipGroup;

public final class FragmentCatalogItemLibraryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(), which returns the layout's top-level ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroupFilter;

  /**
   * Bound as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View dividerFilter;

  @NonNull
  public final View dividerListMode;

  /**
   * A ConstraintLayout Group is a helper whose visibility and elevation apply to the views it
   * references. It is still looked up by id like any other child.
   */
  @NonNull
  public final Group groupFilter;

  @NonNull
  public final ImageView ivEmptyContent;

  @NonNull
  public final ImageView ivListMode;

  @NonNull
  public final SwipeRefreshLayout layoutContentRefresh;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final GridRecyclerView rvCatalogItem;

  @NonNull
  public final HorizontalScrollView scrollChip;

  @NonNull
  public final ShimmerView shimmerCatalog;

  @NonNull
  public final TextView tvCountFilter;

  @NonNull
  public final TextView tvEmptyContent;

  @NonNull
  public final TextView tvEmptyContentDesc;

  @NonNull
  public final TextView tvFilterCatalog;

  /**
   * Private, so the only way to get an instance is bind, which guarantees all sixteen arguments
   * are non-null.
   */
  private FragmentCatalogItemLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroupFilter, @NonNull View dividerFilter,
      @NonNull View dividerListMode, @NonNull Group groupFilter, @NonNull ImageView ivEmptyContent,
      @NonNull ImageView ivListMode, @NonNull SwipeRefreshLayout layoutContentRefresh,
      @NonNull LinearLayout llEmptyState, @NonNull LottieAnimationView loadingView,
      @NonNull GridRecyclerView rvCatalogItem, @NonNull HorizontalScrollView scrollChip,
      @NonNull ShimmerView shimmerCatalog, @NonNull TextView tvCountFilter,
      @NonNull TextView tvEmptyContent, @NonNull TextView tvEmptyContentDesc,
      @NonNull TextView tvFilterCatalog) {
    this.rootView = rootView;
    this.chipGroupFilter = chipGroupFilter;
    this.dividerFilter = dividerFilter;
    this.dividerListMode = dividerListMode;
    this.groupFilter = groupFilter;
    this.ivEmptyContent = ivEmptyContent;
    this.ivListMode = ivListMode;
    this.layoutContentRefresh = layoutContentRefresh;
    this.llEmptyState = llEmptyState;
    this.loadingView = loadingView;
    this.rvCatalogItem = rvCatalogItem;
    this.scrollChip = scrollChip;
    this.shimmerCatalog = shimmerCatalog;
    this.tvCountFilter = tvCountFilter;
    this.tvEmptyContent = tvEmptyContent;
    this.tvEmptyContentDesc = tvEmptyContentDesc;
    this.tvFilterCatalog = tvFilterCatalog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogItemLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is responsible for attaching getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogItemLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the layout's own root, which bind casts. parent only
    // provides layout params during inflation.
    View root = inflater.inflate(R.layout.fragment_catalog_item_library, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogItemLibraryBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // Each step stores the id before searching, so on break, id identifies the view that was
    // missing. The order of these steps decides which id is reported when more than one is absent.
    missingId: {
      id = R.id.chip_group_filter;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id but a different class throws ClassCastException instead of yielding
      // null.
      ChipGroup chipGroupFilter = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupFilter == null) {
        break missingId;
      }

      id = R.id.divider_filter;
      View dividerFilter = ViewBindings.findChildViewById(rootView, id);
      if (dividerFilter == null) {
        break missingId;
      }

      id = R.id.divider_list_mode;
      View dividerListMode = ViewBindings.findChildViewById(rootView, id);
      if (dividerListMode == null) {
        break missingId;
      }

      id = R.id.group_filter;
      // The Group is found by this search because it is itself a View in the tree.
      Group groupFilter = ViewBindings.findChildViewById(rootView, id);
      if (groupFilter == null) {
        break missingId;
      }

      id = R.id.iv_empty_content;
      ImageView ivEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyContent == null) {
        break missingId;
      }

      id = R.id.iv_list_mode;
      ImageView ivListMode = ViewBindings.findChildViewById(rootView, id);
      if (ivListMode == null) {
        break missingId;
      }

      id = R.id.layout_content_refresh;
      SwipeRefreshLayout layoutContentRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentRefresh == null) {
        break missingId;
      }

      id = R.id.ll_empty_state;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_catalog_item;
      // Same lookup for the GridRecyclerView type. A plain RecyclerView with this id would fail
      // the implicit cast rather than count as missing.
      GridRecyclerView rvCatalogItem = ViewBindings.findChildViewById(rootView, id);
      if (rvCatalogItem == null) {
        break missingId;
      }

      id = R.id.scroll_chip;
      HorizontalScrollView scrollChip = ViewBindings.findChildViewById(rootView, id);
      if (scrollChip == null) {
        break missingId;
      }

      id = R.id.shimmer_catalog;
      ShimmerView shimmerCatalog = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCatalog == null) {
        break missingId;
      }

      id = R.id.tv_count_filter;
      TextView tvCountFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvCountFilter == null) {
        break missingId;
      }

      id = R.id.tv_empty_content;
      TextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      id = R.id.tv_empty_content_desc;
      TextView tvEmptyContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContentDesc == null) {
        break missingId;
      }

      id = R.id.tv_filter_catalog;
      TextView tvFilterCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCatalog == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. A different root type throws
      // ClassCastException here.
      return new FragmentCatalogItemLibraryBinding((ConstraintLayout) rootView, chipGroupFilter,
          dividerFilter, dividerListMode, groupFilter, ivEmptyContent, ivListMode,
          layoutContentRefresh, llEmptyState, loadingView, rvCatalogItem, scrollChip, shimmerCatalog,
          tvCountFilter, tvEmptyContent, tvEmptyContentDesc, tvFilterCatalog);
    }
    // Reached only by a break. For instance, if chip_group_filter is absent, the first check
    // breaks at once, none of the remaining fifteen lookups run, and the message names that id in
    // package:id/chip_group_filter form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
