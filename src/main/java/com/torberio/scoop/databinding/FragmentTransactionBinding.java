/*
 * Wraps the inflated fragment_transaction layout, a RelativeLayout root holding a container, a
 * RecyclerView, a SwipeRefreshLayout and an empty-state TextView, and exposes each view as a final
 * field. Either inflate overload inflates the layout and passes the root to bind. bind finds every
 * child by id and builds the instance, so a binding only ever exists with all four views present.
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

public final class FragmentTransactionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final RecyclerView rvTransaction;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtNoTransaction;

  private FragmentTransactionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootContainer, @NonNull RecyclerView rvTransaction,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView txtNoTransaction) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.rvTransaction = rvTransaction;
    this.swipeRefresh = swipeRefresh;
    this.txtNoTransaction = txtNoTransaction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root rather than parent; parent still supplies layout params, and the root is added to it by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_transaction, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // Labeled block: each failed lookup breaks out to the throw below, carrying the name of the
    // first view not found.
    missingId: {
      missingId = "rootContainer";
      RelativeLayout rootContainer = rootView.findViewById(R.id.root_container_transaction);
      if (rootContainer == null) {
        break missingId;
      }

      missingId = "rvTransaction";
      RecyclerView rvTransaction = rootView.findViewById(R.id.rv_transaction);
      if (rvTransaction == null) {
        break missingId;
      }

      missingId = "swipeRefresh";
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      missingId = "txtNoTransaction";
      TextView txtNoTransaction = rootView.findViewById(R.id.txt_no_transaction);
      if (txtNoTransaction == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentTransactionBinding((RelativeLayout) rootView, rootContainer, rvTransaction,
          swipeRefresh, txtNoTransaction);
    }
    // For a layout lacking rv_transaction, the message ends in rvTransaction, and the later
    // lookups are not tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
