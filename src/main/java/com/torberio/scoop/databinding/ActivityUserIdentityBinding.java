/*
 * Wraps the user-identity layout, a LinearLayout with a custom LoadingButtonView, two images and
 * two TextInputLayout fields. inflate loads the layout and hands its root to bind. bind resolves
 * all five views in order and returns a filled instance, or throws naming the first one that is
 * absent.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torberio.scoop.presentation.uikit.LoadingButtonView;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ViewIds;

public final class ActivityUserIdentityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnSave is the app's LoadingButtonView, so the view with id btn_save must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LoadingButtonView btnSave;

  @NonNull
  public final ImageView ivIllustration;

  @NonNull
  public final ImageView ivLogo;

  /**
   * TextInputLayout is the Material wrapper; the text field inside it is reached through
   * getEditText() on this object, not through a separate field here.
   */
  @NonNull
  public final TextInputLayout tilBirtDay;

  @NonNull
  public final TextInputLayout tilGender;

  private ActivityUserIdentityBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButtonView btnSave, @NonNull ImageView ivIllustration,
      @NonNull ImageView ivLogo, @NonNull TextInputLayout tilBirtDay,
      @NonNull TextInputLayout tilGender) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivIllustration = ivIllustration;
    this.ivLogo = ivLogo;
    this.tilBirtDay = tilBirtDay;
    this.tilGender = tilGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityUserIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityUserIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attach is false; parent only lends layout
    // params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(ResourceIds2.activity_user_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any of the five views is missing. The first absent one in
   * lookup order is the one named.
   */
  public static ActivityUserIdentityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = ViewIds.btn_save;
      LoadingButtonView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = ViewIds.iv_illustration;
      ImageView ivIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration == null) {
        break missingId;
      }

      id = ViewIds.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = ViewIds.til_birt_day;
      TextInputLayout tilBirtDay = ViewBindings.findChildViewById(rootView, id);
      if (tilBirtDay == null) {
        break missingId;
      }

      id = ViewIds.til_gender;
      TextInputLayout tilGender = ViewBindings.findChildViewById(rootView, id);
      if (tilGender == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step, so a wrong root type shows up only when all five
      // views were found.
      return new ActivityUserIdentityBinding((LinearLayout) rootView, btnSave, ivIllustration,
          ivLogo, tilBirtDay, tilGender);
    }
    // Builds the message from the resource name of the failed id, so the report names the view,
    // for example its id/til_gender entry.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
