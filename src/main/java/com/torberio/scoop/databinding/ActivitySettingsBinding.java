/*
 * Binds the settings layout, whose root is a CoordinatorLayout, to typed fields for its container
 * and settings list. inflate always inflates detached and adds the root to the parent only on
 * request, then bind resolves both children before construction, so a returned instance holds no
 * null view.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout rootContainer;

  @NonNull
  public final RecyclerView rvSettings;

  private ActivitySettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout rootContainer, @NonNull RecyclerView rvSettings) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.rvSettings = rvSettings;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets the parent contribute layout parameters without attaching; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missing;
    // rootContainer is looked up before rvSettings, so when both are missing the exception names
    // rootContainer.
    missingId: {
      missing = "rootContainer";
      CoordinatorLayout rootContainer = rootView.findViewById(R.id.rootContainer);
      if (rootContainer == null) {
        break missingId;
      }

      missing = "rvSettings";
      RecyclerView rvSettings = rootView.findViewById(R.id.rv_settings);
      if (rvSettings == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a CoordinatorLayout.
      return new ActivitySettingsBinding((CoordinatorLayout) rootView, rootContainer, rvSettings);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
