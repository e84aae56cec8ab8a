/*
 * Gives the history screen's list, swipe-to-refresh container and empty-state text as typed
 * fields. inflate creates the tree and bind looks each view up in a fixed order, throwing a
 * NullPointerException with the first missing name.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvHistoryItems;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtNoHistory;

  private ActivityHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvHistoryItems, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView txtNoHistory) {
    this.rootView = rootView;
    this.rvHistoryItems = rvHistoryItems;
    this.swipeRefresh = swipeRefresh;
    this.txtNoHistory = txtNoHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout params come from the parent, then added manually. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // The name is stored before each lookup, so the exception after a break reports the exact view
    // that was null.
    missingId: {
      missingId = "rvHistoryItems";
      RecyclerView rvHistoryItems = rootView.findViewById(R.id.rv_history_items);
      if (rvHistoryItems == null) {
        break missingId;
      }

      missingId = "swipeRefresh";
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      missingId = "txtNoHistory";
      TextView txtNoHistory = rootView.findViewById(R.id.txt_no_history);
      if (txtNoHistory == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ActivityHistoryBinding((RelativeLayout) rootView, rvHistoryItems, swipeRefresh,
          txtNoHistory);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
