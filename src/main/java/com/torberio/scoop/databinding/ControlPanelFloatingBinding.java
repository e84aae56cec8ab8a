/*
 * Binds the control_panel_floating layout, which has the same shape as the bottom panel binding: a
 * LinearLayout root and one LinearLayout child with the tools_plate ID. Code that handles either
 * panel finds a toolsPlate field on both. The two classes share no type other than ViewBinding.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ControlPanelFloatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout toolsPlate;

  private ControlPanelFloatingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout toolsPlate) {
    this.rootView = rootView;
    this.toolsPlate = toolsPlate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlPanelFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlPanelFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is the only thing that differs from the bottom panel's inflate path.
    View root = inflater.inflate(R.layout.control_panel_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlPanelFloatingBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the first missing one is reported.
    String missingId;
    missingId: {
      missingId = "toolsPlate";
      // findViewById checks the root as well as its descendants, so a root that carries the
      // tools_plate ID would also satisfy this lookup.
      LinearLayout toolsPlate = rootView.findViewById(R.id.tools_plate);
      if (toolsPlate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, after the child has
      // already been found.
      return new ControlPanelFloatingBinding((LinearLayout) rootView, toolsPlate);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
