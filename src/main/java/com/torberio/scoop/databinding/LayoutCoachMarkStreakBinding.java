/*
 * Binds the streak coach-mark tooltip: a CardView root with a dot image, a next image and a fire
 * Lottie animation. The inflate methods build the tree from ResourceIds2.layout_coach_mark_streak
 * and pass it to bind. bind uses the root both as rootView and as cardTooltip, and it finds the
 * three children by id. It builds the binding only when all three are found; otherwise it throws
 * with the name of the first missing one.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class LayoutCoachMarkStreakBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardTooltip;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LottieAnimationView lottieFire;

  private LayoutCoachMarkStreakBinding(@NonNull CardView rootView,
                                       @NonNull CardView cardTooltip, @NonNull ImageView ivDot,
                                       @NonNull ImageView ivNext,
                                       @NonNull LottieAnimationView lottieFire) {
    this.rootView = rootView;
    this.cardTooltip = cardTooltip;
    this.ivDot = ivDot;
    this.ivNext = ivNext;
    this.lottieFire = lottieFire;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoachMarkStreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoachMarkStreakBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
    // Inflation uses the parent only for layout params since attachToRoot is false. Attaching is
    // done explicitly below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.layout_coach_mark_streak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoachMarkStreakBinding bind(@NonNull View rootView) {
    // rootView_ and cardTooltip are the same CardView, namely the layout root. These casts happen
    // before any lookup, so a root of another type throws ClassCastException first.
    CardView rootView_ = (CardView) rootView;

    CardView cardTooltip = (CardView) rootView;

    // A missing child view breaks out with its id for the error message.
    int id;
    // The children are searched in the order iv_dot, iv_next, lottie_fire. After a break, id holds
    // the first one absent; for example, a missing iv_next skips the lottie_fire search.
    missingId: {
      id = ViewIds.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = ViewIds.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = ViewIds.lottie_fire;
      LottieAnimationView lottieFire = ViewBindings.findChildViewById(rootView, id);
      if (lottieFire == null) {
        break missingId;
      }

      return new LayoutCoachMarkStreakBinding(rootView_, cardTooltip, ivDot, ivNext, lottieFire);
    }
    // The failing id is resolved to its resource name, logged, and thrown as a
    // NullPointerException with the same message.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
