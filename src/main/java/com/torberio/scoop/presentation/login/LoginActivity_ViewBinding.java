/*
 * Connects LoginActivity to its layout. The constructor looks up each required view, stores it in
 * the activity's fields, and wires three views to click handlers through
 * DebouncingOnClickListener. The three clickable views are also kept here, so that unbind can
 * detach their listeners after clearing the activity's fields.
 */
package com.torberio.scoop.presentation.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lapism.searchview.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Holds the Facebook login view only so unbind can remove its click listener. The same applies
   * to the next two fields.
   */
  private View loginFacebookView;

  private View loginView;

  private View forgotPasswordView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root. The activity's content view must already be
    // set, or the required views cannot be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an exception naming the field or method if the id is absent
   * from source, or if the view has the wrong type. Binding therefore stops at the first missing
   * view.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar id is taken from the searchview library's R class. Every other id is spelled out
    // as com.torberio.scoop.R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the btnLoginFacebook field and its click handler. The description
    // string names both so a failure message points to each.
    view = Utils.findRequiredView(source, com.torberio.scoop.R.id.btn_login_facebook, "field 'btnLoginFacebook' and method 'onLoginFacebookClicked'");
    target.btnLoginFacebook = Utils.castView(view, com.torberio.scoop.R.id.btn_login_facebook, "field 'btnLoginFacebook'", LoginButton.class);
    loginFacebookView = view;
    // The debouncing listener drops clicks that arrive in quick succession. A double tap therefore
    // calls onLoginFacebookClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginFacebookClicked();
      }
    });
    view = Utils.findRequiredView(source, com.torberio.scoop.R.id.btn_login, "field 'btnLogin' and method 'onLoginClicked'");
    target.btnLogin = Utils.castView(view, com.torberio.scoop.R.id.btn_login, "field 'btnLogin'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    target.inputLayoutScoopId = Utils.findRequiredViewAsType(source, com.torberio.scoop.R.id.input_layout_scoop_id, "field 'inputLayoutScoopId'", TextInputLayout.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, com.torberio.scoop.R.id.input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
    target.inputScoopId = Utils.findRequiredViewAsType(source, com.torberio.scoop.R.id.input_scoop_id, "field 'inputScoopId'", TextInputEditText.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, com.torberio.scoop.R.id.input_password, "field 'inputPassword'", TextInputEditText.class);
    target.textRegister = Utils.findRequiredViewAsType(source, com.torberio.scoop.R.id.txt_register, "field 'textRegister'", TextView.class);
    // This view is bound only for its click handler, so no activity field receives it.
    view = Utils.findRequiredView(source, com.torberio.scoop.R.id.txt_forgot_password, "method 'onForgotPasswordClicked'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped first, so this binding no longer holds the activity.
    this.target = null;

    target.toolbar = null;
    target.btnLoginFacebook = null;
    target.btnLogin = null;
    target.inputLayoutScoopId = null;
    target.inputLayoutPassword = null;
    target.inputScoopId = null;
    target.inputPassword = null;
    target.textRegister = null;

    // Listeners are cleared before the view references are dropped. Otherwise the anonymous
    // listeners would keep a reference to target.
    loginFacebookView.setOnClickListener(null);
    loginFacebookView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}
