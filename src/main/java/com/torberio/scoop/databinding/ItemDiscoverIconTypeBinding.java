/*
 * Binds item_discover_icon_type, a LinearLayout root with an ImageView and a TextView, into the
 * fields ivBrand and tvBrand. Both inflate overloads inflate the layout without attaching it and
 * pass the root to bind, which needs both children to be present.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ViewIds;

public final class ItemDiscoverIconTypeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivBrand;

  public final TextView tvBrand;

  private ItemDiscoverIconTypeBinding(LinearLayout rootView, ImageView ivBrand,
      TextView tvBrand) {
    this.rootView = rootView;
    this.ivBrand = ivBrand;
    this.tvBrand = tvBrand;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemDiscoverIconTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDiscoverIconTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root itself; when attachToParent is true
    // the root is added below, which requires a non-null parent.
    View root = inflater.inflate(ResourceIds2.item_discover_icon_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDiscoverIconTypeBinding bind(View rootView) {
    int id;
    // If either lookup fails, the block is left with id set to that view's ID, and bind reports it
    // and throws.
    missingId: {
      id = ViewIds.iv_brand;
      // The search covers only the root's descendants, so an ID set on the root itself does not
      // count.
      ImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }

      id = ViewIds.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the root must be a LinearLayout or the
      // cast throws.
      return new ItemDiscoverIconTypeBinding((LinearLayout) rootView, ivBrand, tvBrand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
