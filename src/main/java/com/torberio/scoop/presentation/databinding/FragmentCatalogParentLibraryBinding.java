/*
 * Binds the five child views of the fragment_catalog_parent_library layout, with its
 * ConstraintLayout root, into one object of typed references. The inflate overloads build the tree
 * and pass its root to bind. bind checks each view in turn and throws on the first missing one.
 * After construction the references are final, and callers reach the views through the fields and
 * getRoot().
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torberio.scoop.presentation.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentCatalogParentLibraryBinding implements ViewBinding {
  /**
   * Private and returned by getRoot() as the layout's top-level ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SearchView searchCollection;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitlePage;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances exist only once bind has found every view.
   */
  private FragmentCatalogParentLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull SearchView searchCollection,
      @NonNull TabLayout tabLayout, @NonNull TextView tvTitlePage, @NonNull ViewPager2 viewPager) {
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
    // false makes inflate() return the layout root itself. Attaching, when requested, happens by
    // hand just after.
    View root = inflater.inflate(R.layout.fragment_catalog_parent_library, parent, false);
    // A null parent with attachToParent set to true fails at addView, so the two arguments must
    // agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogParentLibraryBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // id is set before each search, so on break it holds the id of the view that was not found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.search_collection;
      // The field type is the AndroidX SearchView, so a framework SearchView with this id fails
      // the implicit cast.
      SearchView searchCollection = ViewBindings.findChildViewById(rootView, id);
      if (searchCollection == null) {
        break missingId;
      }

      // search_collection, tabLayout and view_pager ids also occur in another layout. The search
      // is scoped to rootView, so only this tree's views are found.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title_page;
      TextView tvTitlePage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePage == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type throws ClassCastException.
      return new FragmentCatalogParentLibraryBinding((ConstraintLayout) rootView, ivBack,
          searchCollection, tabLayout, tvTitlePage, viewPager);
    }
    // For example, if only view_pager is absent, four lookups succeed and the fifth breaks. The
    // message then ends with the name in package:id/view_pager form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
