/*
 * Binds the local_service_item layout, whose root is itself a TextView, and exposes a text1 field
 * found by the platform ID android.R.id.text1. The inflate overloads lead to bind. With only one
 * child to check, bind uses a single direct null test instead of a chain of lookups.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class LocalServiceItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private LocalServiceItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false, so attaching happens only through addView when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.local_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalServiceItemBinding bind(@NonNull View rootView) {
    // findViewById also checks the view it is called on, so when the root TextView itself carries
    // the ID text1, text1 and rootView are the same object.
    TextView text1 = (TextView) rootView.findViewById(android.R.id.text1);
    if (text1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("text1"));
    }

    // The root is cast to TextView, so a layout with any other top-level type throws
    // ClassCastException here.
    return new LocalServiceItemBinding((TextView) rootView, text1);
  }
}
