/*
 * Binds the registration screen's layout to typed view references. inflate builds the
 * ResourceIds2.activity_register layout, and bind looks up twenty views beneath its root by id
 * before passing them, with the root, to a private constructor. The view under ViewIds.viewLoading
 * is not stored directly; it is wrapped in a nested LayoutLoadingBinding. bind stops at the first
 * absent view and reports it through Logger5.fail and a NullPointerException, so a returned
 * binding has every field set.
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
import androidx.core.widget.NestedScrollView;

import com.torberio.scoop.presentation.uikit.LoadingButtonView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import com.torberio.scoop.R;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts its argument to that class; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingButtonView btnRegister;

  @NonNull
  public final ImageView ivIllustration;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final NestedScrollView nestedScrollLayout;

  @NonNull
  public final TextInputEditText tieEmail;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvTermConditions;

  @NonNull
  public final TextView tvTitlePage;

  public final Toolbar toolbar;

  public final TextView tvResendVerificationEmail;

  public final TextInputLayout tilPhone;

  public final TextInputEditText tiePhone;

  public final TextInputLayout tilPassword;

  public final TextInputEditText tiePassword;

  public final TextView tvCharacter;

  public final ImageView ivClearCharacter;

  /**
   * A nested binding rather than a view. Its root is the view found under ViewIds.viewLoading, and
   * the views inside that part of the layout are reached through it.
   */
  public final LayoutLoadingBinding viewLoading;

  /**
   * The assignments run in a different order from the parameter list. Each one targets a distinct
   * final field, so that order has no effect.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButtonView btnRegister, @NonNull ImageView ivIllustration,
      @NonNull ImageView ivLogo, @NonNull NestedScrollView nestedScrollLayout,
      @NonNull TextInputEditText tieEmail, @NonNull TextInputLayout tilEmail,
      @NonNull TextView tvDesc, @NonNull TextView tvLogin, @NonNull TextView tvOr,
      @NonNull TextView tvTermConditions, @NonNull TextView tvTitlePage, Toolbar toolbar, TextView tvResendVerificationEmail, TextInputLayout tilPhone, TextInputEditText tiePhone, TextInputLayout tilPassword, TextInputEditText tiePassword, TextView tvCharacter, ImageView ivClearCharacter, LayoutLoadingBinding viewLoading) {
    this.toolbar = toolbar;
    this.tvResendVerificationEmail = tvResendVerificationEmail;
    this.tilPhone = tilPhone;
    this.tiePhone = tiePhone;
    this.tilPassword = tilPassword;
    this.tiePassword = tiePassword;
    this.tvCharacter = tvCharacter;
    this.ivClearCharacter = ivClearCharacter;
    this.viewLoading = viewLoading;
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.ivIllustration = ivIllustration;
    this.ivLogo = ivLogo;
    this.nestedScrollLayout = nestedScrollLayout;
    this.tieEmail = tieEmail;
    this.tilEmail = tilEmail;
    this.tvDesc = tvDesc;
    this.tvLogin = tvLogin;
    this.tvOr = tvOr;
    this.tvTermConditions = tvTermConditions;
    this.tvTitlePage = tvTitlePage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root; attaching, if
    // requested, happens next. With attachToParent true, a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(ResourceIds2.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a layout missing a view is already in the parent when bind throws.
    return bind(root);
  }

  /**
   * Looks up views in a fixed order and gives up at the first null. findChildViewById searches
   * only beneath rootView, never rootView itself, and finds nothing when rootView is not a
   * ViewGroup.
   */
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by name.
    int id;
    missingId: {
      // When several views are absent, only the first in this order is reported, since the block
      // is left at that point.
      id = ViewIds.btn_register;
      LoadingButtonView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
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

      id = ViewIds.nestedScrollLayout;
      NestedScrollView nestedScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollLayout == null) {
        break missingId;
      }

      id = ViewIds.tieEmail;
      TextInputEditText tieEmail = ViewBindings.findChildViewById(rootView, id);
      if (tieEmail == null) {
        break missingId;
      }

      id = ViewIds.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = ViewIds.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = ViewIds.tv_term_conditions;
      TextView tvTermConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermConditions == null) {
        break missingId;
      }

      id = ViewIds.tv_title_page;
      TextView tvTitlePage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePage == null) {
        break missingId;
      }
      id = ViewIds.toolbar;
      // A view of another class under this id throws ClassCastException at this assignment, not
      // through the missing-view path.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This id comes from R.id rather than ViewIds; on failure, getResourceName below still turns
      // it into a name.
      id = R.id.tvResendVerificationEmail;
      TextView tvResendVerificationEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResendVerificationEmail == null) {
        break missingId;
      }

      id = ViewIds.tilPhone;
      TextInputLayout tilPhone = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = ViewIds.tiePhone;
      TextInputEditText tiePhone = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tiePhone == null) {
        break missingId;
      }

      id = ViewIds.tilPassword;
      TextInputLayout tilPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = ViewIds.tiePassword;
      TextInputEditText tiePassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tiePassword == null) {
        break missingId;
      }

      id = R.id.tvCharacter;
      TextView tvCharacter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.ivClearCharacter;
      ImageView ivClearCharacter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClearCharacter == null) {
        break missingId;
      }

      id = ViewIds.viewLoading;
      // Found as a plain View and kept under a separate name, because the field of that name holds
      // the nested binding built from it.
      View viewLoading_view = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading_view == null) {
        break missingId;
      }
      // Runs only after all twenty lookups have succeeded. Its result is passed on without a null
      // check here, and any exception it throws leaves this method directly instead of reaching
      // the missingId failure code.
      LayoutLoadingBinding viewLoading = LayoutLoadingBinding.bind(viewLoading_view);


      // The root is cast, not looked up, so a top view that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnRegister, ivIllustration,
          ivLogo, nestedScrollLayout, tieEmail, tilEmail, tvDesc, tvLogin, tvOr, tvTermConditions,
          tvTitlePage, toolbar, tvResendVerificationEmail, tilPhone, tiePhone, tilPassword, tiePassword, tvCharacter, ivClearCharacter, viewLoading);
    }
    // id still holds the lookup that broke out. For example, if tiePhone is absent, fourteen
    // lookups succeed and the fifteenth stops with id set to ViewIds.tiePhone. The last five
    // lookups and the nested bind are skipped, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if Errors.fail returns; the caller then receives this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
