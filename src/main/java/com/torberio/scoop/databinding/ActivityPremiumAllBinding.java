/*
 * Ties the premium listing screen layout to typed references: a motion layout, a header container,
 * a dots indicator, a recycler view, a toolbar, a view pager, and three included layouts for the
 * empty, loading and no-connection states. inflate() builds the view tree and passes its root to
 * bind(). bind() finds each child by id in a fixed order, wraps each included layout in its own
 * binding, and throws with the resource name of the first missing id. Code using this class
 * reaches the views through the public fields and the root through getRoot().
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torberio.scoop.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * A view binding class for the layout R.layout.activity_premium_all.
 *
 * <p>At runtime, an object of this class is returned from {@code
 * com.torberio.scoop.databinding.ActivityPremiumAllBinding.inflate(getLayoutInflater())}.
 */
public final class ActivityPremiumAllBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MotionLayout constraintLayoutContent;

  public final ConstraintLayout containerHeader;

  public final DotsIndicator dotIndicator;

  public final RecyclerView rvPremium;

  public final Toolbar toolbar;

  /**
   * Included layouts are held as their own binding objects rather than plain views, so their
   * children are reached as fields of these nested bindings.
   */
  public final LayoutNotFoundBinding viewEmptyCatalog;

  public final LayoutLoadingBinding viewLoading;

  public final LayoutNoConnectionBinding viewNoInternet;

  public final ViewPager2 viewPagerPremium;

  private ActivityPremiumAllBinding(ConstraintLayout rootView,
      MotionLayout constraintLayoutContent, ConstraintLayout containerHeader,
      DotsIndicator dotIndicator, RecyclerView rvPremium,
      Toolbar toolbar, LayoutNotFoundBinding viewEmptyCatalog,
      LayoutLoadingBinding viewLoading, LayoutNoConnectionBinding viewNoInternet,
      ViewPager2 viewPagerPremium) {
    this.rootView = rootView;
    this.constraintLayoutContent = constraintLayoutContent;
    this.containerHeader = containerHeader;
    this.dotIndicator = dotIndicator;
    this.rvPremium = rvPremium;
    this.toolbar = toolbar;
    this.viewEmptyCatalog = viewEmptyCatalog;
    this.viewLoading = viewLoading;
    this.viewNoInternet = viewNoInternet;
    this.viewPagerPremium = viewPagerPremium;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPremiumAllBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPremiumAllBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and then attached by hand below. This
    // way the parent supplies layout params, and bind() gets the inflated root instead of the
    // parent.
    View root = inflater.inflate(R.layout.activity_premium_all, parent, false);
    // Calling this with attachToParent true and a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPremiumAllBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.constraintLayoutContent;
      MotionLayout constraintLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutContent == null) {
        break missingId;
      }

      id = R.id.containerHeader;
      ConstraintLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = R.id.dotIndicator;
      DotsIndicator dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.rvPremium;
      RecyclerView rvPremium = ViewBindings.findChildViewById(rootView, id);
      if (rvPremium == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // An included layout is first found as a plain View by the include's id. The view is handed
      // to the nested binding's bind() only after the null check.
      id = R.id.viewEmptyCatalog;
      View viewEmptyCatalog = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyCatalog == null) {
        break missingId;
      }
      // Any exception raised by the nested bind() propagates from here, before the lookups for
      // viewLoading, viewNoInternet and viewPagerPremium run.
      LayoutNotFoundBinding binding_viewEmptyCatalog = LayoutNotFoundBinding.bind(viewEmptyCatalog);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_viewLoading = LayoutLoadingBinding.bind(viewLoading);

      id = R.id.viewNoInternet;
      View viewNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (viewNoInternet == null) {
        break missingId;
      }
      LayoutNoConnectionBinding binding_viewNoInternet = LayoutNoConnectionBinding.bind(viewNoInternet);

      id = R.id.viewPagerPremium;
      ViewPager2 viewPagerPremium = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPremium == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout; a layout with any other root type throws
      // ClassCastException at this point.
      return new ActivityPremiumAllBinding((ConstraintLayout) rootView, constraintLayoutContent,
          containerHeader, dotIndicator, rvPremium, toolbar, binding_viewEmptyCatalog,
          binding_viewLoading, binding_viewNoInternet, viewPagerPremium);
    }
    // id still holds the value set just before the failed lookup. For example, a null rvPremium
    // reports the name of R.id.rvPremium, not the toolbar id that would have been checked next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
