/*
 * Binds an item_discover_main_linear layout to typed references: the root ConstraintLayout plus
 * childRecyclerView, groupContent, shimmerParent, tvShowAll and tvTitleSection. bind resolves all
 * five children in one pass and is the only path to the constructor, so any instance has every
 * field set; the inflate overloads create the layout and delegate to bind.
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

public final class ItemDiscoverMainLinearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView childRecyclerView;

  @NonNull
  public final Group groupContent;

  @NonNull
  public final ShimmerView shimmerParent;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final TextView tvTitleSection;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ItemDiscoverMainLinearBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView childRecyclerView, @NonNull Group groupContent,
      @NonNull ShimmerView shimmerParent, @NonNull TextView tvShowAll,
      @NonNull TextView tvTitleSection) {
    this.rootView = rootView;
    this.childRecyclerView = childRecyclerView;
    this.groupContent = groupContent;
    this.shimmerParent = shimmerParent;
    this.tvShowAll = tvShowAll;
    this.tvTitleSection = tvTitleSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverMainLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverMainLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done below, so the returned root is the item
    // view itself and the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_discover_main_linear, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverMainLinearBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by a break means a lookup returned null; the block never falls through
    // normally because it ends in a return.
    missingId: {
      id = R.id.child_recyclerView;
      RecyclerView childRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childRecyclerView == null) {
        break missingId;
      }

      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.shimmer_parent;
      ShimmerView shimmerParent = ViewBindings.findChildViewById(rootView, id);
      if (shimmerParent == null) {
        break missingId;
      }

      id = R.id.tv_show_all;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      // Last lookup; if only tv_title_section is absent, the four earlier views were found but are
      // discarded and the exception names tv_title_section.
      id = R.id.tv_title_section;
      TextView tvTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSection == null) {
        break missingId;
      }

      return new ItemDiscoverMainLinearBinding((ConstraintLayout) rootView, childRecyclerView,
          groupContent, shimmerParent, tvShowAll, tvTitleSection);
    }
    // getResourceName maps the stored id back to its resource name so the message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
