/*
 * Wraps the premium-benefit row, a ConstraintLayout holding a leading icon and a benefit title, in
 * a ViewBinding with typed final fields. The inflate methods create the views from
 * ResourceIds2.item_text_premium_benefit and hand the root to bind. bind searches the root for
 * ivDrawableStart and tvTitleBenefit. It returns a binding only if both are found, and throws
 * naming the first absent one otherwise.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ItemTextPremiumBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDrawableStart;

  @NonNull
  public final TextView tvTitleBenefit;

  private ItemTextPremiumBenefitBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView ivDrawableStart,
                                        @NonNull TextView tvTitleBenefit) {
    this.rootView = rootView;
    this.ivDrawableStart = ivDrawableStart;
    this.tvTitleBenefit = tvTitleBenefit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextPremiumBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextPremiumBenefitBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
    // Inflation never attaches by itself because attachToRoot is false. The explicit addView below
    // does the attaching, so a null parent together with attachToParent true throws a
    // NullPointerException.
    View root = inflater.inflate(ResourceIds2.item_text_premium_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextPremiumBenefitBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // ivDrawableStart is checked before tvTitleBenefit, and id keeps the id of the lookup in
    // progress. After a break it identifies exactly the view that was missing.
    missingId: {
      id = ViewIds.ivDrawableStart;
      ImageView ivDrawableStart = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawableStart == null) {
        break missingId;
      }

      id = ViewIds.tvTitleBenefit;
      TextView tvTitleBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBenefit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemTextPremiumBenefitBinding((ConstraintLayout) rootView, ivDrawableStart,
          tvTitleBenefit);
    }
    // The missing id is resolved to its resource name, logged through Logger5.reportNull, and then
    // thrown as a NullPointerException carrying the same text.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
