/*
 * Binds activity_login so that the login button, the email and password fields with their wrapping
 * layouts, three text views, the title and the loading animation are reachable as fields. inflate
 * builds the tree from the resource and may add it to parent before passing the root to bind. bind
 * finds thirteen child ids in a fixed order. It either returns a binding holding all of them or
 * reports the first missing one and throws.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ViewIds;

/**
 * Instances exist only through bind, and every public field is final and non-null.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Cast in bind from its View argument, so a root other than LinearLayout throws
   * ClassCastException.
   */
  private final LinearLayout rootView;

  public final Button btnLogin;

  public final ImageView ivIllustration;

  public final ImageView ivLogo;

  public final LottieAnimationView loadingView;

  public final NestedScrollView nestedScrollLayout;

  public final TextInputEditText tieEmail;

  public final TextInputEditText tiePassword;

  public final TextInputLayout tilEmail;

  public final TextInputLayout tilPassword;

  public final TextView tvForgotPassword;

  public final TextView tvNeedHelp;

  public final TextView tvRegister;

  public final TextView tvTitlePage;

  /**
   * Private, so the only way to get an instance is through bind's full set of lookups.
   */
  private ActivityLoginBinding(LinearLayout rootView, Button btnLogin,
      ImageView ivIllustration, ImageView ivLogo,
      LottieAnimationView loadingView, NestedScrollView nestedScrollLayout,
      TextInputEditText tieEmail, TextInputEditText tiePassword,
      TextInputLayout tilEmail, TextInputLayout tilPassword,
      TextView tvForgotPassword, TextView tvNeedHelp,
      TextView tvRegister, TextView tvTitlePage) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ivIllustration = ivIllustration;
    this.ivLogo = ivLogo;
    this.loadingView = loadingView;
    this.nestedScrollLayout = nestedScrollLayout;
    this.tieEmail = tieEmail;
    this.tiePassword = tiePassword;
    this.tilEmail = tilEmail;
    this.tilPassword = tilPassword;
    this.tvForgotPassword = tvForgotPassword;
    this.tvNeedHelp = tvNeedHelp;
    this.tvRegister = tvRegister;
    this.tvTitlePage = tvTitlePage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    // No parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so LayoutInflater uses parent only for layout params. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(ResourceIds2.activity_login, parent, false);
    // This happens before binding, so the view stays attached even if bind fails and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when any required view is missing. Checks stop
   * at the first absent id, which is turned into a resource name for the log.
   */
  public static ActivityLoginBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id still names the view that failed.
      id = ViewIds.btnLogin;
      Button btnLogin = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = ViewIds.iv_illustration;
      ImageView ivIllustration = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration == null) {
        break missingId;
      }

      id = ViewIds.ivLogo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      LottieAnimationView loadingView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.nestedScrollLayout;
      NestedScrollView nestedScrollLayout = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollLayout == null) {
        break missingId;
      }

      // tieEmail is cast to TextInputEditText, so a plain EditText with this id throws
      // ClassCastException instead of the missing-view error.
      id = ViewIds.tieEmail;
      TextInputEditText tieEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tieEmail == null) {
        break missingId;
      }

      // Both the edit fields and their TextInputLayout wrappers are required. Removing either one
      // from the layout makes bind throw.
      id = ViewIds.tiePassword;
      TextInputEditText tiePassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tiePassword == null) {
        break missingId;
      }

      id = ViewIds.tilEmail;
      TextInputLayout tilEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = ViewIds.tilPassword;
      TextInputLayout tilPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = ViewIds.tvForgotPassword;
      TextView tvForgotPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = ViewIds.tv_need_help;
      TextView tvNeedHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      id = ViewIds.tvRegister;
      TextView tvRegister = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = ViewIds.tv_title_page;
      TextView tvTitlePage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePage == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups have found a view.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, ivIllustration, ivLogo,
          loadingView, nestedScrollLayout, tieEmail, tiePassword, tilEmail, tilPassword,
          tvForgotPassword, tvNeedHelp, tvRegister, tvTitlePage);
    }
    // Example: if tilPassword is absent, eight lookups pass, id holds ViewIds.tilPassword at the
    // break, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    // Logged first through Logger5.reportNull and then thrown, so a binding is never returned with
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
