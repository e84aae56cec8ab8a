/*
 * Wraps a layout whose root is a zoomable image view and exposes it through both getRoot and
 * imgCover. bind fails with a NullPointerException if the imgCover id is not found.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;
import com.torberio.scoop.customview.ZoomImageView;

public final class ActivityFullscreenCoverBinding implements ViewBinding {
  @NonNull
  private final ZoomImageView rootView;

  @NonNull
  public final ZoomImageView imgCover;

  private ActivityFullscreenCoverBinding(@NonNull ZoomImageView rootView,
      @NonNull ZoomImageView imgCover) {
    this.rootView = rootView;
    this.imgCover = imgCover;
  }

  @Override
  @NonNull
  public ZoomImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since the view is added by hand after
    // inflating unattached.
    View root = inflater.inflate(R.layout.activity_fullscreen_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenCoverBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "imgCover";
      // findViewById also checks the view it is called on, so if the root carries this id,
      // imgCover and rootView are the same object.
      ZoomImageView imgCover = rootView.findViewById(R.id.imgCover);
      if (imgCover == null) {
        break missingId;
      }

      return new ActivityFullscreenCoverBinding((ZoomImageView) rootView, imgCover);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
