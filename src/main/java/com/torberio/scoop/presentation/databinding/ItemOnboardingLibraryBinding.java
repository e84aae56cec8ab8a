/*
 * Binds an item_onboarding_library layout whose root is a single ImageView, so bind does no id
 * lookups and ivSlide is the root object itself, the same reference getRoot returns.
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

public final class ItemOnboardingLibraryBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivSlide;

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
    View root = inflater.inflate(R.layout.item_onboarding_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingLibraryBinding bind(@NonNull View rootView) {
    // Null input is rejected with a NullPointerException carrying the text rootView, before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the layout's shape: a root other than an ImageView fails here
    // with ClassCastException.
    ImageView ivSlide = (ImageView) rootView;

    return new ItemOnboardingLibraryBinding((ImageView) rootView, ivSlide);
  }
}
