/*
 * Binds the views of the change-password layout to typed fields, so a screen can reach them
 * without doing its own lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an already built view tree to bind. Both paths end in bind, which looks up
 * seventeen child views by ID in a fixed order. It builds the binding only when every one of them
 * is found. The finished object holds the root LinearLayout, returned by getRoot, and each view as
 * a final field, so the lookups happen once per binding.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.Logger5;
import unnamed.ResourceIds2;

/**
 * Every field is final and is assigned once in the private constructor, so a binding never points
 * at a different view after bind returns it.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts its argument to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivIllustration;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final NestedScrollView nestedScrollLayout;

  @NonNull
  public final TextInputEditText tieConfirmPassword;

  @NonNull
  public final TextInputEditText tieNewPassword;

  @NonNull
  public final TextInputEditText tieOldPassword;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilNewPassword;

  @NonNull
  public final TextInputLayout tilOldPassword;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitlePage;

  @NonNull
  public final ViewFlipper viewRequireCapital;

  @NonNull
  public final ViewFlipper viewRequireChars;

  @NonNull
  public final ViewFlipper viewRequireMatch;

  @NonNull
  public final ViewFlipper viewRequireNumber;

  /**
   * Private, so the only way to get an instance is through bind, which passes only views it has
   * already checked for null.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull ImageView ivIllustration, @NonNull ImageView ivLogo,
      @NonNull LottieAnimationView loadingView, @NonNull NestedScrollView nestedScrollLayout,
      @NonNull TextInputEditText tieConfirmPassword, @NonNull TextInputEditText tieNewPassword,
      @NonNull TextInputEditText tieOldPassword, @NonNull TextInputLayout tilConfirmPassword,
      @NonNull TextInputLayout tilNewPassword, @NonNull TextInputLayout tilOldPassword,
      @NonNull TextView tvDesc, @NonNull TextView tvTitlePage,
      @NonNull ViewFlipper viewRequireCapital, @NonNull ViewFlipper viewRequireChars,
      @NonNull ViewFlipper viewRequireMatch, @NonNull ViewFlipper viewRequireNumber) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivIllustration = ivIllustration;
    this.ivLogo = ivLogo;
    this.loadingView = loadingView;
    this.nestedScrollLayout = nestedScrollLayout;
    this.tieConfirmPassword = tieConfirmPassword;
    this.tieNewPassword = tieNewPassword;
    this.tieOldPassword = tieOldPassword;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilNewPassword = tilNewPassword;
    this.tilOldPassword = tilOldPassword;
    this.tvDesc = tvDesc;
    this.tvTitlePage = tvTitlePage;
    this.viewRequireCapital = viewRequireCapital;
    this.viewRequireChars = viewRequireChars;
    this.viewRequireMatch = viewRequireMatch;
    this.viewRequireNumber = viewRequireNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no layout params from a
    // parent and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. A non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(ResourceIds2.activity_change_password, parent, false);
    // Attaching is done by hand after inflation. A true attachToParent therefore needs a non-null
    // parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, as long as the root is a LinearLayout and
   * every required ID sits somewhere beneath it.
   */
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the first view that
    // was not found.
    int id;
    // A break out of this labeled block skips the return and falls to the error path below.
    // Lookups run in field order, so if both tv_desc and tv_title_page are absent, the error names
    // tv_desc.
    missingId: {
      id = ViewIds.btn_save;
      // findChildViewById searches the descendants of rootView and gives null when no view carries
      // the ID, which is what each following check tests.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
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

      id = ViewIds.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.nestedScrollLayout;
      NestedScrollView nestedScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollLayout == null) {
        break missingId;
      }

      id = ViewIds.tieConfirmPassword;
      TextInputEditText tieConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tieConfirmPassword == null) {
        break missingId;
      }

      id = ViewIds.tieNewPassword;
      TextInputEditText tieNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tieNewPassword == null) {
        break missingId;
      }

      id = ViewIds.tieOldPassword;
      TextInputEditText tieOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (tieOldPassword == null) {
        break missingId;
      }

      id = ViewIds.tilConfirmPassword;
      TextInputLayout tilConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = ViewIds.tilNewPassword;
      TextInputLayout tilNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPassword == null) {
        break missingId;
      }

      id = ViewIds.tilOldPassword;
      TextInputLayout tilOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilOldPassword == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_title_page;
      TextView tvTitlePage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePage == null) {
        break missingId;
      }

      id = ViewIds.view_require_capital;
      ViewFlipper viewRequireCapital = ViewBindings.findChildViewById(rootView, id);
      if (viewRequireCapital == null) {
        break missingId;
      }

      id = ViewIds.view_require_chars;
      ViewFlipper viewRequireChars = ViewBindings.findChildViewById(rootView, id);
      if (viewRequireChars == null) {
        break missingId;
      }

      id = ViewIds.view_require_match;
      ViewFlipper viewRequireMatch = ViewBindings.findChildViewById(rootView, id);
      if (viewRequireMatch == null) {
        break missingId;
      }

      id = ViewIds.view_require_number;
      ViewFlipper viewRequireNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewRequireNumber == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, btnSave, ivIllustration,
          ivLogo, loadingView, nestedScrollLayout, tieConfirmPassword, tieNewPassword,
          tieOldPassword, tilConfirmPassword, tilNewPassword, tilOldPassword, tvDesc, tvTitlePage,
          viewRequireCapital, viewRequireChars, viewRequireMatch, viewRequireNumber);
    }
    // Turns the numeric ID into its resource name for the message. This runs only after a failed
    // lookup, so a successful bind never resolves a name.
    String missingId = rootView.getResources().getResourceName(id);
    // Logger5.reportNull is handed the same message before the exception is thrown.
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    // A missing view throws instead of giving null, so neither inflate method returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
