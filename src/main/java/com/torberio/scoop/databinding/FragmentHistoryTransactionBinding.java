/*
 * Holds the views of the history-transaction layout under a ConstraintLayout root: a RecyclerView,
 * a SwipeRefreshLayout, and two included layouts. The empty-state-with-action include and the
 * loading include are each wrapped in their own binding object. inflate turns the layout resource
 * into views and hands the root to bind. bind looks up each required child in a fixed order and
 * either returns a fully populated holder or throws. All fields are final, so a holder keeps the
 * same views for its lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.R;

public final class FragmentHistoryTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHistoryTransaction;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LayoutEmptyStateWithActionBinding viewEmptyTransaction;

  @NonNull
  public final LayoutLoadingBinding viewLoading;

  private FragmentHistoryTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHistoryTransaction, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull LayoutEmptyStateWithActionBinding viewEmptyTransaction,
      @NonNull LayoutLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.rvHistoryTransaction = rvHistoryTransaction;
    this.swipeRefresh = swipeRefresh;
    this.viewEmptyTransaction = viewEmptyTransaction;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and the
    // view comes back unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root, which bind
    // needs. When attachToParent is true the view is added afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_history_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryTransactionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvHistoryTransaction;
      RecyclerView rvHistoryTransaction = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryTransaction == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.viewEmptyTransaction;
      View viewEmptyTransaction = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyTransaction == null) {
        break missingId;
      }
      // The include gets its own binding, whose bind may itself throw for an id missing inside
      // that include, before viewLoading is ever searched.
      LayoutEmptyStateWithActionBinding binding_viewEmptyTransaction = LayoutEmptyStateWithActionBinding.bind(viewEmptyTransaction);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_viewLoading = LayoutLoadingBinding.bind(viewLoading);

      return new FragmentHistoryTransactionBinding((ConstraintLayout) rootView,
          rvHistoryTransaction, swipeRefresh, binding_viewEmptyTransaction, binding_viewLoading);
    }
    // Example: the list and swipeRefresh are found but viewEmptyTransaction is not. id still holds
    // R.id.viewEmptyTransaction, so the message names that entry, and viewLoading is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
