/*
 * Binds the settings layout, a LinearLayout root holding a RecyclerView with id rv_settings.
 * inflate always hands the new tree to bind. bind fails with a NullPointerException naming
 * rvSettings if that child is missing.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSettings;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSettings) {
    this.rootView = rootView;
    this.rvSettings = rvSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. A true attachToParent then relies on parent being non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The name put in the error message is rvSettings, while the id searched for is rv_settings.
      missingId = "rvSettings";
      RecyclerView rvSettings = rootView.findViewById(R.id.rv_settings);
      if (rvSettings == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the root has any other type.
      return new FragmentSettingsBinding((LinearLayout) rootView, rvSettings);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
