/*
 * Binds the control_panel_bottom layout, exposing its LinearLayout root and one LinearLayout child
 * with the tools_plate ID. inflate creates the tree, and bind checks that single child before
 * constructing the binding.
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

public final class ControlPanelBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The control_panel_floating binding binds the same tools_plate resource ID, but each binding
   * searches only its own view tree.
   */
  @NonNull
  public final LinearLayout toolsPlate;

  private ControlPanelBottomBinding(@NonNull LinearLayout rootView,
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
  public static ControlPanelBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlPanelBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given with attachToParent false only shapes the root's layout parameters; the root
    // is not added to it.
    View root = inflater.inflate(R.layout.control_panel_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlPanelBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the first missing one is reported.
    String missingId;
    missingId: {
      missingId = "toolsPlate";
      LinearLayout toolsPlate = rootView.findViewById(R.id.tools_plate);
      if (toolsPlate == null) {
        break missingId;
      }

      // Both the root and the child must be LinearLayouts; another root type throws
      // ClassCastException here even when tools_plate is found.
      return new ControlPanelBottomBinding((LinearLayout) rootView, toolsPlate);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
