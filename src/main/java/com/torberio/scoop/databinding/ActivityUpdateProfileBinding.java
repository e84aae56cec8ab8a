/*
 * Binds the update-profile layout, a RelativeLayout root with one required inner RelativeLayout,
 * so callers reach that child as a typed field. inflate inflates detached, attaches only on
 * request, and bind checks the single child directly before construction.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ActivityUpdateProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityUpdateProfile;

  private ActivityUpdateProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityUpdateProfile) {
    this.rootView = rootView;
    this.activityUpdateProfile = activityUpdateProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateProfileBinding bind(@NonNull View rootView) {
    // A missing child throws at once, naming activityUpdateProfile.
    RelativeLayout activityUpdateProfile = rootView.findViewById(R.id.activity_update_profile);
    if (activityUpdateProfile == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("activityUpdateProfile"));
    }

    // Throws ClassCastException if the bound view is not a RelativeLayout.
    return new ActivityUpdateProfileBinding((RelativeLayout) rootView, activityUpdateProfile);
  }
}
