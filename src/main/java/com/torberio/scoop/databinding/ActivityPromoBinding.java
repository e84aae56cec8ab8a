/*
 * Holds typed references to the seven views of the activity_promo layout, whose root is a
 * CoordinatorLayout. inflate builds that layout and hands its root to bind. bind finds each view
 * by ID in order and either returns an instance through the private constructor or throws a
 * NullPointerException naming the first missing field. The inflate-then-bind rules match those of
 * the profile binding, including the non-null parent needed when attaching.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.torberio.scoop.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPromoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final ViewPager viewPagerPromo;

  private ActivityPromoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView imgBanner,
      @NonNull CoordinatorLayout rootCoordinator, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvTerms, @NonNull ViewPager viewPagerPromo) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.imgBanner = imgBanner;
    this.rootCoordinator = rootCoordinator;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvTerms = tvTerms;
    this.viewPagerPromo = viewPagerPromo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent, which is the
    // view bind must search.
    View root = inflater.inflate(R.layout.activity_promo, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its field name.
    int id;
    String name;
    missingId: {
      id = R.id.collapsing_toolbar;
      name = "collapsingToolbar";
      // Declared as CollapsingToolbarLayout, so a different element type with this ID throws
      // ClassCastException on assignment instead of reaching the null check.
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.img_banner;
      name = "imgBanner";
      ImageView imgBanner = rootView.findViewById(id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.root_coordinator;
      name = "rootCoordinator";
      CoordinatorLayout rootCoordinator = rootView.findViewById(id);
      if (rootCoordinator == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      name = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The toolbar ID is taken from com.lapism.searchview.R, so the layout's toolbar must use
      // that ID.
      id = com.lapism.searchview.R.id.toolbar;
      name = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      name = "tvTerms";
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.viewPager_promo;
      name = "viewPagerPromo";
      ViewPager viewPagerPromo = rootView.findViewById(id);
      if (viewPagerPromo == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout or this cast throws ClassCastException after all
      // seven lookups have succeeded.
      return new ActivityPromoBinding((CoordinatorLayout) rootView, collapsingToolbar, imgBanner,
          rootCoordinator, tabLayout, toolbar, tvTerms, viewPagerPromo);
    }
    // Reports the field name of the first lookup that failed; if only tv_terms is absent, the
    // message ends in tvTerms.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
