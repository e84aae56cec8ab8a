/*
 * Binds the change-password success layout, with its ConstraintLayout root, one button, one image
 * and two text views, to final fields. Both inflate methods end in bind, which looks up the four
 * views by ID and throws if any is absent, so a returned binding has every field set.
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

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ActivityChangePasswordSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBackToLogin;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tvSubTitleSuccess;

  @NonNull
  public final TextView tvTitleSuccess;

  /**
   * Reached only from bind, after all four lookups have returned non-null views.
   */
  private ActivityChangePasswordSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBackToLogin, @NonNull ImageView ivSuccess,
      @NonNull TextView tvSubTitleSuccess, @NonNull TextView tvTitleSuccess) {
    this.rootView = rootView;
    this.btnBackToLogin = btnBackToLogin;
    this.ivSuccess = ivSuccess;
    this.tvSubTitleSuccess = tvSubTitleSuccess;
    this.tvTitleSuccess = tvTitleSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the inflater returns this layout's root, which
    // bind expects. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.activity_change_password_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChangePasswordSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnBackToLogin, ivSuccess, tvSubTitleSuccess, then tvTitleSuccess. If both text
    // views are gone, id is left at tvSubTitleSuccess and the error names it.
    missingId: {
      id = ViewIds.btnBackToLogin;
      MaterialButton btnBackToLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToLogin == null) {
        break missingId;
      }

      id = ViewIds.ivSuccess;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = ViewIds.tvSubTitleSuccess;
      TextView tvSubTitleSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleSuccess == null) {
        break missingId;
      }

      id = ViewIds.tvTitleSuccess;
      TextView tvTitleSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSuccess == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type fails this cast after all four lookups
      // have passed.
      return new ActivityChangePasswordSuccessBinding((ConstraintLayout) rootView, btnBackToLogin,
          ivSuccess, tvSubTitleSuccess, tvTitleSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    // A missing view throws here and from inflate, rather than giving null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
