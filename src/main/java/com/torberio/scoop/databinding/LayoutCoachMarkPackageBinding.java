/*
 * Binds the package coach-mark tooltip, a CardView root with a dot image and an okay image, to
 * typed final fields. inflate creates the layout from ResourceIds2.layout_coach_mark_package and
 * bind fills the fields. The root is exposed both as rootView and as cardTooltip, while the two
 * images are found by id. A binding results only when both images are found.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class LayoutCoachMarkPackageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardTooltip;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivOke;

  private LayoutCoachMarkPackageBinding(@NonNull CardView rootView,
                                        @NonNull CardView cardTooltip, @NonNull ImageView ivDot,
                                        @NonNull ImageView ivOke) {
    this.rootView = rootView;
    this.cardTooltip = cardTooltip;
    this.ivDot = ivDot;
    this.ivOke = ivOke;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoachMarkPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoachMarkPackageBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
    // The parent provides layout params only, because attachToRoot is false. The attach step below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.layout_coach_mark_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoachMarkPackageBinding bind(@NonNull View rootView) {
    // cardTooltip is not a separate child but the root cast again, so both fields hold one
    // CardView. A root of another type throws ClassCastException here, before any lookup.
    CardView rootView_ = (CardView) rootView;

    CardView cardTooltip = (CardView) rootView;

    // A missing child view breaks out with its id for the error message.
    int id;
    // iv_dot is checked before iv_oke. If iv_dot is missing, the message names it and iv_oke is
    // never searched.
    missingId: {
      id = ViewIds.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = ViewIds.iv_oke;
      ImageView ivOke = ViewBindings.findChildViewById(rootView, id);
      if (ivOke == null) {
        break missingId;
      }

      return new LayoutCoachMarkPackageBinding(rootView_, cardTooltip, ivDot, ivOke);
    }
    // The failing id is turned into its package:type/entry name for the log call and the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
