/*
 * Binds the splash screen layout to typed fields for its two images under a ConstraintLayout root.
 * Either inflate overload ends in bind, which must find both images before the private constructor
 * runs, so a returned binding holds no null image.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgTablet;

  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLogo, @NonNull ImageView imgTablet) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.imgTablet = imgTablet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missing;
    // imgLogo is checked before imgTablet, so when both are missing the exception names imgLogo.
    missingId: {
      missing = "imgLogo";
      ImageView imgLogo = rootView.findViewById(R.id.img_logo);
      if (imgLogo == null) {
        break missingId;
      }

      missing = "imgTablet";
      ImageView imgTablet = rootView.findViewById(R.id.img_tablet);
      if (imgTablet == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a ConstraintLayout.
      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, imgLogo, imgTablet);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
