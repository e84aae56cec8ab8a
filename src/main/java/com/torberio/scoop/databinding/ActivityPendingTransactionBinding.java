/*
 * Gives typed access to the pending-transaction layout: a RelativeLayout root that holds a
 * container, a RecyclerView, a SwipeRefreshLayout and an empty-state TextView. inflate builds the
 * layout and hands its root to bind, which resolves the four children by ID in order and throws,
 * naming the first one that is missing.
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

public final class ActivityPendingTransactionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final RecyclerView rvPendingItems;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtEmpty;

  private ActivityPendingTransactionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootContainer, @NonNull RecyclerView rvPendingItems,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.rvPendingItems = rvPendingItems;
    this.swipeRefresh = swipeRefresh;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPendingTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendingTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, and the parent only
    // provides layout params; the root is then added to the parent explicitly, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pending_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingTransactionBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view is reported by that name.
    String missingName;
    // A failed lookup breaks out to the throw with missingName set to that field's name; all four
    // lookups must succeed before the constructor is reached.
    missingId: {
      missingName = "rootContainer";
      RelativeLayout rootContainer = rootView.findViewById(R.id.root_container);
      if (rootContainer == null) {
        break missingId;
      }

      missingName = "rvPendingItems";
      RecyclerView rvPendingItems = rootView.findViewById(R.id.rv_pending_items);
      if (rvPendingItems == null) {
        break missingId;
      }

      missingName = "swipeRefresh";
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      missingName = "txtEmpty";
      TextView txtEmpty = rootView.findViewById(R.id.txt_empty);
      if (txtEmpty == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, otherwise this cast throws ClassCastException before
      // any binding is built.
      return new ActivityPendingTransactionBinding((RelativeLayout) rootView, rootContainer,
          rvPendingItems, swipeRefresh, txtEmpty);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
