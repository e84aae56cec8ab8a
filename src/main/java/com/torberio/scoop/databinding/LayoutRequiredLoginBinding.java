/*
 * Binds a login-required layout with a ConstraintLayout root, two buttons, a guideline, an image
 * and three text views. The inflate overloads load the layout and delegate to bind, which is also
 * the entry point for a view inflated elsewhere. bind resolves the seven children one at a time
 * and returns a binding only when all are present. Otherwise it throws a NullPointerException
 * naming the first absent child.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ResourceIds2;

public final class LayoutRequiredLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as MaterialButton while the register button is a plain Button. The generic lookup
   * result is cast to the declared type on assignment, so a differently typed widget under this id
   * throws ClassCastException in bind.
   */
  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final ImageView ivEmptyState;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvEmptyStateDesc;

  @NonNull
  public final TextView tvEmptyStateTitle;

  private LayoutRequiredLoginBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton btnLogin, @NonNull final Button btnRegister,
      @NonNull final Guideline guidelineHorizontal, @NonNull final ImageView ivEmptyState,
      @NonNull final TextView textView1, @NonNull final TextView tvEmptyStateDesc,
      @NonNull final TextView tvEmptyStateTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.guidelineHorizontal = guidelineHorizontal;
    this.ivEmptyState = ivEmptyState;
    this.textView1 = textView1;
    this.tvEmptyStateDesc = tvEmptyStateDesc;
    this.tvEmptyStateTitle = tvEmptyStateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRequiredLoginBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRequiredLoginBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only provides layout parameters and
    // the flag alone controls addView. A true flag with a null parent fails at addView.
    final View root = inflater.inflate(ResourceIds2.layout_required_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRequiredLoginBinding bind(@NonNull final View rootView) {
    // Each lookup stores its id here before searching, so after a break it still holds the id that
    // was not found.
    int id;
    missingId: {
      // Seven lookups run in this order: login, register, guideline, image, textView1,
      // description, title. If both textView1 and the title are absent, the first four pass, the
      // break happens at textView1, and only that id is reported.
      id = ViewIds.btnLogin;
      final MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = ViewIds.btnRegister;
      final Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = ViewIds.guidelineHorizontal;
      final Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = ViewIds.ivEmptyState;
      final ImageView ivEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyState == null) {
        break missingId;
      }

      id = ViewIds.textView1;
      final TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ViewIds.tvEmptyStateDesc;
      final TextView tvEmptyStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateDesc == null) {
        break missingId;
      }

      id = ViewIds.tvEmptyStateTitle;
      final TextView tvEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes after all seven lookups, so a root of another type
      // surfaces as ClassCastException only when every child exists.
      return new LayoutRequiredLoginBinding((ConstraintLayout) rootView, btnLogin, btnRegister,
          guidelineHorizontal, ivEmptyState, textView1, tvEmptyStateDesc,
          tvEmptyStateTitle);
    }
    // getResourceName expands the stored id to its package:type/entry form, giving the exception a
    // readable name instead of a number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
