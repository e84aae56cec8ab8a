/*
 * Binds the activity_active_subscription layout to typed fields. inflate builds the view tree, and
 * bind looks up the subscribe button, the not-subscribed panel, an inner CoordinatorLayout, the
 * list and the swipe-refresh container by ID. Every lookup must succeed before the constructor
 * runs, so all five public fields are non-null in any instance.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ActivityActiveSubscriptionBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree, returned by getRoot. rootContainer is found by ID and
   * may be this same view or a descendant, because findViewById also checks the view it is called
   * on.
   */
  private final CoordinatorLayout rootView;

  public final Button buttonSubscribe;

  public final LinearLayout layoutNotSubscribed;

  public final CoordinatorLayout rootContainer;

  public final RecyclerView rvActiveSubs;

  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityActiveSubscriptionBinding(CoordinatorLayout rootView,
      Button buttonSubscribe, LinearLayout layoutNotSubscribed,
      CoordinatorLayout rootContainer, RecyclerView rvActiveSubs,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.buttonSubscribe = buttonSubscribe;
    this.layoutNotSubscribed = layoutNotSubscribed;
    this.rootContainer = rootContainer;
    this.rvActiveSubs = rvActiveSubs;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityActiveSubscriptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityActiveSubscriptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens below, only when
    // attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_active_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityActiveSubscriptionBinding bind(View rootView) {
    // On a missing view, missingId holds the name of the field that could not be bound.
    String missingId;
    missingId: {
      missingId = "buttonSubscribe";
      Button buttonSubscribe = rootView.findViewById(R.id.buttonSubscribe);
      if (buttonSubscribe == null) {
        break missingId;
      }

      missingId = "layoutNotSubscribed";
      LinearLayout layoutNotSubscribed = rootView.findViewById(R.id.layoutNotSubscribed);
      if (layoutNotSubscribed == null) {
        break missingId;
      }

      missingId = "rootContainer";
      // The result is assigned to a CoordinatorLayout, so a view with this ID of another class
      // makes the assignment throw ClassCastException.
      CoordinatorLayout rootContainer = rootView.findViewById(R.id.rootContainer);
      if (rootContainer == null) {
        break missingId;
      }

      missingId = "rvActiveSubs";
      RecyclerView rvActiveSubs = rootView.findViewById(R.id.rvActiveSubs);
      if (rvActiveSubs == null) {
        break missingId;
      }

      missingId = "swipeRefreshLayout";
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // This is reached only after all five lookups succeed. The cast throws if the root is not a
      // CoordinatorLayout.
      return new ActivityActiveSubscriptionBinding((CoordinatorLayout) rootView, buttonSubscribe,
          layoutNotSubscribed, rootContainer, rvActiveSubs, swipeRefreshLayout);
    }
    // The message names the field. For example, it reads "Missing required view with ID:
    // rvActiveSubs" when the list is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
