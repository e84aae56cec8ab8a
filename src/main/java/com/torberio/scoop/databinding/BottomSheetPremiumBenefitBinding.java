/*
 * View binding for the premium benefit bottom sheet. The inflate overloads inflate without
 * attaching, add the root to the parent only when asked, then call bind. bind finds the three
 * child views in order; at the first one missing it leaves its labelled block with that id and
 * throws a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.R;

/**
 * Binds the bottom_sheet_premium_benefit layout: a close button, the premium's name and the list
 * of its benefits.
 */
public final class BottomSheetPremiumBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * No adapter or layout manager is set here; that is left to the caller.
   */
  @NonNull
  public final RecyclerView rvPremiumBenefit;

  @NonNull
  public final TextView textPremiumName;

  private BottomSheetPremiumBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvPremiumBenefit,
      @NonNull TextView textPremiumName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvPremiumBenefit = rvPremiumBenefit;
    this.textPremiumName = textPremiumName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPremiumBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPremiumBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root; with attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_premium_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPremiumBenefitBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvPremiumBenefit;
      RecyclerView rvPremiumBenefit = ViewBindings.findChildViewById(rootView, id);
      if (rvPremiumBenefit == null) {
        // Example: if the sheet has no rvPremiumBenefit, id is R.id.rvPremiumBenefit when control
        // reaches the message below, and ivClose, already found, is discarded.
        break missingId;
      }

      id = R.id.textPremiumName;
      TextView textPremiumName = ViewBindings.findChildViewById(rootView, id);
      if (textPremiumName == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed; the cast needs a ConstraintLayout root.
      return new BottomSheetPremiumBenefitBinding((ConstraintLayout) rootView, ivClose,
          rvPremiumBenefit, textPremiumName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
