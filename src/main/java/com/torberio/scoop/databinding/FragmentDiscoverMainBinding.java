/*
 * Binds the fragment_discover_main layout, a LinearLayout root, to its SearchView, TabLayout and
 * ViewPager2. inflate builds the tree and calls bind, which finds the three children by id in that
 * order and builds the binding only when all exist. Otherwise the first missing id is passed to
 * Logger5.error and thrown as a NullPointerException.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import unnamed.Logger5;
import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentDiscoverMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchView searchCollection;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentDiscoverMainBinding(@NonNull LinearLayout rootView,
      @NonNull SearchView searchCollection, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.searchCollection = searchCollection;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; with attachToParent true it must
    // be non-null for the addView call.
    View root = inflater.inflate(ResourceIds2.fragment_discover_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverMainBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still holding the missing view's id.
    int id;
    missingId: {
      // The search_collection, tabLayout and view_pager ids also appear in the catalog parent
      // binding. Lookups here search only under this rootView, so those other uses do not
      // interfere.
      id = ViewIds.search_collection;
      SearchView searchCollection = ViewBindings.findChildViewById(rootView, id);
      if (searchCollection == null) {
        break missingId;
      }

      id = ViewIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast on the root happens only after all three lookups succeed, so a wrong
      // root type shows up as ClassCastException, not as a missing view.
      return new FragmentDiscoverMainBinding((LinearLayout) rootView, searchCollection, tabLayout,
          viewPager);
    }
    // If tabLayout is missing, id still holds ViewIds.tabLayout, so its resource name goes into
    // both the log and the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.error("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
