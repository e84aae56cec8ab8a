/*
 * Collects the inspiration screen's views from a CoordinatorLayout tree: an app bar with a
 * collapsing toolbar and banner image, a scrollable list area, a progress overlay, a toolbar and
 * an empty-list text. inflate builds the tree and passes it to bind. bind resolves all ten views
 * in order and constructs the holder only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent field.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * All public fields are non-null after construction, since the constructor is private and reached
 * only after every lookup succeeded.
 */
public final class ActivityInspirationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final RecyclerView rvInspiration;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtNoItems;

  private ActivityInspirationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView imgBanner, @NonNull RelativeLayout layoutProgress,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressbar,
      @NonNull CoordinatorLayout rootCoordinator, @NonNull RecyclerView rvInspiration,
      @NonNull Toolbar toolbar, @NonNull TextView txtNoItems) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.imgBanner = imgBanner;
    this.layoutProgress = layoutProgress;
    this.nestedScrollView = nestedScrollView;
    this.progressbar = progressbar;
    this.rootCoordinator = rootCoordinator;
    this.rvInspiration = rvInspiration;
    this.toolbar = toolbar;
    this.txtNoItems = txtNoItems;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the parent's layout params. attachToParent true needs a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.activity_inspiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspirationBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each step sets missingId before its lookup. The first null breaks to the throw, so later
    // views are not searched.
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "collapsingToolbar";
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(R.id.collapsing_toolbar);
      if (collapsingToolbar == null) {
        break missingId;
      }

      missingId = "imgBanner";
      ImageView imgBanner = rootView.findViewById(R.id.imgBanner);
      if (imgBanner == null) {
        break missingId;
      }

      missingId = "layoutProgress";
      RelativeLayout layoutProgress = rootView.findViewById(R.id.layout_progress);
      if (layoutProgress == null) {
        break missingId;
      }

      missingId = "nestedScrollView";
      NestedScrollView nestedScrollView = rootView.findViewById(R.id.nested_scroll_view);
      if (nestedScrollView == null) {
        break missingId;
      }

      missingId = "progressbar";
      ProgressBar progressbar = rootView.findViewById(R.id.progressbar);
      if (progressbar == null) {
        break missingId;
      }

      missingId = "rootCoordinator";
      // findViewById also matches the view it starts from, so rootCoordinator may be the root
      // itself if the root carries this id.
      CoordinatorLayout rootCoordinator = rootView.findViewById(R.id.root_coordinator);
      if (rootCoordinator == null) {
        break missingId;
      }

      missingId = "rvInspiration";
      RecyclerView rvInspiration = rootView.findViewById(R.id.rv_inspiration);
      if (rvInspiration == null) {
        break missingId;
      }

      missingId = "toolbar";
      // This id is taken from another package's R class rather than the app's own, so the toolbar
      // in the layout must use that id.
      Toolbar toolbar = rootView.findViewById(com.lapism.searchview.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "txtNoItems";
      TextView txtNoItems = rootView.findViewById(R.id.txt_no_items);
      if (txtNoItems == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast; any other root type throws
      // ClassCastException.
      return new ActivityInspirationBinding((CoordinatorLayout) rootView, appbar, collapsingToolbar,
          imgBanner, layoutProgress, nestedScrollView, progressbar, rootCoordinator, rvInspiration,
          toolbar, txtNoItems);
    }
    // Reachable only by a break, so missingId names the view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
