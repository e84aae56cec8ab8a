/*
 * Wraps a layout whose root is a single TextView and gives typed access to it. Both inflate
 * overloads build the view from ResourceIds2.drop_down_item and pass it to bind, which only casts
 * it.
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

public final class DropDownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DropDownItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that LayoutInflater can give the root layout params, but attaching
    // is done by hand below. So with attachToParent true, a null parent throws
    // NullPointerException.
    View root = inflater.inflate(ResourceIds2.drop_down_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownItemBinding bind(@NonNull View rootView) {
    // A null view is passed to Logger5.error with the text "rootView", and null is returned
    // instead of a binding.
    if (rootView == null) {
      Logger5.error("rootView");
      return null;
    }

    // The cast throws ClassCastException if the root is not a TextView.
    return new DropDownItemBinding((TextView) rootView);
  }
}
