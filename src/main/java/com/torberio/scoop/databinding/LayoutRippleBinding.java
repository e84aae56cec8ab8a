/*
 * Binds the ripple layout: a RelativeLayout root that holds a RelativeLayout container and a
 * single ripple view. The inflate overloads inflate the layout, optionally add it to a parent, and
 * then call bind. bind resolves the two children in order and throws with the missing field's name
 * if either is absent.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class LayoutRippleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerRipple;

  @NonNull
  public final View viewRipple;

  private LayoutRippleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerRipple, @NonNull View viewRipple) {
    this.rootView = rootView;
    this.containerRipple = containerRipple;
    this.viewRipple = viewRipple;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRippleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRippleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching it is left to addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_ripple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRippleBinding bind(@NonNull View rootView) {
    int id;
    String name;
    missingId: {
      id = R.id.container_ripple;
      name = "containerRipple";
      // The container is looked up first, so when both views are missing the error names
      // containerRipple.
      RelativeLayout containerRipple = (RelativeLayout) rootView.findViewById(id);
      if (containerRipple == null) {
        break missingId;
      }

      id = R.id.view_ripple;
      name = "viewRipple";
      // viewRipple is kept as a plain View with no cast, so its widget type in the layout is not
      // checked.
      View viewRipple = rootView.findViewById(id);
      if (viewRipple == null) {
        break missingId;
      }

      return new LayoutRippleBinding((RelativeLayout) rootView, containerRipple, viewRipple);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
