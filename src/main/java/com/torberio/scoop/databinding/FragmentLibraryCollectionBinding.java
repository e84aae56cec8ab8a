/*
 * Holds the views of the library-collection layout under a ConstraintLayout root. These are a
 * RecyclerView, a SwipeRefreshLayout, two includes of the same empty-state-with-action type
 * (viewEmptyCollection and viewError) and an included loading layout. inflate builds the tree, and
 * bind resolves the five children in a fixed order, wrapping each include in its own binding.
 * Either every field is filled or construction fails with an exception naming the first absent id.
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

public final class FragmentLibraryCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLibraryCollection;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * viewEmptyCollection and viewError share one binding type but wrap separate includes with
   * distinct ids, so each has its own copies of the inner views.
   */
  @NonNull
  public final LayoutEmptyStateWithActionBinding viewEmptyCollection;

  @NonNull
  public final LayoutEmptyStateWithActionBinding viewError;

  @NonNull
  public final LayoutLoadingBinding viewLoading;

  private FragmentLibraryCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLibraryCollection, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull LayoutEmptyStateWithActionBinding viewEmptyCollection,
      @NonNull LayoutEmptyStateWithActionBinding viewError,
      @NonNull LayoutLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.rvLibraryCollection = rvLibraryCollection;
    this.swipeRefresh = swipeRefresh;
    this.viewEmptyCollection = viewEmptyCollection;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and nothing attached, so the caller adds getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. When attachToParent is
    // true the view is added to parent afterwards, and parent must then not be null.
    View root = inflater.inflate(R.layout.fragment_library_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryCollectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvLibraryCollection;
      RecyclerView rvLibraryCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvLibraryCollection == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.viewEmptyCollection;
      View viewEmptyCollection = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyCollection == null) {
        break missingId;
      }
      LayoutEmptyStateWithActionBinding binding_viewEmptyCollection = LayoutEmptyStateWithActionBinding.bind(viewEmptyCollection);

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // Searched by its own id, so a missing error include is reported as viewError even if
      // viewEmptyCollection, of the same layout type, was found.
      LayoutEmptyStateWithActionBinding binding_viewError = LayoutEmptyStateWithActionBinding.bind(viewError);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_viewLoading = LayoutLoadingBinding.bind(viewLoading);

      return new FragmentLibraryCollectionBinding((ConstraintLayout) rootView,
          rvLibraryCollection, swipeRefresh, binding_viewEmptyCollection, binding_viewError,
          binding_viewLoading);
    }
    // Reached only through a break. For example, with the list, swipeRefresh and the empty include
    // present but viewError absent, id is R.id.viewError and viewLoading is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
