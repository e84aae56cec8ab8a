/*
 * Binds a layout whose root is itself an ImageView, so there are no child lookups. bind casts the
 * given view once and uses that same object both as the root and as ivSlide. The inflate overloads
 * reach bind after inflating.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.Logger5;
import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;

public final class ItemOnboardingLibraryBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivSlide;

  /**
   * bind passes the same instance for both arguments, so changes made through either field affect
   * one view.
   */
  private ItemOnboardingLibraryBinding(@NonNull ImageView rootView, @NonNull ImageView ivSlide) {
    this.rootView = rootView;
    this.ivSlide = ivSlide;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.item_onboarding_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingLibraryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      Logger5.reportNull("rootView");
      return null;
    }
    // This cast throws ClassCastException if the root is any other view type.
    ImageView ivSlide = (ImageView) rootView;

    return new ItemOnboardingLibraryBinding((ImageView) rootView, ivSlide);
  }
}
