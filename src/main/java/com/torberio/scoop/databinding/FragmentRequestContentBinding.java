/*
 * Binds the request-content screen. It holds a list with pull-to-refresh, a shimmer placeholder, a
 * nested loading layout, an empty state with a start-request button, error and title texts, and
 * two Group views. Unlike the reader bindings, its root is a ConstraintLayout. inflate produces
 * the root and hands it to bind, which resolves every child and builds the included loading
 * layout's own binding before calling the private constructor. If any id is missing, bind logs it
 * and throws NullPointerException naming that id's resource.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torberio.scoop.presentation.uikit.shimmer.ShimmerView;

import unnamed.ResourceIds2;
import unnamed.Logger5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentRequestContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartRequest;

  @NonNull
  public final LinearLayout emptyContainer;

  /**
   * Groups are found by id like any other child, so each must be present in the layout for bind to
   * succeed.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final Group groupEmptyRequest;

  /**
   * Holds a nested binding, not a View: bind wraps the included layout's root with
   * LayoutLoadingBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final LayoutLoadingBinding includeLoading;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmptyContent;

  @NonNull
  public final RelativeLayout llSubmitContent;

  @NonNull
  public final RecyclerView rvRequestContent;

  @NonNull
  public final ShimmerView shimmerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitlePage;

  /**
   * Typed as a plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View view;

  private FragmentRequestContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartRequest, @NonNull LinearLayout emptyContainer,
      @NonNull Group groupContent, @NonNull Group groupEmptyRequest,
      @NonNull LayoutLoadingBinding includeLoading, @NonNull ImageView ivBack,
      @NonNull ImageView ivEmptyContent, @NonNull RelativeLayout llSubmitContent,
      @NonNull RecyclerView rvRequestContent, @NonNull ShimmerView shimmerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvDesc, @NonNull TextView tvError, @NonNull TextView tvTitle,
      @NonNull TextView tvTitlePage, @NonNull View view) {
    this.rootView = rootView;
    this.btnStartRequest = btnStartRequest;
    this.emptyContainer = emptyContainer;
    this.groupContent = groupContent;
    this.groupEmptyRequest = groupEmptyRequest;
    this.includeLoading = includeLoading;
    this.ivBack = ivBack;
    this.ivEmptyContent = ivEmptyContent;
    this.llSubmitContent = llSubmitContent;
    this.rvRequestContent = rvRequestContent;
    this.shimmerView = shimmerView;
    this.swipeRefresh = swipeRefresh;
    this.tvDesc = tvDesc;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
    this.tvTitlePage = tvTitlePage;
    this.view = view;
  }

  /**
   * Narrows the return type to ConstraintLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attaching is done by
    // addView. So parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(ResourceIds2.fragment_request_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestContentBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups run in a fixed order; id is updated before each so a break reports exactly
    // the first missing view and skips the rest.
    missingId: {
      id = ViewIds.btn_start_request;
      Button btnStartRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnStartRequest == null) {
        break missingId;
      }

      // This id comes from com.torberio.scoop.R.id rather than ViewIds, as do include_loading and
      // tv_error below. All of them go through the same lookup and the same error path.
      id = com.torberio.scoop.R.id.empty_container;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = ViewIds.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = ViewIds.group_empty_request;
      Group groupEmptyRequest = ViewBindings.findChildViewById(rootView, id);
      if (groupEmptyRequest == null) {
        break missingId;
      }

      id = com.torberio.scoop.R.id.include_loading;
      // Found as a plain View, because only its id is checked at this step; its inner views are
      // resolved by LayoutLoadingBinding.bind in the next step.
      View includeLoading = ViewBindings.findChildViewById(rootView, id);
      if (includeLoading == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the included layout is bound even if a later
      // view, such as iv_back, turns out to be missing and bind then throws.
      LayoutLoadingBinding binding_includeLoading = LayoutLoadingBinding.bind(includeLoading);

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

      id = ViewIds.ll_submit_content;
      RelativeLayout llSubmitContent = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitContent == null) {
        break missingId;
      }

      id = ViewIds.rv_request_content;
      RecyclerView rvRequestContent = ViewBindings.findChildViewById(rootView, id);
      if (rvRequestContent == null) {
        break missingId;
      }

      id = ViewIds.shimmer_view;
      ShimmerView shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.torberio.scoop.R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title_page;
      TextView tvTitlePage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePage == null) {
        break missingId;
      }

      // This is the last lookup. If only this view is missing, the fifteen earlier views and the
      // nested binding have all been built, and they are discarded when bind throws.
      id = ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all sixteen views were found; the cast throws ClassCastException if
      // the root is not a ConstraintLayout, for example if the layout's root element changes type.
      return new FragmentRequestContentBinding((ConstraintLayout) rootView, btnStartRequest,
          emptyContainer, groupContent, groupEmptyRequest, binding_includeLoading, ivBack,
          ivEmptyContent, llSubmitContent, rvRequestContent, shimmerView, swipeRefresh, tvDesc,
          tvError, tvTitle, tvTitlePage, view);
    }
    // Runs only on the failure path. If the view field's id is the one missing, this is the name
    // of ViewIds.view, and the same text goes both to Logger5.error and to the exception.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.error("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
