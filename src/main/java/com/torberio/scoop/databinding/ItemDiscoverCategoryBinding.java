/*
 * Binds item_discover_category, whose root is a CardView wrapping a ConstraintLayout, an ImageView
 * and a TextView. bind finds those three children in order, takes tvValue as the root card itself,
 * and constructs the binding only when every lookup succeeds; otherwise it reports the missing ID
 * and throws.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ViewIds;

public final class ItemDiscoverCategoryBinding implements ViewBinding {
  private final CardView rootView;

  public final ConstraintLayout clCategory;

  public final ImageView ivCategory;

  public final TextView tvTitle;

  /**
   * Refers to the same CardView as rootView, since bind assigns it from the root by cast.
   */
  public final CardView tvValue;

  private ItemDiscoverCategoryBinding(CardView rootView,
      ConstraintLayout clCategory, ImageView ivCategory,
      TextView tvTitle, CardView tvValue) {
    this.rootView = rootView;
    this.clCategory = clCategory;
    this.ivCategory = ivCategory;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemDiscoverCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDiscoverCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent while still
    // returning the layout root; a true attachToParent then requires parent to be non-null.
    View root = inflater.inflate(ResourceIds2.item_discover_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDiscoverCategoryBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.cl_category;
      ConstraintLayout clCategory = ViewBindings.findChildViewById(rootView, id);
      if (clCategory == null) {
        break missingId;
      }

      id = ViewIds.iv_category;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No lookup here: the root is reused, so this field can never be missing, but a root that is
      // not a CardView throws ClassCastException.
      CardView tvValue = (CardView) rootView;

      return new ItemDiscoverCategoryBinding((CardView) rootView, clCategory, ivCategory, tvTitle,
          tvValue);
    }
    // Example: with cl_category found and iv_category absent, id is ViewIds.iv_category here and
    // tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
