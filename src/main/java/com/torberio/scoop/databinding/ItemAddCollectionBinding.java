/*
 * Wraps the add-to-collection row layout: inflate builds it from ResourceIds2.item_add_collection,
 * and bind finds the checkbox and the title under a LinearLayout root, returning a holder only
 * when both are present.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ItemAddCollectionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CheckBox checkbox;

  public final TextView tvTitle;

  private ItemAddCollectionBinding(LinearLayout rootView, CheckBox checkbox,
      TextView tvTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAddCollectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attachToRoot false gives the row the parent's layout params,
   * while addView below does the attaching only when asked.
   */
  public static ItemAddCollectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.item_add_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAddCollectionBinding bind(View rootView) {
    // Any missing view breaks out to the error report below.
    int id;
    missingId: {
      id = ViewIds.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The title is checked second, so when both views are absent the report names the checkbox,
      // because id still holds the first lookup that failed.
      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAddCollectionBinding((LinearLayout) rootView, checkbox, tvTitle);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message names
    // the view in layout terms rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    
    Logger5.log("Missing required view with ID: ".concat(missingId));
    
    // An exception, not null, signals a missing view to callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
