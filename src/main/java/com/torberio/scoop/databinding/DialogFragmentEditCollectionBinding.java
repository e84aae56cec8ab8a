/*
 * Binds the edit-collection dialog layout to four typed fields: a divider, two text actions and a
 * title, under a ConstraintLayout root. inflate builds the tree and bind confirms that all four
 * children exist before the constructor stores them.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.Logger5;
import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogFragmentEditCollectionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View divider;

  public final TextView tvEdit;

  public final TextView tvTitle;

  public final TextView tvTrash;

  private DialogFragmentEditCollectionBinding(ConstraintLayout rootView, View divider,
      TextView tvEdit, TextView tvTitle, TextView tvTrash) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
    this.tvTrash = tvTrash;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogFragmentEditCollectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done here with addView rather than by the inflater, so bind always gets the
   * inflated root. A true flag needs a non-null parent.
   */
  public static DialogFragmentEditCollectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.dialog_fragment_edit_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The four ids are checked in order, and the id stays set to the first one not found. divider is
   * kept as a plain View and is not cast, while the three texts throw ClassCastException if their
   * views are not TextViews.
   */
  public static DialogFragmentEditCollectionBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.tv_edit;
      TextView tvEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_trash;
      TextView tvTrash = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTrash == null) {
        break missingId;
      }

      return new DialogFragmentEditCollectionBinding((ConstraintLayout) rootView, divider, tvEdit,
          tvTitle, tvTrash);
    }
    // The failing id's resource name is reported through Logger5.report and then used for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.report("Missing required view with ID: ".concat(missingId));
    // Throws on a missing view instead of returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
