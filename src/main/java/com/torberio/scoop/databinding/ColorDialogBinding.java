/*
 * Binds the color_dialog layout, which has a ScrollView root, three seek bars and one view of
 * unspecified type. bind looks the children up in the order blue, box, green, red, which is the
 * field-name order. It constructs the binding only when all four are found. Both inflate overloads
 * end in that same bind call.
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

public final class ColorDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SeekBar colorBlue;

  /**
   * Kept as a plain View, so any widget type under color_box passes the lookup; callers that need
   * a subtype must cast it themselves.
   */
  @NonNull
  public final View colorBox;

  @NonNull
  public final SeekBar colorGreen;

  @NonNull
  public final SeekBar colorRed;

  /**
   * All four children arrive already checked for null; the constructor only stores them.
   */
  private ColorDialogBinding(@NonNull ScrollView rootView, @NonNull SeekBar colorBlue,
      @NonNull View colorBox, @NonNull SeekBar colorGreen, @NonNull SeekBar colorRed) {
    this.rootView = rootView;
    this.colorBlue = colorBlue;
    this.colorBox = colorBox;
    this.colorGreen = colorGreen;
    this.colorRed = colorRed;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout parameters of the parent's type without attaching it;
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.color_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the first missing one is reported.
    String missingId;
    // Example: if both color_green and color_red are absent, only "colorGreen" is reported,
    // because the break happens at the first failed lookup and color_red is never searched.
    missingId: {
      missingId = "colorBlue";
      SeekBar colorBlue = rootView.findViewById(R.id.color_blue);
      if (colorBlue == null) {
        break missingId;
      }

      missingId = "colorBox";
      View colorBox = rootView.findViewById(R.id.color_box);
      if (colorBox == null) {
        break missingId;
      }

      missingId = "colorGreen";
      SeekBar colorGreen = rootView.findViewById(R.id.color_green);
      if (colorGreen == null) {
        break missingId;
      }

      missingId = "colorRed";
      SeekBar colorRed = rootView.findViewById(R.id.color_red);
      if (colorRed == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException once all four
      // lookups have passed.
      return new ColorDialogBinding((ScrollView) rootView, colorBlue, colorBox, colorGreen,
          colorRed);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
