/*
 * Binds the subscription list screen. inflate builds ResourceIds2.fragment_subscription and passes
 * the root to bind. bind resolves a RecyclerView, a SwipeRefreshLayout and two included layouts,
 * wrapping each include in its own binding class. Either all four are found and the private
 * constructor runs, or bind throws with the missing view's resource name.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class FragmentSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSubscription;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * These two fields hold nested bindings, not views. Their inner views are reached through the
   * included layouts' own binding objects.
   */
  @NonNull
  public final LayoutEmptyStateWithActionBinding viewEmptySubscription;

  @NonNull
  public final LayoutLoadingBinding viewLoading;

  private FragmentSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSubscription, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull LayoutEmptyStateWithActionBinding viewEmptySubscription,
      @NonNull LayoutLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.rvSubscription = rvSubscription;
    this.swipeRefresh = swipeRefresh;
    this.viewEmptySubscription = viewEmptySubscription;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated ConstraintLayout rather than parent. If
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(ResourceIds2.fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // A null result breaks out of this block with id still set to the failing lookup, and
    // execution skips the constructor call.
    missingId: {
      id = ViewIds.rvSubscription;
      RecyclerView rvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscription == null) {
        break missingId;
      }

      id = ViewIds.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = ViewIds.viewEmptySubscription;
      View viewEmptySubscription = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptySubscription == null) {
        break missingId;
      }
      // The nested binding is built only after the include view passed its null check.
      LayoutEmptyStateWithActionBinding viewEmptySubscriptionBinding = LayoutEmptyStateWithActionBinding.bind(viewEmptySubscription);

      id = ViewIds.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      LayoutLoadingBinding viewLoadingBinding = LayoutLoadingBinding.bind(viewLoading);

      // The cast assumes the layout's root element is a ConstraintLayout. A different root class
      // throws ClassCastException.
      return new FragmentSubscriptionBinding((ConstraintLayout) rootView, rvSubscription,
          swipeRefresh, viewEmptySubscriptionBinding, viewLoadingBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.error("Missing required view with ID: ".concat(missingId));
    // When any of the four views is absent, its resource name is logged and thrown in a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
