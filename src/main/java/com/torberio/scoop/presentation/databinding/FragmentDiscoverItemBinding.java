/*
 * Binds the fragment_discover_item layout, whose root is a SwipeRefreshLayout containing one
 * RecyclerView. bind needs only one lookup, so it checks that single view directly rather than
 * stepping through a sequence of ids.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.presentation.R;

public final class FragmentDiscoverItemBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so instances come only from bind after the RecyclerView has been found.
   */
  private FragmentDiscoverItemBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the SwipeRefreshLayout root, which bind casts.
    View root = inflater.inflate(R.layout.fragment_discover_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverItemBinding bind(@NonNull View rootView) {
    // Only the list is searched for. The refresh layout is not looked up, because it is the root
    // itself.
    RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, R.id.recyclerview);
    // With the list absent, the message ends with its name in package:id/recyclerview form.
    if (recyclerview == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.recyclerview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root itself is the swipe-refresh layout.
    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

    // rootView and swipeRefresh are the same instance, so getRoot() and the swipeRefresh field
    // refer to one view.
    return new FragmentDiscoverItemBinding((SwipeRefreshLayout) rootView, recyclerview,
        swipeRefresh);
  }
}
