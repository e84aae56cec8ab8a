/*
 * Gives typed access to the views of the layout ResourceIds2.activity_wishlist, whose root must be
 * a CoordinatorLayout. Callers either call inflate, which inflates the resource and hands the root
 * to bind, or call bind on a tree that is already inflated. bind looks up each required child by
 * id in a fixed order and builds the object only when all of them are found. Because the
 * constructor is private, every instance has all of its public fields set.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ActivityWishlistBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and exposed through getRoot, which narrows the
   * ViewBinding return type to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView rvWishlist;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the binding of an included sub-layout, not the View itself, so its children are reached
   * through that binding's own fields.
   */
  @NonNull
  public final LayoutNotFoundBinding viewEmptyTransaction;

  @NonNull
  public final LayoutLoadingBinding viewLoading;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityWishlistBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RecyclerView rvWishlist, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar, @NonNull LayoutNotFoundBinding viewEmptyTransaction,
      @NonNull LayoutLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rvWishlist = rvWishlist;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.viewEmptyTransaction = viewEmptyTransaction;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The parent, if given, still supplies layout params, and
    // LayoutInflater then returns the inflated root rather than the parent, which is the view bind
    // needs. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(ResourceIds2.activity_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWishlistBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error report below.
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that was
    // missing. If several are missing, only the first in this order is reported.
    missingId: {
      id = ViewIds.appBar;
      // findChildViewById returns null when no child carries the id. The result is cast to the
      // local's type, so a view of another class under that id throws ClassCastException here
      // rather than breaking out.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.rvWishlist;
      RecyclerView rvWishlist = ViewBindings.findChildViewById(rootView, id);
      if (rvWishlist == null) {
        break missingId;
      }

      id = ViewIds.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.viewEmptyTransaction;
      View viewEmptyTransaction = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyTransaction == null) {
        break missingId;
      }
      // Only the wrapper built from the included view is kept. The raw view is not stored in any
      // field.
      LayoutNotFoundBinding binding_viewEmptyTransaction = LayoutNotFoundBinding.bind(viewEmptyTransaction);

      id = ViewIds.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_viewLoading = LayoutLoadingBinding.bind(viewLoading);

      // Requires the layout root to be a CoordinatorLayout. Binding a root of any other type
      // throws ClassCastException here, after every lookup has already passed.
      return new ActivityWishlistBinding((CoordinatorLayout) rootView, appBar, rvWishlist,
          swipeRefresh, toolbar, binding_viewEmptyTransaction, binding_viewLoading);
    }
    // Reached only when a lookup failed. It logs the resource name and throws, so callers of
    // bind and inflate never receive null.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.error("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
