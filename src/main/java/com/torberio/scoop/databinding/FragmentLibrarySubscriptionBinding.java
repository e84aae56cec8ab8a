/*
 * Holds the views of the library-subscription layout: a ConstraintLayout root with a TabLayout, an
 * included empty-state-with-action section wrapped in its own binding, and a ViewPager2. bind
 * looks them up in that order and returns a holder only when all three are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torberio.scoop.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentLibrarySubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayoutSubscription;

  /**
   * Typed binding for the included empty-state layout; its root is the view found under
   * R.id.viewEmptySubscription.
   */
  @NonNull
  public final LayoutEmptyStateWithActionBinding viewEmptySubscription;

  @NonNull
  public final ViewPager2 viewPagerTabSubscription;

  private FragmentLibrarySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayoutSubscription,
      @NonNull LayoutEmptyStateWithActionBinding viewEmptySubscription,
      @NonNull ViewPager2 viewPagerTabSubscription) {
    this.rootView = rootView;
    this.tabLayoutSubscription = tabLayoutSubscription;
    this.viewEmptySubscription = viewEmptySubscription;
    this.viewPagerTabSubscription = viewPagerTabSubscription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibrarySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibrarySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout's own root view, then added by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_library_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibrarySubscriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tabLayoutSubscription;
      TabLayout tabLayoutSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSubscription == null) {
        break missingId;
      }

      id = R.id.viewEmptySubscription;
      View viewEmptySubscription = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptySubscription == null) {
        break missingId;
      }
      // Bound before the pager is searched, so an id missing inside this include surfaces from its
      // own bind even when the pager is also absent.
      LayoutEmptyStateWithActionBinding binding_viewEmptySubscription = LayoutEmptyStateWithActionBinding.bind(viewEmptySubscription);

      id = R.id.viewPagerTabSubscription;
      ViewPager2 viewPagerTabSubscription = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTabSubscription == null) {
        break missingId;
      }

      return new FragmentLibrarySubscriptionBinding((ConstraintLayout) rootView,
          tabLayoutSubscription, binding_viewEmptySubscription, viewPagerTabSubscription);
    }
    // Example: tab layout present but viewEmptySubscription absent leaves id at
    // R.id.viewEmptySubscription, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
