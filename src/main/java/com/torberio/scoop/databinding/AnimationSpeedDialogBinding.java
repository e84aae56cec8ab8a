/*
 * Gives typed access to the single SeekBar of the animation_speed_dialog layout, whose root is a
 * ScrollView. The inflate overloads create the view tree and then call bind. bind finds the slider
 * by ID, or throws naming "animationSpeedSlider" when it is absent.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class AnimationSpeedDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SeekBar animationSpeedSlider;

  private AnimationSpeedDialogBinding(@NonNull ScrollView rootView,
      @NonNull SeekBar animationSpeedSlider) {
    this.rootView = rootView;
    this.animationSpeedSlider = animationSpeedSlider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationSpeedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationSpeedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens below, and only when asked. That path
    // needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.animation_speed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationSpeedDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its field name goes into the error message.
    int id;
    String missingName;
    missingId: {
      id = R.id.animation_speed_slider;
      missingName = "animationSpeedSlider";
      SeekBar animationSpeedSlider = rootView.findViewById(id);
      if (animationSpeedSlider == null) {
        break missingId;
      }

      // The root passed to bind must be a ScrollView, or the cast throws ClassCastException. The
      // search for the slider covers the root and all of its descendants.
      return new AnimationSpeedDialogBinding((ScrollView) rootView, animationSpeedSlider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
