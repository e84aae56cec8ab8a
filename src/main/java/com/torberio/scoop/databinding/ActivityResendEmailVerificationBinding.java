/*
 * View binding for the resend email verification screen, holding its LinearLayout root and five
 * child views. Inflation always ends in bind, which looks the views up in a fixed order inside a
 * labelled block. The first lookup that finds nothing breaks out with id still set to that view's
 * id, and the code after the block turns it into an exception message.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torberio.scoop.R;

/** View binding of activity_resend_email_verification, the screen of ResendEmailVerificationActivity. */
public final class ActivityResendEmailVerificationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnResendEmail;

  public final LottieAnimationView loadingView;

  public final TextInputEditText tieEmail;

  public final TextInputLayout tilEmail;

  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityResendEmailVerificationBinding(LinearLayout rootView, Button btnResendEmail,
      LottieAnimationView loadingView, TextInputEditText tieEmail, TextInputLayout tilEmail,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.btnResendEmail = btnResendEmail;
    this.loadingView = loadingView;
    this.tieEmail = tieEmail;
    this.tilEmail = tilEmail;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityResendEmailVerificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityResendEmailVerificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only on request, so the returned root
    // is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_resend_email_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityResendEmailVerificationBinding bind(View rootView) {
    // Declared outside the block so it still holds the failing id after a break.
    int id;
    missingId: {
      id = R.id.btnResendEmail;
      Button btnResendEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnResendEmail == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tieEmail;
      TextInputEditText tieEmail = ViewBindings.findChildViewById(rootView, id);
      if (tieEmail == null) {
        // Example: with no view for tieEmail, id is R.id.tieEmail here, the break skips the
        // constructor, and the message names that resource; views already found are dropped.
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires a LinearLayout root.
      return new ActivityResendEmailVerificationBinding((LinearLayout) rootView, btnResendEmail,
          loadingView, tieEmail, tilEmail, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
