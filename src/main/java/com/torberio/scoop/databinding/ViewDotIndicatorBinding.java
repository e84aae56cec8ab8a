/*
 * Binds ResourceIds2.view_dot_indicator, whose root view is the only bound view, so bind does no
 * child lookup.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ViewDotIndicatorBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivDot;

  /**
   * rootView and ivDot receive the same object from bind, so getRoot and ivDot refer to one
   * ImageView.
   */
  private ViewDotIndicatorBinding(@NonNull ImageView rootView, @NonNull ImageView ivDot) {
    this.rootView = rootView;
    this.ivDot = ivDot;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDotIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDotIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attaching is done by the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.view_dot_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDotIndicatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      Logger5.report("rootView");
      return null;
    }

    // A root that is not an ImageView throws ClassCastException here, before any instance is
    // built.
    ImageView ivDot = (ImageView) rootView;

    return new ViewDotIndicatorBinding((ImageView) rootView, ivDot);
  }
}
