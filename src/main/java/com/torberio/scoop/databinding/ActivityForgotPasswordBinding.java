/*
 * Binds activity_forgot_password. inflate turns the resource into a view tree rooted at a
 * LinearLayout, may add it to parent, and hands the root to bind. bind looks up eleven child ids
 * in a fixed order. It passes the last one, viewLoading, to LayoutLoadingBinding.bind, so the
 * included layout gets its own typed binding nested inside this one. The private constructor
 * stores the references only when every lookup succeeds, and they never change afterward.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ViewIds;

/**
 * Binds the nine views of activity_forgot_password. Because bind throws on any gap, an
 * instance always holds every reference.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * Cast from bind's argument. A root that is not a LinearLayout fails with ClassCastException.
   */
  private final LinearLayout rootView;

  public final Button btnSend;

  public final ImageView ivIllustration;

  public final ImageView ivLogo;

  public final LottieAnimationView loadingView;

  public final NestedScrollView nestedScrollLayout;

  public final TextInputEditText tieEmail;

  public final TextInputLayout tilEmail;

  public final TextView tvLabelResendEmailDesc;

  public final TextView tvTitlePage;

  public final Toolbar toolbar;

  /**
   * Holds a nested binding rather than a plain view, and its own fields reach into the included
   * layout.
   */
  public final LayoutLoadingBinding viewLoading;

  /**
   * The order of assignments here has no effect, because every field is final and set exactly
   * once.
   */
  private ActivityForgotPasswordBinding(LinearLayout rootView, Button btnSend,
      ImageView ivIllustration, ImageView ivLogo,
      LottieAnimationView loadingView, NestedScrollView nestedScrollLayout,
      TextInputEditText tieEmail, TextInputLayout tilEmail,
      TextView tvLabelResendEmailDesc, TextView tvTitlePage, Toolbar toolbar, LayoutLoadingBinding viewLoading) {
    this.toolbar = toolbar;
    this.viewLoading = viewLoading;
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.ivIllustration = ivIllustration;
    this.ivLogo = ivLogo;
    this.loadingView = loadingView;
    this.nestedScrollLayout = nestedScrollLayout;
    this.tieEmail = tieEmail;
    this.tilEmail = tilEmail;
    this.tvLabelResendEmailDesc = tvLabelResendEmailDesc;
    this.tvTitlePage = tvTitlePage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater) {
    // No parent and no attachment, so callers add the root themselves.
    return inflate(inflater, null, false);
  }

  public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and parent only shapes layout params. When attachToParent is
    // true, parent must be non-null. The root is added before bind, so it stays added even if bind
    // throws.
    View root = inflater.inflate(ResourceIds2.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required view was not found. Lookups run top to
   * bottom, and the log names only the first absent id, resolved through the root's resources.
   */
  public static ActivityForgotPasswordBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup means a break leaves the failing id for the message built
      // after the block.
      id = ViewIds.btnSend;
      Button btnSend = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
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

      id = ViewIds.tieEmail;
      TextInputEditText tieEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tieEmail == null) {
        break missingId;
      }

      id = ViewIds.tilEmail;
      TextInputLayout tilEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = ViewIds.tvLabelResendEmailDesc;
      TextView tvLabelResendEmailDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelResendEmailDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_title_page;
      TextView tvTitlePage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePage == null) {
        break missingId;
      }
      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Looked up as a plain View because it is handed to LayoutLoadingBinding.bind instead of
      // being cast.
      id = ViewIds.viewLoading;
      View viewLoading_view = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading_view == null) {
        break missingId;
      }
      // Runs only after the ten direct lookups have passed. Any exception from
      // LayoutLoadingBinding.bind propagates from here, and this method's own message covers only
      // the ids checked above.
      LayoutLoadingBinding viewLoading = LayoutLoadingBinding.bind(viewLoading_view);


      // The cast of the root to LinearLayout is the last check before the binding exists.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, btnSend, ivIllustration,
          ivLogo, loadingView, nestedScrollLayout, tieEmail, tilEmail, tvLabelResendEmailDesc,
          tvTitlePage, toolbar, viewLoading);
    }
    // Example: if toolbar is missing from the layout, the nine earlier lookups pass, id is
    // ViewIds.toolbar at the break, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
