/*
 * Binds a layout whose views are inflated directly into a caller-supplied parent. The parent
 * therefore becomes the binding's root, and only the sunset_layout LinearLayout is looked up and
 * kept.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ElementSunsetBinding implements ViewBinding {
  /**
   * Typed as View, not as a layout class, because the root is whatever parent or view the caller
   * supplies.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout sunsetLayout;

  private ElementSunsetBinding(@NonNull View rootView, @NonNull LinearLayout sunsetLayout) {
    this.rootView = rootView;
    this.sunsetLayout = sunsetLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementSunsetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks the parent explicitly, because the two-argument inflate below would otherwise attach
    // nothing and bind would search a null root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated views to parent, so parent, not a new root, is
    // handed to bind.
    inflater.inflate(R.layout.element_sunset, parent);
    return bind(parent);
  }

  @NonNull
  public static ElementSunsetBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found.
    String missingView;
    missingId: {
      missingView = "sunsetLayout";
      LinearLayout sunsetLayout = (LinearLayout) rootView.findViewById(R.id.sunset_layout);
      if (sunsetLayout == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any view that contains sunset_layout can serve as the
      // root.
      return new ElementSunsetBinding(rootView, sunsetLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
