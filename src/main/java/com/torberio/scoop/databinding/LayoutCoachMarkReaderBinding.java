/*
 * Gives typed access to the reader coach-mark card: a CardView root containing an okay button, a
 * Compose host view, a dot container, a next arrow, a Lottie animation, a Lottie container and a
 * step text. The inflate methods build the tree from ResourceIds2.layout_coach_mark_reader and
 * hand the root to bind. bind resolves the seven children by id in a fixed order and treats the
 * root itself as cardTooltip. It returns a binding only when every lookup succeeds. Otherwise the
 * first missing id is reported and thrown, so callers get either a fully populated binding or an
 * exception.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class LayoutCoachMarkReaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnOke;

  @NonNull
  public final CardView cardTooltip;

  @NonNull
  public final ComposeView composeCoachMark;

  @NonNull
  public final LinearLayout containerDot;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final LinearLayout lottieCoachMark;

  @NonNull
  public final TextView tvStep;

  private LayoutCoachMarkReaderBinding(@NonNull CardView rootView,
                                       @NonNull AppCompatButton btnOke,
                                       @NonNull CardView cardTooltip,
                                       @NonNull ComposeView composeCoachMark,
                                       @NonNull LinearLayout containerDot,
                                       @NonNull ImageView ivNext,
                                       @NonNull LottieAnimationView lottie,
                                       @NonNull LinearLayout lottieCoachMark,
                                       @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.btnOke = btnOke;
    this.cardTooltip = cardTooltip;
    this.composeCoachMark = composeCoachMark;
    this.containerDot = containerDot;
    this.ivNext = ivNext;
    this.lottie = lottie;
    this.lottieCoachMark = lottieCoachMark;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoachMarkReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoachMarkReaderBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
    // attachToRoot is false, so the parent contributes only layout params. Attaching is left to
    // the addView below, which throws a NullPointerException if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(ResourceIds2.layout_coach_mark_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoachMarkReaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The lookup order is btn_oke, composeCoachMark, container_dot, iv_next, lottie,
    // lottieCoachMark, tv_step. id is set before each search, so if container_dot is missing the
    // message names it and the four later views are never searched.
    missingId: {
      id = ViewIds.btn_oke;
      AppCompatButton btnOke = ViewBindings.findChildViewById(rootView, id);
      if (btnOke == null) {
        break missingId;
      }

      // cardTooltip is the root cast to CardView, not a looked-up child. Because this happens only
      // after btn_oke is found, a missing btn_oke is reported before any ClassCastException from a
      // wrong root type.
      CardView cardTooltip = (CardView) rootView;

      id = ViewIds.composeCoachMark;
      ComposeView composeCoachMark = ViewBindings.findChildViewById(rootView, id);
      if (composeCoachMark == null) {
        break missingId;
      }

      id = ViewIds.container_dot;
      LinearLayout containerDot = ViewBindings.findChildViewById(rootView, id);
      if (containerDot == null) {
        break missingId;
      }

      id = ViewIds.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = ViewIds.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = ViewIds.lottieCoachMark;
      LinearLayout lottieCoachMark = ViewBindings.findChildViewById(rootView, id);
      if (lottieCoachMark == null) {
        break missingId;
      }

      id = ViewIds.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and cardTooltip end up as the same
      // CardView instance.
      return new LayoutCoachMarkReaderBinding((CardView) rootView, btnOke, cardTooltip,
          composeCoachMark, containerDot, ivNext, lottie, lottieCoachMark, tvStep);
    }
    // The missing view's id is resolved to its resource name, sent to Logger5.reportNull, and then
    // thrown inside a NullPointerException with the same text.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
