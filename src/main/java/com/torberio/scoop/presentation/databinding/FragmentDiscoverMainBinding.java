/*
 * Holds typed references to the seven child views of the fragment_discover_main layout, rooted in
 * a LinearLayout. Either inflate overload inflates the layout and calls bind. bind finds each view
 * by id in a fixed order, stops at the first absent one with a NullPointerException naming it, and
 * otherwise builds the instance. The fields are final, so the object is read-only once returned.
 * Callers use getRoot() for the tree and the fields to reach the app bar, package list and
 * shimmer, search box, tabs and pager.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torberio.scoop.presentation.R;
import com.torberio.scoop.presentation.uikit.shimmer.ShimmerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentDiscoverMainBinding implements ViewBinding {
  /**
   * Private and handed out only by getRoot(), typed as the layout's LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView rvPackages;

  @NonNull
  public final SearchView searchCollection;

  @NonNull
  public final ShimmerView shimmerPackages;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvPackages;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance comes from bind with all seven references present.
   */
  private FragmentDiscoverMainBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull RecyclerView rvPackages, @NonNull SearchView searchCollection,
      @NonNull ShimmerView shimmerPackages, @NonNull TabLayout tabLayout,
      @NonNull TextView tvPackages, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.rvPackages = rvPackages;
    this.searchCollection = searchCollection;
    this.shimmerPackages = shimmerPackages;
    this.tabLayout = tabLayout;
    this.tvPackages = tvPackages;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate() return the layout's own root, which bind needs for its cast.
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_discover_main, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverMainBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // id is updated before each search, so a break leaves it naming the first view, in this order,
    // that could not be found.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches only rootView's descendants and casts the match to the declared
      // type. An absent id yields null, and a view of the wrong class throws ClassCastException.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.rv_packages;
      RecyclerView rvPackages = ViewBindings.findChildViewById(rootView, id);
      if (rvPackages == null) {
        break missingId;
      }

      id = R.id.search_collection;
      SearchView searchCollection = ViewBindings.findChildViewById(rootView, id);
      if (searchCollection == null) {
        break missingId;
      }

      id = R.id.shimmer_packages;
      ShimmerView shimmerPackages = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPackages == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_packages;
      TextView tvPackages = ViewBindings.findChildViewById(rootView, id);
      if (tvPackages == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other type throws
      // ClassCastException here.
      return new FragmentDiscoverMainBinding((LinearLayout) rootView, appbar, rvPackages,
          searchCollection, shimmerPackages, tabLayout, tvPackages, viewPager);
    }
    // Reached only through a break. For example, if appbar is missing, the first check breaks, no
    // further lookups happen, and the message ends with package:id/appbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
