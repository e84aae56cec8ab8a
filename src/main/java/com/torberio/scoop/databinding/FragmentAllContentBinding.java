/*
 * Holds typed references to the nine child views of the fragment_all_content layout, whose root is
 * a NestedScrollView. The children are an empty-state block (button, image, two texts, container),
 * a Lottie animation, a ShimmerView, a SwipeRefreshLayout and a RecyclerView. Either inflate
 * overload builds the view tree and hands it to bind. bind finds each child by id in a fixed order
 * and fails with a NullPointerException naming the first one it cannot find. All fields are final,
 * so a binding never changes its references after construction.
 */
package com.torberio.scoop.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.torberio.scoop.presentation.uikit.shimmer.ShimmerView;

import unnamed.Logger5;
import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentAllContentBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout, returned by getRoot; bind searches under it for every
   * child.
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
   * The constructor is private, so instances come only from bind, after every child has been found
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
    // Inflates with no parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens next. With attachToParent
    // true, a null parent throws NullPointerException.
    View root = inflater.inflate(ResourceIds2.fragment_all_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllContentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still holding the missing view's id.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path after it, skipping
    // the constructor.
    missingId: {
      id = ViewIds.btn_empty_state;
      // findChildViewById returns null when no view under rootView has this id. The result is cast
      // to Button on assignment, so a view of another type with this id throws ClassCastException
      // instead of taking the missing-view path.
      Button btnEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyState == null) {
        break missingId;
      }

      id = ViewIds.iv_empty_content;
      ImageView ivEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyContent == null) {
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

      id = ViewIds.parent_recyclerView;
      RecyclerView parentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (parentRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.shimmer_loading;
      ShimmerView shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = ViewIds.tv_empty_content;
      TextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      id = ViewIds.tv_empty_desc;
      TextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The root cast throws ClassCastException
      // if the layout's root is not a NestedScrollView.
      return new FragmentAllContentBinding((NestedScrollView) rootView, btnEmptyState,
          ivEmptyContent, llEmptyState, loadingView, parentRecyclerView, shimmerLoading,
          swipeRefresh, tvEmptyContent, tvEmptyDesc);
    }
    // getResourceName turns the numeric id back into its resource name. For example, if only
    // tv_empty_desc is absent, the first eight lookups pass, id is left as ViewIds.tv_empty_desc,
    // and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The same message text goes first to Logger5.error and then into the exception.
    Logger5.error("Missing required view with ID: ".concat(missingId));
    // Callers get an exception, not null, when a required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
