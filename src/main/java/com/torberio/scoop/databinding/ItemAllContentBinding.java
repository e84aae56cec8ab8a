/*
 * Binds the section layout ResourceIds2.item_all_content, which holds a nested RecyclerView, an
 * info icon and two text views under a ConstraintLayout root. The inflate overloads build the tree
 * and then defer to bind. bind fills the four public fields only when every lookup succeeds, and
 * otherwise reports the missing id and throws.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ItemAllContentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView childRecyclerView;

  public final ImageView ivInfo;

  public final TextView tvShowAll;

  public final TextView tvTitleSection;

  private ItemAllContentBinding(ConstraintLayout rootView,
      RecyclerView childRecyclerView, ImageView ivInfo,
      TextView tvShowAll, TextView tvTitleSection) {
    this.rootView = rootView;
    this.childRecyclerView = childRecyclerView;
    this.ivInfo = ivInfo;
    this.tvShowAll = tvShowAll;
    this.tvTitleSection = tvTitleSection;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the caller adds the root to a
   * container later.
   */
  public static ItemAllContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAllContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.item_all_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first gap: with child_recyclerView and iv_info
   * present but tv_show_all absent, id is left at ViewIds.tv_show_all and the message names that
   * view.
   */
  public static ItemAllContentBinding bind(View rootView) {
    // Any missing view breaks out to the error report below.
    int id;
    missingId: {
      id = ViewIds.child_recyclerView;
      // The generic result is cast at this assignment, so a view that has this id but is not a
      // RecyclerView throws ClassCastException here instead of breaking out to the report.
      RecyclerView childRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_show_all;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = ViewIds.tv_title_section;
      TextView tvTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSection == null) {
        break missingId;
      }

      // Each view passed here was checked for null above, so the public fields of a returned
      // binding are never null.
      return new ItemAllContentBinding((ConstraintLayout) rootView, childRecyclerView, ivInfo,
          tvShowAll, tvTitleSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    
    Logger5.log("Missing required view with ID: ".concat(missingId));
    
    // Callers get an exception, not null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
