/*
 * Wraps a wheel item whose whole layout is a single TextView, so the root and the label field are
 * the same view. inflate builds it from ResourceIds2.item_wheel_text, and bind needs no child
 * lookups.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ItemWheelTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLabel;

  private ItemWheelTextBinding(@NonNull TextView rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWheelTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWheelTextBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent gives only layout params; attaching happens in the
    // addView step below.
    View root = inflater.inflate(ResourceIds2.item_wheel_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWheelTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      Logger5.reportNull("rootView");
      return null;
    }
    // The layout root is itself the label, so rootView_ and tvLabel refer to one TextView. Both
    // casts throw ClassCastException if the root is any other view type.
    TextView rootView_ = (TextView) rootView;

    TextView tvLabel = (TextView) rootView;

    return new ItemWheelTextBinding(rootView_, tvLabel);
  }
}
