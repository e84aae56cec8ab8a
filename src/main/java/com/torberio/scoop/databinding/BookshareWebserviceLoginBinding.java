/*
 * Gives typed access to the views of R.layout.bookshare_webservice_login: two EditTexts with their
 * label TextViews, an ImageView, an inner LinearLayout and four Buttons. Both inflate overloads
 * end in bind. bind looks up each view under the root and stops at the first lookup that returns
 * null, throwing with that field's name. Only when all ten lookups succeed does it call the
 * private constructor, so no field of a binding is ever null.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

/**
 * Instances come only from bind, because the constructor is private; the fields are final, so
 * binding a different root needs a new instance.
 */
public final class BookshareWebserviceLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookshareIcon;

  @NonNull
  public final LinearLayout bookshareLinearlayout;

  @NonNull
  public final EditText bookshareLoginPasswordEditText;

  @NonNull
  public final TextView bookshareLoginPasswordText;

  @NonNull
  public final EditText bookshareLoginUsernameEditText;

  @NonNull
  public final TextView bookshareLoginUsernameText;

  @NonNull
  public final Button btnBookshareBookshareContinueWithoutLogin;

  @NonNull
  public final Button btnBookshareBookshareWebserviceLogin;

  @NonNull
  public final Button btnLoginForgotPwd;

  @NonNull
  public final Button btnLoginSignUp;

  private BookshareWebserviceLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bookshareIcon, @NonNull LinearLayout bookshareLinearlayout,
      @NonNull EditText bookshareLoginPasswordEditText,
      @NonNull TextView bookshareLoginPasswordText,
      @NonNull EditText bookshareLoginUsernameEditText,
      @NonNull TextView bookshareLoginUsernameText,
      @NonNull Button btnBookshareBookshareContinueWithoutLogin,
      @NonNull Button btnBookshareBookshareWebserviceLogin, @NonNull Button btnLoginForgotPwd,
      @NonNull Button btnLoginSignUp) {
    this.rootView = rootView;
    this.bookshareIcon = bookshareIcon;
    this.bookshareLinearlayout = bookshareLinearlayout;
    this.bookshareLoginPasswordEditText = bookshareLoginPasswordEditText;
    this.bookshareLoginPasswordText = bookshareLoginPasswordText;
    this.bookshareLoginUsernameEditText = bookshareLoginUsernameEditText;
    this.bookshareLoginUsernameText = bookshareLoginUsernameText;
    this.btnBookshareBookshareContinueWithoutLogin = btnBookshareBookshareContinueWithoutLogin;
    this.btnBookshareBookshareWebserviceLogin = btnBookshareBookshareWebserviceLogin;
    this.btnLoginForgotPwd = btnLoginForgotPwd;
    this.btnLoginSignUp = btnLoginSignUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookshareWebserviceLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookshareWebserviceLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root rather than the
    // parent. Attaching is done by hand below so that bind searches the new tree. Passing parent
    // still lets the inflater build layout parameters for the root.
    View root = inflater.inflate(R.layout.bookshare_webservice_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookshareWebserviceLoginBinding bind(@NonNull View rootView) {
    // Remembers the field name of the view being looked up, for the error message.
    String missingId;
    // Each miss breaks past the return straight to the throw. Lookups run in alphabetical order of
    // field name, so if both btnLoginForgotPwd and btnLoginSignUp were absent, the message would
    // name btnLoginForgotPwd, the ninth lookup.
    missingId: {
      missingId = "bookshareIcon";
      // findViewById also checks rootView itself. The assignment casts the result, so a view with
      // this ID but the wrong class throws ClassCastException here instead of reaching the null
      // check.
      ImageView bookshareIcon = rootView.findViewById(R.id.bookshare_icon);
      if (bookshareIcon == null) {
        break missingId;
      }

      missingId = "bookshareLinearlayout";
      LinearLayout bookshareLinearlayout = rootView.findViewById(R.id.bookshare_linearlayout);
      if (bookshareLinearlayout == null) {
        break missingId;
      }

      missingId = "bookshareLoginPasswordEditText";
      EditText bookshareLoginPasswordEditText = rootView.findViewById(R.id.bookshare_login_password_edit_text);
      if (bookshareLoginPasswordEditText == null) {
        break missingId;
      }

      missingId = "bookshareLoginPasswordText";
      TextView bookshareLoginPasswordText = rootView.findViewById(R.id.bookshare_login_password_text);
      if (bookshareLoginPasswordText == null) {
        break missingId;
      }

      missingId = "bookshareLoginUsernameEditText";
      EditText bookshareLoginUsernameEditText = rootView.findViewById(R.id.bookshare_login_username_edit_text);
      if (bookshareLoginUsernameEditText == null) {
        break missingId;
      }

      missingId = "bookshareLoginUsernameText";
      TextView bookshareLoginUsernameText = rootView.findViewById(R.id.bookshare_login_username_text);
      if (bookshareLoginUsernameText == null) {
        break missingId;
      }

      missingId = "btnBookshareBookshareContinueWithoutLogin";
      Button btnBookshareBookshareContinueWithoutLogin = rootView.findViewById(R.id.btn_bookshare_bookshare_continue_without_login);
      if (btnBookshareBookshareContinueWithoutLogin == null) {
        break missingId;
      }

      missingId = "btnBookshareBookshareWebserviceLogin";
      Button btnBookshareBookshareWebserviceLogin = rootView.findViewById(R.id.btn_bookshare_bookshare_webservice_login);
      if (btnBookshareBookshareWebserviceLogin == null) {
        break missingId;
      }

      missingId = "btnLoginForgotPwd";
      Button btnLoginForgotPwd = rootView.findViewById(R.id.btn_login_forgot_pwd);
      if (btnLoginForgotPwd == null) {
        break missingId;
      }

      missingId = "btnLoginSignUp";
      Button btnLoginSignUp = rootView.findViewById(R.id.btn_login_sign_up);
      if (btnLoginSignUp == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout, even
      // after all ten lookups have passed.
      return new BookshareWebserviceLoginBinding((LinearLayout) rootView, bookshareIcon,
          bookshareLinearlayout, bookshareLoginPasswordEditText, bookshareLoginPasswordText,
          bookshareLoginUsernameEditText, bookshareLoginUsernameText,
          btnBookshareBookshareContinueWithoutLogin, btnBookshareBookshareWebserviceLogin,
          btnLoginForgotPwd, btnLoginSignUp);
    }
    // The message carries the field name, not the resource name; a missing R.id.btn_login_sign_up
    // gives "Missing required view with ID: btnLoginSignUp".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
