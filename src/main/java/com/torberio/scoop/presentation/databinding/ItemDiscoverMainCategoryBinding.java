/*
 * Wraps an inflated item_discover_main_category layout, exposing its root ConstraintLayout and
 * five child views as final fields. Both inflate overloads end in bind, which looks up each child
 * by id and builds the object only when all five are found, otherwise throwing; once built, the
 * references never change.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.presentation.R;
import com.torberio.scoop.presentation.uikit.shimmer.ShimmerView;

public final class ItemDiscoverMainCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupCategory;

  @NonNull
  public final RecyclerView recyclerviewCategory;

  @NonNull
  public final ShimmerView shimmerCategory;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final TextView tvTitleCategory;

  private ItemDiscoverMainCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupCategory, @NonNull RecyclerView recyclerviewCategory,
      @NonNull ShimmerView shimmerCategory, @NonNull TextView tvShowAll,
      @NonNull TextView tvTitleCategory) {
    this.rootView = rootView;
    this.groupCategory = groupCategory;
    this.recyclerviewCategory = recyclerviewCategory;
    this.shimmerCategory = shimmerCategory;
    this.tvShowAll = tvShowAll;
    this.tvTitleCategory = tvTitleCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverMainCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverMainCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed at false and attaches by hand below: passing parent still
    // gives the root the parent's layout params, and bind receives the layout root rather than the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_discover_main_category, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverMainCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores its id before searching, so on a break id holds the first one not found;
      // if group_category is present but recyclerview_category is absent, the exception names
      // recyclerview_category and later ids are never searched.
      id = R.id.group_category;
      Group groupCategory = ViewBindings.findChildViewById(rootView, id);
      if (groupCategory == null) {
        break missingId;
      }

      id = R.id.recyclerview_category;
      RecyclerView recyclerviewCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCategory == null) {
        break missingId;
      }

      id = R.id.shimmer_category;
      ShimmerView shimmerCategory = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategory == null) {
        break missingId;
      }

      id = R.id.tv_show_all;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.tv_title_category;
      TextView tvTitleCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCategory == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise.
      return new ItemDiscoverMainCategoryBinding((ConstraintLayout) rootView, groupCategory,
          recyclerviewCategory, shimmerCategory, tvShowAll, tvTitleCategory);
    }
    // Reached only by a break; the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
