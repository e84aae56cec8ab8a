/*
 * Binds item_discover_section_placeholder, a ConstraintLayout with no child views bound, so the
 * binding only keeps the root for getRoot.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ItemDiscoverSectionPlaceholderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private ItemDiscoverSectionPlaceholderBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDiscoverSectionPlaceholderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDiscoverSectionPlaceholderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.item_discover_section_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDiscoverSectionPlaceholderBinding bind(View rootView) {
    // With no children to look up, the only check is for a null root, which is reported and makes
    // bind return null rather than throw.
    if (rootView == null) {
      Logger5.reportNull("rootView");
      return null;
    }

    // Any root that is not a ConstraintLayout makes this cast throw ClassCastException.
    return new ItemDiscoverSectionPlaceholderBinding((ConstraintLayout) rootView);
  }
}
