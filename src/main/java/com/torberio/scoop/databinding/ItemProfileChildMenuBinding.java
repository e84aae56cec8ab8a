/*
 * Binds a layout whose root is a single TextView, so bind does no lookups and only casts the given
 * view. That same object becomes both the root and tvTitle. The inflate overloads reach bind right
 * after inflating.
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

public final class ItemProfileChildMenuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * When built by bind, both arguments are the same view, so tvTitle and getRoot return one
   * object.
   */
  private ItemProfileChildMenuBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileChildMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileChildMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.item_profile_child_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileChildMenuBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      Logger5.reportNull("rootView");
      return null;
    }
    // Throws ClassCastException if the root is not a TextView.
    TextView tvTitle = (TextView) rootView;

    return new ItemProfileChildMenuBinding((TextView) rootView, tvTitle);
  }
}
