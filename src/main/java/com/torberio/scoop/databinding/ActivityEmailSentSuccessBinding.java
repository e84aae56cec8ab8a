/*
 * Ties the email-sent success screen layout to typed references: the root scroll view, a login
 * button, an image and two text views. inflate() creates the view tree from the layout resource
 * and passes its root to bind(). bind() looks up each child by id in a fixed order and fails at
 * once with the resource name of the first view it cannot find. Callers get the root through
 * getRoot() and reach the children through the public final fields.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.R;

/**
 * A view binding class for the layout R.layout.activity_email_sent_success.
 *
 * <p>At runtime, an object of this class is returned from {@code
 * com.torberio.scoop.databinding.ActivityEmailSentSuccessBinding.inflate(getLayoutInflater())}.
 */
public final class ActivityEmailSentSuccessBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final Button btnLogin;

  public final ImageView ivSuccessRegister;

  public final TextView tvRegisterSubtitle;

  public final TextView tvRegisterSuccess;

  private ActivityEmailSentSuccessBinding(NestedScrollView rootView,
      Button btnLogin, ImageView ivSuccessRegister,
      TextView tvRegisterSubtitle, TextView tvRegisterSuccess) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ivSuccessRegister = ivSuccessRegister;
    this.tvRegisterSubtitle = tvRegisterSubtitle;
    this.tvRegisterSuccess = tvRegisterSuccess;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ActivityEmailSentSuccessBinding inflate(LayoutInflater inflater) {
    // Passing a null parent means the root is inflated without layout params from any parent.
    return inflate(inflater, null, false);
  }

  public static ActivityEmailSentSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and then attached by hand below. This
    // way the parent still supplies layout params, and bind() receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_email_sent_success, parent, false);
    // Passing attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order btnLogin, ivSuccessRegister, tvRegisterSubtitle, tvRegisterSuccess,
   * so only the first missing id in that order is reported.
   */
  public static ActivityEmailSentSuccessBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ivSuccessRegister;
      ImageView ivSuccessRegister = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessRegister == null) {
        break missingId;
      }

      id = R.id.tvRegisterSubtitle;
      TextView tvRegisterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterSubtitle == null) {
        break missingId;
      }

      id = R.id.tvRegisterSuccess;
      TextView tvRegisterSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterSuccess == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new ActivityEmailSentSuccessBinding((NestedScrollView) rootView, btnLogin,
          ivSuccessRegister, tvRegisterSubtitle, tvRegisterSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
