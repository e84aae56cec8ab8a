/*
 * Binds the reset-password screen's layout to typed view references. inflate builds the
 * ResourceIds2.activity_reset_password layout, and bind looks up fifteen views beneath its root
 * before handing them, with the root, to a private constructor. These include four ViewFlipper
 * views and a LottieAnimationView. bind gives up at the first lookup that returns null and reports
 * that id through Logger5.fail and a NullPointerException, so any binding it returns has all
 * fields set.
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

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import com.torberio.scoop.R;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts its argument to that class; getRoot returns it.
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
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilNewPassword;

  @NonNull
  public final TextView tvTitlePage;

  /**
   * Each of the four ViewFlipper fields is null-checked in bind like every other view. A view of
   * another class under one of their ids throws ClassCastException at its assignment.
   */
  @NonNull
  public final ViewFlipper viewRequireCapital;

  @NonNull
  public final ViewFlipper viewRequireChars;

  @NonNull
  public final ViewFlipper viewRequireMatch;

  @NonNull
  public final ViewFlipper viewRequireNumber;

  public final View viewNestedScrollSpacer;

  /**
   * Reachable only through bind; it assigns its arguments without checks. Assigning the spacer
   * first has no effect, because each assignment targets a distinct field.
   */
  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull ImageView ivIllustration, @NonNull ImageView ivLogo,
      @NonNull LottieAnimationView loadingView, @NonNull NestedScrollView nestedScrollLayout,
      @NonNull TextInputEditText tieConfirmPassword, @NonNull TextInputEditText tieNewPassword,
      @NonNull TextInputLayout tilConfirmPassword, @NonNull TextInputLayout tilNewPassword,
      @NonNull TextView tvTitlePage, @NonNull ViewFlipper viewRequireCapital,
      @NonNull ViewFlipper viewRequireChars, @NonNull ViewFlipper viewRequireMatch,
      @NonNull ViewFlipper viewRequireNumber, View viewNestedScrollSpacer) {
    this.viewNestedScrollSpacer = viewNestedScrollSpacer;
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivIllustration = ivIllustration;
    this.ivLogo = ivLogo;
    this.loadingView = loadingView;
    this.nestedScrollLayout = nestedScrollLayout;
    this.tieConfirmPassword = tieConfirmPassword;
    this.tieNewPassword = tieNewPassword;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilNewPassword = tilNewPassword;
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
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; attaching follows
    // separately. With attachToParent true, a null parent throws NullPointerException there.
    View root = inflater.inflate(ResourceIds2.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a layout missing a view is left in the parent when bind
    // throws.
    return bind(root);
  }

  /**
   * findChildViewById searches only beneath rootView, never rootView itself, and a root that is
   * not a ViewGroup makes every lookup null. The first absent view ends the search.
   */
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several views are absent: only the first
      // missing one is named.
      id = ViewIds.btn_save;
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
      // The spacer is looked up last, by an R.id constant; getResourceName below resolves it like
      // the ViewIds constants.
      id = R.id.viewNestedScrollSpacer;
      View viewNestedScrollSpacer = (View) ViewBindings.findChildViewById(rootView, id);
      if (viewNestedScrollSpacer == null) {
        break missingId;
      }


      // The root is cast rather than looked up, so a top view that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, btnSave, ivIllustration,
          ivLogo, loadingView, nestedScrollLayout, tieConfirmPassword, tieNewPassword,
          tilConfirmPassword, tilNewPassword, tvTitlePage, viewRequireCapital, viewRequireChars,
          viewRequireMatch, viewRequireNumber, viewNestedScrollSpacer);
    }
    // For example, if view_require_match is absent, twelve lookups succeed and the thirteenth
    // stops with id set to ViewIds.view_require_match. The last two lookups are skipped, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if Errors.fail returns normally; callers then get this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
