/*
 * Builds a typed holder for the search-result screen. inflate loads the layout resource and hands
 * its root to bind, which looks up thirty-four views by id in a fixed order. bind then either
 * returns a fully populated instance or throws. Failures are reported in lookup order, because the
 * first null ends the search and only that id is named. One of them, viewNoInternet, is wrapped in
 * its own LayoutNoConnectionBinding instead of being kept as a plain view. Once built, an instance
 * only hands out the references it was given and holds no other state.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torberio.scoop.presentation.uikit.shimmer.ShimmerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.ChipGroup;

import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ViewIds;

/**
 * Each public field is final and is set exactly once by the private constructor. bind is the only
 * caller of that constructor in this class, so an instance cannot exist with some views
 * unresolved.
 */
public final class ActivitySearchResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * narrowed to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDeleteFilter;

  @NonNull
  public final ChipGroup chipGroupFilter;

  @NonNull
  public final ComposeView composeSmartPinEmptyState;

  @NonNull
  public final ComposeView composeSmartPinNoInternet;

  @NonNull
  public final LinearLayout containerPopular;

  @NonNull
  public final LinearLayout containerRecommendation;

  @NonNull
  public final LinearLayout containerSearchHistory;

  /**
   * Typed as plain View, so any widget class with this id is accepted without a cast failure.
   */
  @NonNull
  public final View dividerFilter;

  @NonNull
  public final View dividerListMode;

  /**
   * Group is a ConstraintLayout helper that draws nothing itself, but it is looked up by id like
   * any other view.
   */
  @NonNull
  public final Group groupFilter;

  @NonNull
  public final Group groupHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmptyContent;

  @NonNull
  public final ImageView ivListMode;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final RecyclerView rvCatalog;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final RecyclerView rvSearchPopular;

  @NonNull
  public final RecyclerView rvSearchRecommendation;

  @NonNull
  public final HorizontalScrollView scrollChip;

  /**
   * This is the AppCompat SearchView, not android.widget.SearchView, so a layout using the
   * framework widget under this id would fail the cast in bind.
   */
  @NonNull
  public final SearchView searchCollection;

  @NonNull
  public final NestedScrollView searchRecommendationContainer;

  @NonNull
  public final SwipeRefreshLayout searchResultContainer;

  /**
   * Not the same type as shimmerViewPopular: this one is the app's own ShimmerView and the other
   * is the library ShimmerFrameLayout, so their APIs differ.
   */
  @NonNull
  public final ShimmerView shimmerView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewPopular;

  @NonNull
  public final TextView tvCountFilter;

  @NonNull
  public final TextView tvDeleteAllHistory;

  @NonNull
  public final TextView tvEmptyContent;

  @NonNull
  public final TextView tvEmptyContentDesc;

  @NonNull
  public final TextView tvFilterCatalog;

  @NonNull
  public final TextView tvTitleSearchHistory;

  @NonNull
  public final TextView tvTitleSearchPopular;

  @NonNull
  public final TextView tvTitleSearchRecommendation;

  /**
   * Holds a nested binding, not a View. bind wraps the included layout found under viewNoInternet,
   * and that layout's own views are reached through this object.
   */
  @NonNull
  public final LayoutNoConnectionBinding viewNoInternet;

  private ActivitySearchResultBinding(@NonNull FrameLayout rootView, @NonNull Button btnDeleteFilter,
      @NonNull ChipGroup chipGroupFilter, @NonNull ComposeView composeSmartPinEmptyState,
      @NonNull ComposeView composeSmartPinNoInternet, @NonNull LinearLayout containerPopular,
      @NonNull LinearLayout containerRecommendation, @NonNull LinearLayout containerSearchHistory,
      @NonNull View dividerFilter, @NonNull View dividerListMode, @NonNull Group groupFilter,
      @NonNull Group groupHeader, @NonNull ImageView ivBack, @NonNull ImageView ivEmptyContent,
      @NonNull ImageView ivListMode, @NonNull LinearLayout llEmptyState,
      @NonNull RecyclerView rvCatalog, @NonNull RecyclerView rvSearchHistory,
      @NonNull RecyclerView rvSearchPopular, @NonNull RecyclerView rvSearchRecommendation,
      @NonNull HorizontalScrollView scrollChip, @NonNull SearchView searchCollection,
      @NonNull NestedScrollView searchRecommendationContainer,
      @NonNull SwipeRefreshLayout searchResultContainer, @NonNull ShimmerView shimmerView,
      @NonNull ShimmerFrameLayout shimmerViewPopular, @NonNull TextView tvCountFilter,
      @NonNull TextView tvDeleteAllHistory, @NonNull TextView tvEmptyContent,
      @NonNull TextView tvEmptyContentDesc, @NonNull TextView tvFilterCatalog,
      @NonNull TextView tvTitleSearchHistory, @NonNull TextView tvTitleSearchPopular,
      @NonNull TextView tvTitleSearchRecommendation,
      @NonNull LayoutNoConnectionBinding viewNoInternet) {
    this.rootView = rootView;
    this.btnDeleteFilter = btnDeleteFilter;
    this.chipGroupFilter = chipGroupFilter;
    this.composeSmartPinEmptyState = composeSmartPinEmptyState;
    this.composeSmartPinNoInternet = composeSmartPinNoInternet;
    this.containerPopular = containerPopular;
    this.containerRecommendation = containerRecommendation;
    this.containerSearchHistory = containerSearchHistory;
    this.dividerFilter = dividerFilter;
    this.dividerListMode = dividerListMode;
    this.groupFilter = groupFilter;
    this.groupHeader = groupHeader;
    this.ivBack = ivBack;
    this.ivEmptyContent = ivEmptyContent;
    this.ivListMode = ivListMode;
    this.llEmptyState = llEmptyState;
    this.rvCatalog = rvCatalog;
    this.rvSearchHistory = rvSearchHistory;
    this.rvSearchPopular = rvSearchPopular;
    this.rvSearchRecommendation = rvSearchRecommendation;
    this.scrollChip = scrollChip;
    this.searchCollection = searchCollection;
    this.searchRecommendationContainer = searchRecommendationContainer;
    this.searchResultContainer = searchResultContainer;
    this.shimmerView = shimmerView;
    this.shimmerViewPopular = shimmerViewPopular;
    this.tvCountFilter = tvCountFilter;
    this.tvDeleteAllHistory = tvDeleteAllHistory;
    this.tvEmptyContent = tvEmptyContent;
    this.tvEmptyContentDesc = tvEmptyContentDesc;
    this.tvFilterCatalog = tvFilterCatalog;
    this.tvTitleSearchHistory = tvTitleSearchHistory;
    this.tvTitleSearchPopular = tvTitleSearchPopular;
    this.tvTitleSearchRecommendation = tvTitleSearchRecommendation;
    this.viewNoInternet = viewNoInternet;
  }

  /**
   * Returns the layout root given to bind. Every public view field was found by searching beneath
   * it, so attaching this one view attaches all of them.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() somewhere itself.
   */
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, the only combination that skips the parent.addView
    // call.
    return inflate(inflater, null, false);
  }

  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true. parent still supplies layout
    // params, and the inflater returns the layout's own root instead of parent, which is the view
    // bind needs.
    View root = inflater.inflate(ResourceIds2.activity_search_result, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups and checks happen in bind; inflate only supplies the root.
    return bind(root);
  }

  /**
   * Throws NullPointerException when any required view is absent. rootView must be a FrameLayout,
   * or the cast fails with ClassCastException.
   */
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order. For example, if btn_delete_filter is found but
      // chip_group_filter is not, id still holds ViewIds.chip_group_filter at the break, and that
      // name goes into the exception.
      id = ViewIds.btn_delete_filter;
      // findChildViewById is generic and returns null when no view has the id. Assigning its
      // result to Button casts it, so a view of another class with this id throws
      // ClassCastException here rather than breaking out.
      Button btnDeleteFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFilter == null) {
        break missingId;
      }

      id = ViewIds.chip_group_filter;
      ChipGroup chipGroupFilter = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupFilter == null) {
        break missingId;
      }

      id = ViewIds.composeSmartPinEmptyState;
      ComposeView composeSmartPinEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (composeSmartPinEmptyState == null) {
        break missingId;
      }

      id = ViewIds.composeSmartPinNoInternet;
      ComposeView composeSmartPinNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (composeSmartPinNoInternet == null) {
        break missingId;
      }

      id = ViewIds.containerPopular;
      LinearLayout containerPopular = ViewBindings.findChildViewById(rootView, id);
      if (containerPopular == null) {
        break missingId;
      }

      id = ViewIds.containerRecommendation;
      LinearLayout containerRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (containerRecommendation == null) {
        break missingId;
      }

      id = ViewIds.containerSearchHistory;
      LinearLayout containerSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (containerSearchHistory == null) {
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
      Group groupFilter = ViewBindings.findChildViewById(rootView, id);
      if (groupFilter == null) {
        break missingId;
      }

      id = ViewIds.group_header;
      Group groupHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupHeader == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = ViewIds.ll_empty_state;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = ViewIds.rvCatalog;
      RecyclerView rvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (rvCatalog == null) {
        break missingId;
      }

      id = ViewIds.rvSearchHistory;
      RecyclerView rvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = ViewIds.rvSearchPopular;
      RecyclerView rvSearchPopular = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchPopular == null) {
        break missingId;
      }

      id = ViewIds.rvSearchRecommendation;
      RecyclerView rvSearchRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchRecommendation == null) {
        break missingId;
      }

      id = ViewIds.scroll_chip;
      HorizontalScrollView scrollChip = ViewBindings.findChildViewById(rootView, id);
      if (scrollChip == null) {
        break missingId;
      }

      id = ViewIds.search_collection;
      SearchView searchCollection = ViewBindings.findChildViewById(rootView, id);
      if (searchCollection == null) {
        break missingId;
      }

      id = ViewIds.search_recommendation_container;
      NestedScrollView searchRecommendationContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchRecommendationContainer == null) {
        break missingId;
      }

      // The scroll and refresh containers are checked like leaf views; each lookup still searches
      // from rootView, not from inside a container found earlier.
      id = ViewIds.search_result_container;
      SwipeRefreshLayout searchResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchResultContainer == null) {
        break missingId;
      }

      id = ViewIds.shimmer_view;
      ShimmerView shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = ViewIds.shimmer_view_popular;
      ShimmerFrameLayout shimmerViewPopular = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewPopular == null) {
        break missingId;
      }

      id = ViewIds.tv_count_filter;
      TextView tvCountFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvCountFilter == null) {
        break missingId;
      }

      id = ViewIds.tvDeleteAllHistory;
      TextView tvDeleteAllHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAllHistory == null) {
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

      id = ViewIds.tvTitleSearchHistory;
      TextView tvTitleSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSearchHistory == null) {
        break missingId;
      }

      id = ViewIds.tvTitleSearchPopular;
      TextView tvTitleSearchPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSearchPopular == null) {
        break missingId;
      }

      id = ViewIds.tvTitleSearchRecommendation;
      TextView tvTitleSearchRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSearchRecommendation == null) {
        break missingId;
      }

      id = ViewIds.viewNoInternet;
      // Located as a plain View because only the included layout's root is needed here; it is
      // wrapped on the next step.
      View viewNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (viewNoInternet == null) {
        break missingId;
      }
      // Runs only after all 34 lookups succeed; any exception from the nested bind propagates
      // unchanged to the caller of this bind.
      LayoutNoConnectionBinding binding_viewNoInternet = LayoutNoConnectionBinding.bind(viewNoInternet);

      // The FrameLayout cast happens only after every lookup. A root of another type that also
      // lacks a view therefore reports the missing view through NullPointerException, not
      // ClassCastException.
      return new ActivitySearchResultBinding((FrameLayout) rootView, btnDeleteFilter,
          chipGroupFilter, composeSmartPinEmptyState, composeSmartPinNoInternet, containerPopular,
          containerRecommendation, containerSearchHistory, dividerFilter, dividerListMode,
          groupFilter, groupHeader, ivBack, ivEmptyContent, ivListMode, llEmptyState, rvCatalog,
          rvSearchHistory, rvSearchPopular, rvSearchRecommendation, scrollChip, searchCollection,
          searchRecommendationContainer, searchResultContainer, shimmerView, shimmerViewPopular,
          tvCountFilter, tvDeleteAllHistory, tvEmptyContent, tvEmptyContentDesc, tvFilterCatalog,
          tvTitleSearchHistory, tvTitleSearchPopular, tvTitleSearchRecommendation,
          binding_viewNoInternet);
    }
    // Turns the stored int id into its full resource name, of the form package:id/entry, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The same message goes to Logger5.reportNull and then into the thrown exception.
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    // Reached only when a lookup failed. The caller gets an exception, not a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
