/*
 * Binds the view_shimmer_all_content layout: a ConstraintLayout root with two LinearLayouts and
 * six placeholder views. Either inflate overload creates the tree and calls bind. bind fetches all
 * eight children by id in declaration order and creates the binding only when every one exists.
 * The first absent id is reported through Logger5.report and thrown in a NullPointerException.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ViewShimmerAllContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Declared as plain View, so callers get only View methods here and for the other five
   * placeholders, whatever widget the layout uses.
   */
  @NonNull
  public final View tvShowAll;

  @NonNull
  public final View tvShowAll2;

  @NonNull
  public final View tvShowAll3;

  @NonNull
  public final View tvTitleSection;

  @NonNull
  public final View tvTitleSection2;

  @NonNull
  public final View tvTitleSection3;

  /**
   * Only reachable from bind, which guarantees all eight arguments are non-null.
   */
  private ViewShimmerAllContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull View tvShowAll, @NonNull View tvShowAll2, @NonNull View tvShowAll3,
      @NonNull View tvTitleSection, @NonNull View tvTitleSection2,
      @NonNull View tvTitleSection3) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.tvShowAll = tvShowAll;
    this.tvShowAll2 = tvShowAll2;
    this.tvShowAll3 = tvShowAll3;
    this.tvTitleSection = tvTitleSection;
    this.tvTitleSection2 = tvTitleSection2;
    this.tvTitleSection3 = tvTitleSection3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerAllContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerAllContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The separate addView keeps the layout's
    // ConstraintLayout root as the value handed to bind.
    View root = inflater.inflate(ResourceIds2.view_shimmer_all_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerAllContentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Order matters for the error: the two LinearLayouts come first, then the three show-all
    // views, then the three section titles. If both tv_show_all_2 and tv_title_section are
    // missing, only tv_show_all_2 is named.
    missingId: {
      id = ViewIds.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // linearLayout_2 has its own id in ViewIds, distinct from linearLayout, so each field gets a
      // separate child.
      id = ViewIds.linearLayout_2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = ViewIds.tv_show_all;
      View tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = ViewIds.tv_show_all_2;
      View tvShowAll2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll2 == null) {
        break missingId;
      }

      id = ViewIds.tv_show_all_3;
      View tvShowAll3 = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll3 == null) {
        break missingId;
      }

      id = ViewIds.tv_title_section;
      View tvTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSection == null) {
        break missingId;
      }

      id = ViewIds.tv_title_section_2;
      View tvTitleSection2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSection2 == null) {
        break missingId;
      }

      id = ViewIds.tv_title_section_3;
      View tvTitleSection3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSection3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, after all
      // eight lookups have already run.
      return new ViewShimmerAllContentBinding((ConstraintLayout) rootView, linearLayout,
          linearLayout2, tvShowAll, tvShowAll2, tvShowAll3, tvTitleSection, tvTitleSection2,
          tvTitleSection3);
    }
    // Reporting and throwing use the same text built from the failing id's resource name. As a
    // result the NullPointerException is raised from bind, not from a later field access.
    Logger5.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
