/*
 * Gives typed access to the sixteen child views of the fragment_catalog_item_library layout under
 * a ConstraintLayout root. They are a ChipGroup inside a HorizontalScrollView, two plain divider
 * views, a constraint Group, two ImageViews, a SwipeRefreshLayout, a LinearLayout, a Lottie
 * animation, a GridRecyclerView, a ShimmerView and four TextViews. Either inflate overload builds
 * the tree and passes it to bind. bind resolves every child by id in declaration order and builds
 * the binding only once all sixteen are present. Otherwise the first missing id is passed to
 * Logger5.error and thrown in a NullPointerException.
 */
package com.torberio.scoop.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.torberio.scoop.presentation.uikit.layout.GridRecyclerView;
import com.torberio.scoop.presentation.uikit.shimmer.ShimmerView;
import com.google.android.material.chip.ChipGroup;

import unnamed.Logger5;
import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentCatalogItemLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroupFilter;

  /**
   * Typed only as View, so bind accepts any view class under this id; the same holds for
   * dividerListMode.
   */
  @NonNull
  public final View dividerFilter;

  @NonNull
  public final View dividerListMode;

  /**
   * A ConstraintLayout Group is itself a view in the tree, so it is found by the same id lookup as
   * the other children.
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

  /**
   * GridRecyclerView is a project class. The view under rv_catalog_item must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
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
    // Delegates to the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogItemLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the separate addView call means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.fragment_catalog_item_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogItemLibraryBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still holding the missing view's id.
    int id;
    missingId: {
      // Every lookup stores its id in id before searching, so the error path knows which one
      // failed. A lookup placed before its own id assignment would report the previous view's
      // name.
      id = ViewIds.chip_group_filter;
      ChipGroup chipGroupFilter = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupFilter == null) {
        break missingId;
      }

      id = ViewIds.divider_filter;
      View dividerFilter = ViewBindings.findChildViewById(rootView, id);
      if (dividerFilter == null) {
        break missingId;
      }

      id = ViewIds.divider_list_mode;
      View dividerListMode = ViewBindings.findChildViewById(rootView, id);
      if (dividerListMode == null) {
        break missingId;
      }

      id = ViewIds.group_filter;
      // The found view is cast to Group on assignment, so a different view type under group_filter
      // throws ClassCastException rather than taking the missing-view path.
      Group groupFilter = ViewBindings.findChildViewById(rootView, id);
      if (groupFilter == null) {
        break missingId;
      }

      id = ViewIds.iv_empty_content;
      ImageView ivEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyContent == null) {
        break missingId;
      }

      id = ViewIds.iv_list_mode;
      ImageView ivListMode = ViewBindings.findChildViewById(rootView, id);
      if (ivListMode == null) {
        break missingId;
      }

      id = ViewIds.layout_content_refresh;
      SwipeRefreshLayout layoutContentRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentRefresh == null) {
        break missingId;
      }

      id = ViewIds.ll_empty_state;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.rv_catalog_item;
      GridRecyclerView rvCatalogItem = ViewBindings.findChildViewById(rootView, id);
      if (rvCatalogItem == null) {
        break missingId;
      }

      id = ViewIds.scroll_chip;
      HorizontalScrollView scrollChip = ViewBindings.findChildViewById(rootView, id);
      if (scrollChip == null) {
        break missingId;
      }

      id = ViewIds.shimmer_catalog;
      ShimmerView shimmerCatalog = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCatalog == null) {
        break missingId;
      }

      id = ViewIds.tv_count_filter;
      TextView tvCountFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvCountFilter == null) {
        break missingId;
      }

      id = ViewIds.tv_empty_content;
      TextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      id = ViewIds.tv_empty_content_desc;
      TextView tvEmptyContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContentDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_filter_catalog;
      TextView tvFilterCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCatalog == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views. The root cast requires the
      // layout's root to be a ConstraintLayout.
      return new FragmentCatalogItemLibraryBinding((ConstraintLayout) rootView, chipGroupFilter,
          dividerFilter, dividerListMode, groupFilter, ivEmptyContent, ivListMode,
          layoutContentRefresh, llEmptyState, loadingView, rvCatalogItem, scrollChip, shimmerCatalog,
          tvCountFilter, tvEmptyContent, tvEmptyContentDesc, tvFilterCatalog);
    }
    // getResourceName maps the failing id back to its resource name. For example, if
    // rv_catalog_item is the first absent view, id still holds ViewIds.rv_catalog_item and its
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built twice, once for Logger5.error and once for the exception, with
    // identical text.
    Logger5.error("Missing required view with ID: ".concat(missingId));
    // A missing view yields a NullPointerException naming it, rather than a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
