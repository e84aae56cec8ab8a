/*
 * Holds typed references to the views of the fragment_all_content layout so callers can use them
 * without their own id lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up nine child views by id, checks that each was found, and passes them with the
 * root to the private constructor. Callers then reach the views through the final fields and
 * getRoot(). Each call to bind returns a new instance, and no state is shared between instances.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torberio.scoop.presentation.R;
import com.torberio.scoop.presentation.uikit.shimmer.ShimmerView;

public final class FragmentAllContentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns it typed as the layout's
   * top-level NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnEmptyState;

  @NonNull
  public final ImageView ivEmptyContent;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final RecyclerView parentRecyclerView;

  @NonNull
  public final ShimmerView shimmerLoading;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvEmptyContent;

  @NonNull
  public final TextView tvEmptyDesc;

  /**
   * Private, so instances come only from bind, after every reference has been checked to be
   * non-null.
   */
  private FragmentAllContentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnEmptyState, @NonNull ImageView ivEmptyContent,
      @NonNull LinearLayout llEmptyState, @NonNull LottieAnimationView loadingView,
      @NonNull RecyclerView parentRecyclerView, @NonNull ShimmerView shimmerLoading,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvEmptyContent,
      @NonNull TextView tvEmptyDesc) {
    this.rootView = rootView;
    this.btnEmptyState = btnEmptyState;
    this.ivEmptyContent = ivEmptyContent;
    this.llEmptyState = llEmptyState;
    this.loadingView = loadingView;
    this.parentRecyclerView = parentRecyclerView;
    this.shimmerLoading = shimmerLoading;
    this.swipeRefresh = swipeRefresh;
    this.tvEmptyContent = tvEmptyContent;
    this.tvEmptyDesc = tvEmptyDesc;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout_ attributes have no container to apply to, and
    // the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate() return the layout's own root rather than parent, and bind
    // needs that root. parent still supplies layout params, and the view is attached by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_all_content, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllContentBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the view that was not
    // found. Lookups run in this order, so when several views are missing, only the first one in
    // this sequence is reported.
    missingId: {
      id = R.id.btn_empty_state;
      // findChildViewById searches the root's descendants and yields null if none has this id.
      // R.id values are shared across layouts, but the search is limited to this tree.
      Button btnEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyState == null) {
        break missingId;
      }

      id = R.id.iv_empty_content;
      ImageView ivEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyContent == null) {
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

      id = R.id.parent_recyclerView;
      RecyclerView parentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (parentRecyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_loading;
      ShimmerView shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_empty_content;
      TextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      id = R.id.tv_empty_desc;
      TextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentAllContentBinding((NestedScrollView) rootView, btnEmptyState,
          ivEmptyContent, llEmptyState, loadingView, parentRecyclerView, shimmerLoading,
          swipeRefresh, tvEmptyContent, tvEmptyDesc);
    }
    // Reached only through a break. For example, if only tv_empty_desc is absent, the first eight
    // lookups succeed and id is R.id.tv_empty_desc. The message then ends with its resource name
    // in package:id/tv_empty_desc form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
