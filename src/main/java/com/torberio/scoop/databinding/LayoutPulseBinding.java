/*
 * Holds typed references to the pulse layout: a RelativeLayout root, an inner RelativeLayout
 * container and three views for the inner, middle and outer layers. inflate creates the hierarchy
 * without attaching it, optionally adds it to a parent, and hands it to bind. bind finds the
 * container first and then the three layers in order. It builds the binding only when all four
 * exist and otherwise throws with the name of the first one missing.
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

public final class LayoutPulseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerPulse;

  @NonNull
  public final View pulseInner;

  @NonNull
  public final View pulseMiddle;

  @NonNull
  public final View pulseOuter;

  private LayoutPulseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerPulse, @NonNull View pulseInner, @NonNull View pulseMiddle,
      @NonNull View pulseOuter) {
    this.rootView = rootView;
    this.containerPulse = containerPulse;
    this.pulseInner = pulseInner;
    this.pulseMiddle = pulseMiddle;
    this.pulseOuter = pulseOuter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPulseBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPulseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches the view; attaching happens only through the
    // explicit addView call below.
    View root = inflater.inflate(R.layout.layout_pulse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPulseBinding bind(@NonNull View rootView) {
    int id;
    String name;
    missingId: {
      id = R.id.container_pulse;
      name = "containerPulse";
      // containerPulse is a separate RelativeLayout found by ID; it is a child, not the root that
      // getRoot returns.
      RelativeLayout containerPulse = (RelativeLayout) rootView.findViewById(id);
      if (containerPulse == null) {
        break missingId;
      }

      id = R.id.pulse_inner;
      name = "pulseInner";
      // The three layers are taken as plain View with no cast, so any widget type that carries
      // these IDs is accepted.
      View pulseInner = rootView.findViewById(id);
      if (pulseInner == null) {
        break missingId;
      }

      id = R.id.pulse_middle;
      name = "pulseMiddle";
      View pulseMiddle = rootView.findViewById(id);
      if (pulseMiddle == null) {
        break missingId;
      }

      id = R.id.pulse_outer;
      name = "pulseOuter";
      View pulseOuter = rootView.findViewById(id);
      if (pulseOuter == null) {
        break missingId;
      }

      // Only the root and containerPulse are cast to RelativeLayout; a mismatch there throws
      // ClassCastException.
      return new LayoutPulseBinding((RelativeLayout) rootView, containerPulse, pulseInner,
          pulseMiddle, pulseOuter);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
