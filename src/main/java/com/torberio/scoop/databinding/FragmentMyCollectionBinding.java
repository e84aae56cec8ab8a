/*
 * Binds the views of the ResourceIds2.fragment_my_collection layout, whose root is a
 * SwipeRefreshLayout, to typed public fields. Both inflate overloads end in bind, which looks up
 * nine required children in a fixed order and throws with the name of the first one it cannot
 * find. The swipeRefresh field is not looked up at all: it is the root view itself, so it and
 * getRoot return the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.torberio.scoop.presentation.uikit.shimmer.ShimmerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;
import unnamed.ViewIds;

public final class FragmentMyCollectionBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;

  public final Button btnEmptyState;

  public final ImageView ivEmptyContent;

  public final LinearLayout llCreateCollection;

  public final LinearLayout llEmptyState;

  public final LottieAnimationView loadingView;

  public final RecyclerView rvMyCollection;

  public final ShimmerView shimmerMyCollection;

  /**
   * Same object as rootView; bind casts the root rather than searching for a child with its own
   * ID.
   */
  public final SwipeRefreshLayout swipeRefresh;

  public final TextView tvEmptyContent;

  public final TextView tvEmptyDesc;

  /**
   * Private so only bind creates instances, after all looked-up children proved non-null.
   */
  private FragmentMyCollectionBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnEmptyState, @NonNull ImageView ivEmptyContent,
      @NonNull LinearLayout llCreateCollection, @NonNull LinearLayout llEmptyState,
      @NonNull LottieAnimationView loadingView, @NonNull RecyclerView rvMyCollection,
      @NonNull ShimmerView shimmerMyCollection, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvEmptyContent, @NonNull TextView tvEmptyDesc) {
    this.rootView = rootView;
    this.btnEmptyState = btnEmptyState;
    this.ivEmptyContent = ivEmptyContent;
    this.llCreateCollection = llCreateCollection;
    this.llEmptyState = llEmptyState;
    this.loadingView = loadingView;
    this.rvMyCollection = rvMyCollection;
    this.shimmerMyCollection = shimmerMyCollection;
    this.swipeRefresh = swipeRefresh;
    this.tvEmptyContent = tvEmptyContent;
    this.tvEmptyDesc = tvEmptyDesc;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so adding getRoot to a hierarchy is left to the caller.
   */
  public static FragmentMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added by hand, which
    // needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(ResourceIds2.fragment_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMyCollectionBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the first missing view: if
    // btn_empty_state and iv_empty_content exist but ll_create_collection does not, the error
    // reports ll_create_collection and nothing after it is searched.
    missingId: {
      id = ViewIds.btn_empty_state;
      Button btnEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyState == null) {
        break missingId;
      }

      id = ViewIds.iv_empty_content;
      ImageView ivEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyContent == null) {
        break missingId;
      }

      id = ViewIds.ll_create_collection;
      LinearLayout llCreateCollection = ViewBindings.findChildViewById(rootView, id);
      if (llCreateCollection == null) {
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

      id = ViewIds.rv_my_collection;
      RecyclerView rvMyCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCollection == null) {
        break missingId;
      }

      id = ViewIds.shimmer_myCollection;
      ShimmerView shimmerMyCollection = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMyCollection == null) {
        break missingId;
      }

      // This cast comes before the last two lookups, so a root that is not a SwipeRefreshLayout
      // throws ClassCastException even when tv_empty_content or tv_empty_desc would also be
      // missing.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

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

      // The root is passed twice, once as rootView and once as swipeRefresh, both typed
      // SwipeRefreshLayout.
      return new FragmentMyCollectionBinding((SwipeRefreshLayout) rootView, btnEmptyState,
          ivEmptyContent, llCreateCollection, llEmptyState, loadingView, rvMyCollection,
          shimmerMyCollection, swipeRefresh, tvEmptyContent, tvEmptyDesc);
    }
    // getResourceName turns the ID left in id into its resource name; the message is passed to
    // Logger5.reportNull and then used for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    // Any missing view throws instead of returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
