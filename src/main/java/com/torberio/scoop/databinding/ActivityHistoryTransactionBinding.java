/*
 * Binds activity_history_transaction. inflate creates the view tree from the resource, may add it
 * to parent, and passes the root to bind. bind resolves each child id in a fixed sequence and
 * stops at the first id it cannot find. Otherwise it builds an instance whose final fields
 * reference the list, refresh, shimmer, loading, filter, title and empty-state views of that one
 * tree. Nothing is looked up again after bind, so the fields always point at views from the tree
 * that was passed in.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.torberio.scoop.presentation.uikit.shimmer.ShimmerView;

import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ViewIds;

/**
 * Binds all twelve views of activity_history_transaction. The empty-state, loading, shimmer and
 * list views are all required, so each must exist in every variant of the layout even if it is
 * usually hidden. If one is missing, bind throws.
 */
public final class ActivityHistoryTransactionBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so any other root type fails there.
   */
  private final ConstraintLayout rootView;

  public final Button btnStartShopping;

  public final ImageView ivBack;

  public final ImageView ivEmptyContent;

  public final LinearLayout llEmptyState;

  public final LottieAnimationView loadingView;

  public final RecyclerView rvHistoryTransaction;

  public final ShimmerView shimmerView;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView tvEmptyContent;

  public final TextView tvEmptyContentDesc;

  public final TextView tvFilter;

  public final TextView tvTitlePage;

  /**
   * Reachable only from bind, which passes twelve non-null views.
   */
  private ActivityHistoryTransactionBinding(ConstraintLayout rootView,
      Button btnStartShopping, ImageView ivBack,
      ImageView ivEmptyContent, LinearLayout llEmptyState,
      LottieAnimationView loadingView, RecyclerView rvHistoryTransaction,
      ShimmerView shimmerView, SwipeRefreshLayout swipeRefresh,
      TextView tvEmptyContent, TextView tvEmptyContentDesc,
      TextView tvFilter, TextView tvTitlePage) {
    this.rootView = rootView;
    this.btnStartShopping = btnStartShopping;
    this.ivBack = ivBack;
    this.ivEmptyContent = ivEmptyContent;
    this.llEmptyState = llEmptyState;
    this.loadingView = loadingView;
    this.rvHistoryTransaction = rvHistoryTransaction;
    this.shimmerView = shimmerView;
    this.swipeRefresh = swipeRefresh;
    this.tvEmptyContent = tvEmptyContent;
    this.tvEmptyContentDesc = tvEmptyContentDesc;
    this.tvFilter = tvFilter;
    this.tvTitlePage = tvTitlePage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityHistoryTransactionBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  public static ActivityHistoryTransactionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so parent only informs the root's layout
    // params and attaching is done by hand below. If attachToParent is true with a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(ResourceIds2.activity_history_transaction, parent, false);
    // The root joins parent before bind runs. A bind that throws therefore still leaves the
    // view in the hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when a view is missing. Only the first missing id, in the
   * order below, reaches the log, so fixing it may reveal the next.
   */
  public static ActivityHistoryTransactionBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before every lookup so that, after a break, it names the view that was not
      // found.
      id = ViewIds.btn_start_shopping;
      Button btnStartShopping = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnStartShopping == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_empty_content;
      ImageView ivEmptyContent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyContent == null) {
        break missingId;
      }

      // ll_empty_state is cast to LinearLayout, so a view with this id of another class throws
      // ClassCastException instead of the missing-view error.
      id = ViewIds.ll_empty_state;
      LinearLayout llEmptyState = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      LottieAnimationView loadingView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.rv_history_transaction;
      RecyclerView rvHistoryTransaction = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryTransaction == null) {
        break missingId;
      }

      id = ViewIds.shimmer_view;
      ShimmerView shimmerView = (ShimmerView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // Lookups do not depend on nesting: swipe_refresh and rv_history_transaction are each found
      // by id wherever they sit under rootView.
      id = ViewIds.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = ViewIds.tv_empty_content;
      TextView tvEmptyContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      id = ViewIds.tv_empty_content_desc;
      TextView tvEmptyContentDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContentDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_filter;
      TextView tvFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = ViewIds.tv_title_page;
      TextView tvTitlePage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePage == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have succeeded.
      return new ActivityHistoryTransactionBinding((ConstraintLayout) rootView, btnStartShopping,
          ivBack, ivEmptyContent, llEmptyState, loadingView, rvHistoryTransaction, shimmerView,
          swipeRefresh, tvEmptyContent, tvEmptyContentDesc, tvFilter, tvTitlePage);
    }
    // Example: if tv_filter is missing, ten lookups pass, id equals ViewIds.tv_filter at the
    // break, and its resource name fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    // The message goes to Logger5.reportNull before the throw, so the report is made even if the
    // caller catches the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
