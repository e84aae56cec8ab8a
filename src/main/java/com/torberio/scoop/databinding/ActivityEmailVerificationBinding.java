/*
 * Wraps the activity_email_verification layout. inflate turns the layout resource into a view
 * tree, may add it to a parent, and then hands the root to bind. bind looks up each required child
 * by id and either builds the binding or fails. Callers read the public fields directly, and
 * getRoot returns the same root that was passed to bind. The private constructor sets every field
 * once, so a binding stays tied to the one view tree it was built from.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torberio.scoop.presentation.uikit.LoadingButtonView;

import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ViewIds;

/**
 * Keeps direct references to the views of activity_email_verification so callers skip repeated
 * lookups. Every field is non-null in any instance, because bind throws rather than building a
 * partial binding.
 */
public final class ActivityEmailVerificationBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to RelativeLayout, so a layout with another top
   * element fails with ClassCastException, but only after all children have been found.
   */
  private final RelativeLayout rootView;

  public final LoadingButtonView btnCheckEmail;

  public final LoadingButtonView btnSend;

  public final ImageView ivBack;

  public final ImageView ivIllustration;

  public final ImageView ivLogo;

  public final TextView tvChance;

  public final TextView tvDesc;

  public final TextView tvEmailNotes;

  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives as
   * null.
   */
  private ActivityEmailVerificationBinding(RelativeLayout rootView,
      LoadingButtonView btnCheckEmail, LoadingButtonView btnSend,
      ImageView ivBack, ImageView ivIllustration, ImageView ivLogo,
      TextView tvChance, TextView tvDesc, TextView tvEmailNotes,
      TextView tvTitle) {
    this.rootView = rootView;
    this.btnCheckEmail = btnCheckEmail;
    this.btnSend = btnSend;
    this.ivBack = ivBack;
    this.ivIllustration = ivIllustration;
    this.ivLogo = ivLogo;
    this.tvChance = tvChance;
    this.tvDesc = tvDesc;
    this.tvEmailNotes = tvEmailNotes;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityEmailVerificationBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the returned
    // root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  public static ActivityEmailVerificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and attaching is
    // done separately below. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(ResourceIds2.activity_email_verification, parent, false);
    // Attachment happens before bind, so the view stays in parent even when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required view is missing. Views are checked in this order,
   * and only the first missing id is logged.
   */
  public static ActivityEmailVerificationBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so a break leaves the failing id behind for the
      // error message.
      id = ViewIds.btn_check_email;
      LoadingButtonView btnCheckEmail = (LoadingButtonView) ViewBindings.findChildViewById(rootView, id);
      if (btnCheckEmail == null) {
        break missingId;
      }

      id = ViewIds.btn_send;
      LoadingButtonView btnSend = (LoadingButtonView) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = ViewIds.tv_chance;
      TextView tvChance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChance == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_email_notes;
      TextView tvEmailNotes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmailNotes == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups have succeeded. The cast on rootView is the last check.
      return new ActivityEmailVerificationBinding((RelativeLayout) rootView, btnCheckEmail, btnSend,
          ivBack, ivIllustration, ivLogo, tvChance, tvDesc, tvEmailNotes, tvTitle);
    }
    // Example: if iv_back is absent, btn_check_email and btn_send pass, id holds ViewIds.iv_back
    // at the break, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    // The same message is passed to Logger5.reportNull and then thrown, so callers get
    // NullPointerException instead of a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
