/*
 * Wraps the dot-indicator layout, whose inflated root is itself the dot ImageView. bind does no
 * child lookups and stores the same view both as the root and as ivDot.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.presentation.R;

public final class ViewDotIndicatorBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * This is the same object that getRoot() returns.
   */
  @NonNull
  public final ImageView ivDot;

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
    View root = inflater.inflate(R.layout.view_dot_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDotIndicatorBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView. Both fields receive this one
    // object.
    ImageView rootView2 = (ImageView) rootView;
    ImageView ivDot = (ImageView) rootView;

    return new ViewDotIndicatorBinding(rootView2, ivDot);
  }
}
