/*
 * Holds typed references to the root RelativeLayout and three child views of the
 * activity_introduction layout, so callers use fields instead of repeated lookups. Both inflate
 * overloads create the view tree without attaching it, optionally add it to the given parent, and
 * then hand the root to bind. bind finds each required view by ID and builds the instance, or
 * throws if any is absent. getRoot returns the stored root.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.torberio.scoop.R;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityIntroductionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOpenStore;

  @NonNull
  public final CircleIndicator viewPagerIndicator;

  @NonNull
  public final ViewPager viewPagerIntro;

  private ActivityIntroductionBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOpenStore,
      @NonNull CircleIndicator viewPagerIndicator, @NonNull ViewPager viewPagerIntro) {
    this.rootView = rootView;
    this.btnOpenStore = btnOpenStore;
    this.viewPagerIndicator = viewPagerIndicator;
    this.viewPagerIntro = viewPagerIntro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated tree is not attached to anything and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the view by hand so the root
    // passed to bind is the layout's own root. The parent is still passed so its layout params are
    // generated. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroductionBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found
    String missingId;
    // Each step records the field name before its lookup, so a break leaves missingId naming the
    // first absent view. Lookups run in field order: with btn_open_store present but
    // view_pager_indicator absent, the message ends in "viewPagerIndicator".
    missingId: {
      missingId = "btnOpenStore";
      Button btnOpenStore = rootView.findViewById(R.id.btn_open_store);
      if (btnOpenStore == null) {
        break missingId;
      }

      missingId = "viewPagerIndicator";
      CircleIndicator viewPagerIndicator = rootView.findViewById(R.id.view_pager_indicator);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      missingId = "viewPagerIntro";
      ViewPager viewPagerIntro = rootView.findViewById(R.id.view_pager_intro);
      if (viewPagerIntro == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityIntroductionBinding((RelativeLayout) rootView, btnOpenStore,
          viewPagerIndicator, viewPagerIntro);
    }
    // Reached only through a break, so missingId is always set here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
