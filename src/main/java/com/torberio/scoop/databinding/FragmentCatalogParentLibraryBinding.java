/*
 * Binds the fragment_catalog_parent_library layout to typed final fields. The layout is a
 * ConstraintLayout root holding an ImageView, a SearchView, a TabLayout, a TextView and a
 * ViewPager2. inflate creates the tree and passes it to bind, which finds the five children by id
 * in that order. The first one absent stops the search and is named in a NullPointerException.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import unnamed.Logger5;
import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentCatalogParentLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * This is the AppCompat SearchView, so the view under search_collection must be that class, not
   * android.widget.SearchView, or bind throws ClassCastException.
   */
  @NonNull
  public final SearchView searchCollection;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitlePage;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentCatalogParentLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull SearchView searchCollection,
      @NonNull TabLayout tabLayout, @NonNull TextView tvTitlePage,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.searchCollection = searchCollection;
    this.tabLayout = tabLayout;
    this.tvTitlePage = tvTitlePage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogParentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogParentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(ResourceIds2.fragment_catalog_parent_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogParentLibraryBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still holding the missing view's id.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the labelled block name the
      // failing view.
      id = ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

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

      id = ViewIds.tv_title_page;
      TextView tvTitlePage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePage == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentCatalogParentLibraryBinding((ConstraintLayout) rootView, ivBack,
          searchCollection, tabLayout, tvTitlePage, viewPager);
    }
    // For example, if only view_pager is absent, the first four lookups pass and id stays
    // ViewIds.view_pager. Its resource name is then logged and thrown.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.error("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
