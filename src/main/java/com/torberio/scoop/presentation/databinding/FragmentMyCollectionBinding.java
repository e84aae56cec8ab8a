/*
 * Binds the fragment_my_collection layout, whose root is a SwipeRefreshLayout, to ten typed view
 * fields. inflate builds the view tree and hands it to bind. bind finds the children by id in a
 * fixed order and throws on the first one missing; otherwise it passes them all to the private
 * constructor to be stored. The root fills two roles: getRoot and the swipeRefresh field return
 * the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torberio.scoop.presentation.R;
import com.torberio.scoop.presentation.uikit.shimmer.ShimmerView;

public final class FragmentMyCollectionBinding implements ViewBinding {
  /**
   * Also stored in swipeRefresh. The constructor receives this reference twice, once for each
   * field.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnEmptyState;

  @NonNull
  public final ImageView ivEmptyContent;

  @NonNull
  public final LinearLayout llCreateCollection;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final RecyclerView rvMyCollection;

  @NonNull
  public final ShimmerView shimmerMyCollection;

  /**
   * Taken from the root by a cast rather than found among the children, so bind can never report
   * it as missing.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvEmptyContent;

  @NonNull
  public final TextView tvEmptyDesc;

  /**
   * Only stores references. rootView and swipeRefresh are given the same object by bind.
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
   * With no parent, the root gets no layout params from a container and nothing is attached.
   */
  @NonNull
  public static FragmentMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so that bind gets the layout's own SwipeRefreshLayout and not the parent.
   * The parent is attached to only through addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static FragmentMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nine child views in field order and stops at the first null, leaving that view's
   * id in id for the message. A child of the wrong class fails at its assignment with
   * ClassCastException.
   */
  @NonNull
  public static FragmentMyCollectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id' for the error below.
    int id;
    missingId: {
      id = R.id.btn_empty_state;
      Button btnEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyState == null) {
        break missingId;
      }

      id = R.id.iv_empty_content;
      ImageView ivEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyContent == null) {
        break missingId;
      }

      id = R.id.ll_create_collection;
      LinearLayout llCreateCollection = ViewBindings.findChildViewById(rootView, id);
      if (llCreateCollection == null) {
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

      id = R.id.rv_my_collection;
      RecyclerView rvMyCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCollection == null) {
        break missingId;
      }

      id = R.id.shimmer_myCollection;
      ShimmerView shimmerMyCollection = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMyCollection == null) {
        break missingId;
      }

      // This cast sits between the shimmer and text lookups. A root of another type therefore
      // fails here with ClassCastException before tv_empty_content and tv_empty_desc are checked.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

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

      // Casts the same root a second time. It always succeeds once the cast above has passed, and
      // both fields end up with the identical reference.
      return new FragmentMyCollectionBinding((SwipeRefreshLayout) rootView, btnEmptyState,
          ivEmptyContent, llCreateCollection, llEmptyState, loadingView, rvMyCollection,
          shimmerMyCollection, swipeRefresh, tvEmptyContent, tvEmptyDesc);
    }
    // Gives the readable package:type/name form of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
