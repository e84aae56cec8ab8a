/*
 * Holds the views of the subscription tab layout under a ConstraintLayout root. These are a
 * RecyclerView, a SwipeRefreshLayout, two included empty-state-with-action sections
 * (viewEmptySubscription and viewError) and an included loading section. Both inflate overloads
 * end in bind, which looks up the five children in a fixed order and binds each include through
 * its own binding class. It either returns the complete holder or throws naming the first id it
 * could not find.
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

public final class FragmentLibrarySubscriptionTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLibrarySubscription;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LayoutEmptyStateWithActionBinding viewEmptySubscription;

  @NonNull
  public final LayoutEmptyStateWithActionBinding viewError;

  /**
   * Binding for the included loading layout; the holder exposes it rather than the bare include
   * root.
   */
  @NonNull
  public final LayoutLoadingBinding viewLoading;

  private FragmentLibrarySubscriptionTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLibrarySubscription, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull LayoutEmptyStateWithActionBinding viewEmptySubscription,
      @NonNull LayoutEmptyStateWithActionBinding viewError,
      @NonNull LayoutLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.rvLibrarySubscription = rvLibrarySubscription;
    this.swipeRefresh = swipeRefresh;
    this.viewEmptySubscription = viewEmptySubscription;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibrarySubscriptionTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibrarySubscriptionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, which bind expects. When
    // attachToParent is true, parent must be non-null for the later addView.
    View root = inflater.inflate(R.layout.fragment_library_subscription_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibrarySubscriptionTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvLibrarySubscription;
      RecyclerView rvLibrarySubscription = ViewBindings.findChildViewById(rootView, id);
      if (rvLibrarySubscription == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.viewEmptySubscription;
      View viewEmptySubscription = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptySubscription == null) {
        break missingId;
      }
      LayoutEmptyStateWithActionBinding binding_viewEmptySubscription = LayoutEmptyStateWithActionBinding.bind(viewEmptySubscription);

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // viewError reuses the empty-state-with-action binding type but resolves its own include, so
      // its inner views are separate from those of viewEmptySubscription.
      LayoutEmptyStateWithActionBinding binding_viewError = LayoutEmptyStateWithActionBinding.bind(viewError);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_viewLoading = LayoutLoadingBinding.bind(viewLoading);

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here, after all children were found.
      return new FragmentLibrarySubscriptionTabBinding((ConstraintLayout) rootView,
          rvLibrarySubscription, swipeRefresh, binding_viewEmptySubscription, binding_viewError,
          binding_viewLoading);
    }
    // Example: if everything but viewLoading is present, the two empty-state includes are already
    // bound, id is R.id.viewLoading, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
