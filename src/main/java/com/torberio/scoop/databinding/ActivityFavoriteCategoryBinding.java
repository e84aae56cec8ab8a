/*
 * Binds the activity_favorite_category layout to six typed references plus its ConstraintLayout
 * root. inflate builds the tree from the resource, may add it to parent, and delegates to bind.
 * bind finds each child by id in a fixed order and builds the binding, whose fields never change,
 * only when every child is present. Otherwise it reports the first missing id and throws.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.torberio.scoop.presentation.uikit.LoadingButtonView;
import com.torberio.scoop.presentation.uikit.shimmer.ShimmerView;
import com.google.android.material.chip.ChipGroup;

import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ViewIds;

public final class ActivityFavoriteCategoryBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout whose top element is another type fails
   * there.
   */
  private final ConstraintLayout rootView;

  public final LoadingButtonView btnSave;

  public final NestedScrollView content;

  public final ChipGroup groupCategory;

  public final ShimmerView shimmerView;

  public final TextView tvDesc;

  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes only non-null views.
   */
  private ActivityFavoriteCategoryBinding(ConstraintLayout rootView,
      LoadingButtonView btnSave, NestedScrollView content,
      ChipGroup groupCategory, ShimmerView shimmerView,
      TextView tvDesc, TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.content = content;
    this.groupCategory = groupCategory;
    this.shimmerView = shimmerView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityFavoriteCategoryBinding inflate(LayoutInflater inflater) {
    // Shortcut with no parent and no attachment. The returned root stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  public static ActivityFavoriteCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, so parent only provides layout params. If
    // attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(ResourceIds2.activity_favorite_category, parent, false);
    // The view is added before binding, so it remains in parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when any view is absent. A view found with the right id but
   * the wrong class throws ClassCastException at its cast.
   */
  public static ActivityFavoriteCategoryBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Storing id before each lookup lets the code after the block know which view was missing.
      id = ViewIds.btn_save;
      LoadingButtonView btnSave = (LoadingButtonView) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = ViewIds.content;
      NestedScrollView content = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.group_category;
      ChipGroup groupCategory = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (groupCategory == null) {
        break missingId;
      }

      id = ViewIds.shimmer_view;
      ShimmerView shimmerView = (ShimmerView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when none of the six lookups broke out of the block.
      return new ActivityFavoriteCategoryBinding((ConstraintLayout) rootView, btnSave, content,
          groupCategory, shimmerView, tvDesc, tvTitle);
    }
    // Example: a layout lacking shimmer_view passes btn_save, content and group_category, then
    // breaks with id set to ViewIds.shimmer_view, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
