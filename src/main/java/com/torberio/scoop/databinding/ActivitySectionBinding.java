/*
 * Wraps the views of the section screen layout so callers reach its app bar, progress bar,
 * container, grid list, filter and sort tabs, toolbar and empty-items text as typed fields instead
 * of repeated lookups. Both inflate overloads end in bind, which looks up every required child and
 * only then builds the instance through the private constructor, so a returned binding never holds
 * a null view. The view given to bind must itself be a RelativeLayout, since it is cast to that
 * type.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;
import com.torberio.scoop.customview.GridAnimRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final GridAnimRecyclerView rvSection;

  @NonNull
  public final TabLayout tabFilterSort;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtNoItems;

  private ActivitySectionBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ProgressBar progressbar, @NonNull RelativeLayout rootContainer,
      @NonNull GridAnimRecyclerView rvSection, @NonNull TabLayout tabFilterSort,
      @NonNull Toolbar toolbar, @NonNull TextView txtNoItems) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.progressbar = progressbar;
    this.rootContainer = rootContainer;
    this.rvSection = rvSection;
    this.tabFilterSort = tabFilterSort;
    this.toolbar = toolbar;
    this.txtNoItems = txtNoItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters and
    // attaching is done by hand below. With attachToParent true the parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missing;
    // Views are checked in a fixed order, so if both progressbar and toolbar are absent the
    // message names only progressbar, because the first break ends the search.
    missingId: {
      missing = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missing = "progressbar";
      ProgressBar progressbar = rootView.findViewById(R.id.progressbar);
      if (progressbar == null) {
        break missingId;
      }

      missing = "rootContainer";
      RelativeLayout rootContainer = rootView.findViewById(R.id.rootContainer);
      if (rootContainer == null) {
        break missingId;
      }

      missing = "rvSection";
      GridAnimRecyclerView rvSection = rootView.findViewById(R.id.rv_section);
      if (rvSection == null) {
        break missingId;
      }

      missing = "tabFilterSort";
      TabLayout tabFilterSort = rootView.findViewById(R.id.tab_filter_sort);
      if (tabFilterSort == null) {
        break missingId;
      }

      missing = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missing = "txtNoItems";
      TextView txtNoItems = rootView.findViewById(R.id.txt_no_items);
      if (txtNoItems == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a RelativeLayout.
      return new ActivitySectionBinding((RelativeLayout) rootView, appbar, progressbar,
          rootContainer, rvSection, tabFilterSort, toolbar, txtNoItems);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
