/*
 * Binds a profile detail layout whose root is one TextView, exposed both through getRoot and as
 * tvMenu. bind skips any ID lookup and builds the binding from a single cast of the given view.
 * Both inflate methods end there.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.Logger5;
import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;

public final class ItemProfileDetailBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMenu;

  private ItemProfileDetailBinding(@NonNull TextView rootView, @NonNull TextView tvMenu) {
    this.rootView = rootView;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. The addView below attaches the view only when asked, and that
    // needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.item_profile_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      Logger5.reportNull("rootView");
      return null;
    }
    // A root of any other view type makes this cast throw ClassCastException.
    TextView tvMenu = (TextView) rootView;

    return new ItemProfileDetailBinding((TextView) rootView, tvMenu);
  }
}
