/*
 * Binds the all-content shimmer layout: a ConstraintLayout root with two LinearLayouts and six
 * further views. The six are typed only as View, so any view type satisfies them. The inflate
 * overloads build the tree from the layout resource and pass the root to bind, the only way to get
 * an instance. bind needs all eight ids present under the root and reports the first absent one in
 * a NullPointerException.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.presentation.R;

public final class ViewShimmerAllContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * The six tv fields are held as plain View. Only View methods are available without a cast, and
   * the layout may use any view type for these ids.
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

  private ViewShimmerAllContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull View tvShowAll, @NonNull View tvShowAll2, @NonNull View tvShowAll3,
      @NonNull View tvTitleSection, @NonNull View tvTitleSection2, @NonNull View tvTitleSection3) {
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
    // The parent is passed for layout params; attaching is done by hand so root stays this
    // layout's ConstraintLayout. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_shimmer_all_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerAllContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Eight lookups run in a fixed order: the two LinearLayouts, the three show-all views, then
    // the three title views. If tv_show_all_2 and tv_title_section are both absent, the block is
    // left at tv_show_all_2 and only that name appears in the message.
    missingId: {
      // R.id.linearLayout is one id shared by every layout that declares it. The lookup searches
      // only this root's descendants, so it finds this tree's view.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout_2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_show_all;
      View tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.tv_show_all_2;
      View tvShowAll2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll2 == null) {
        break missingId;
      }

      id = R.id.tv_show_all_3;
      View tvShowAll3 = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll3 == null) {
        break missingId;
      }

      id = R.id.tv_title_section;
      View tvTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSection == null) {
        break missingId;
      }

      id = R.id.tv_title_section_2;
      View tvTitleSection2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSection2 == null) {
        break missingId;
      }

      id = R.id.tv_title_section_3;
      View tvTitleSection3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSection3 == null) {
        break missingId;
      }

      // The root is cast rather than looked up. It throws ClassCastException if it is not a
      // ConstraintLayout, even after every child was found.
      return new ViewShimmerAllContentBinding((ConstraintLayout) rootView, linearLayout,
          linearLayout2, tvShowAll, tvShowAll2, tvShowAll3, tvTitleSection, tvTitleSection2,
          tvTitleSection3);
    }
    // id still holds the lookup that broke out of the block, and getResourceName turns it into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
