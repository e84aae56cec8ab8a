/*
 * Builds the pending-checkout screen from ResourceIds2.activity_checkout_pending and keeps typed
 * references to its four child views. inflate inflates the layout and may add it to a parent. bind
 * then finds and casts each child and builds the instance through the private constructor. If any
 * id is missing, bind ends in a NullPointerException naming that id.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.Logger5;
import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ActivityCheckoutPendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBackToHome;

  @NonNull
  public final ImageView ivIllustration;

  @NonNull
  public final TextView tvLabelPendingDescription;

  @NonNull
  public final TextView tvLabelPendingTitle;

  private ActivityCheckoutPendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBackToHome, @NonNull ImageView ivIllustration,
      @NonNull TextView tvLabelPendingDescription, @NonNull TextView tvLabelPendingTitle) {
    this.rootView = rootView;
    this.btnBackToHome = btnBackToHome;
    this.ivIllustration = ivIllustration;
    this.tvLabelPendingDescription = tvLabelPendingDescription;
    this.tvLabelPendingTitle = tvLabelPendingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root; attaching is left to the
    // addView call below, which needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.activity_checkout_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutPendingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A break keeps the failing id in id. Example: if only ViewIds.tvLabelPendingTitle is absent,
    // the first three lookups succeed and the message names that id.
    missingId: {
      id = ViewIds.btnBackToHome;
      Button btnBackToHome = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBackToHome == null) {
        break missingId;
      }

      id = ViewIds.ivIllustration;
      ImageView ivIllustration = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration == null) {
        break missingId;
      }

      id = ViewIds.tvLabelPendingDescription;
      TextView tvLabelPendingDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPendingDescription == null) {
        break missingId;
      }

      id = ViewIds.tvLabelPendingTitle;
      TextView tvLabelPendingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPendingTitle == null) {
        break missingId;
      }

      // Runs only when all four views were found, in the constructor's parameter order.
      return new ActivityCheckoutPendingBinding((ConstraintLayout) rootView, btnBackToHome,
          ivIllustration, tvLabelPendingDescription, tvLabelPendingTitle);
    }
    // Builds the message from the resource name of the id that failed, then calls Logger5.fail and
    // throws a NullPointerException with the same text.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.fail("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
