/*
 * Gives typed access to the layout ResourceIds2.bottom_sheet_error_deauth: two buttons, their
 * LinearLayout container, a title, a description and one more view, under a ConstraintLayout root.
 * inflate inflates the resource, optionally attaches it to a parent, and then calls bind. bind
 * resolves each child by id in a fixed order and builds the object only when all six are found.
 * Since the constructor is private, every field of a returned binding is non-null.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class BottomSheetErrorDeauthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two buttons are typed as AppCompatButton, so each view under those ids must be that class
   * or a subclass.
   */
  @NonNull
  public final AppCompatButton btnLeftAction;

  @NonNull
  public final AppCompatButton btnRightAction;

  /**
   * Bound separately from the two buttons. bind does not check whether the buttons actually sit
   * inside this container, only that each id exists under rootView.
   */
  @NonNull
  public final LinearLayout llButtonAction;

  @NonNull
  public final TextView tvErrorDescription;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final View view;

  /**
   * Private, so bind is the only path to an instance.
   */
  private BottomSheetErrorDeauthBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLeftAction, @NonNull AppCompatButton btnRightAction,
      @NonNull LinearLayout llButtonAction, @NonNull TextView tvErrorDescription,
      @NonNull TextView tvErrorTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnLeftAction = btnLeftAction;
    this.btnRightAction = btnRightAction;
    this.llButtonAction = llButtonAction;
    this.tvErrorDescription = tvErrorDescription;
    this.tvErrorTitle = tvErrorTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetErrorDeauthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetErrorDeauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the inflated root rather than the parent. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(ResourceIds2.bottom_sheet_error_deauth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetErrorDeauthBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error report below.
    int id;
    // Reassigning id before each lookup lets the error path name the view that failed. Only the
    // first missing view in this order is reported.
    missingId: {
      // The first three id constants use underscore names such as btn_left_action, while the
      // fields use camelCase. Renaming a view means changing both.
      id = ViewIds.btn_left_action;
      AppCompatButton btnLeftAction = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftAction == null) {
        break missingId;
      }

      id = ViewIds.btn_right_action;
      AppCompatButton btnRightAction = ViewBindings.findChildViewById(rootView, id);
      if (btnRightAction == null) {
        break missingId;
      }

      id = ViewIds.ll_button_action;
      LinearLayout llButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (llButtonAction == null) {
        break missingId;
      }

      id = ViewIds.tvErrorDescription;
      TextView tvErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDescription == null) {
        break missingId;
      }

      id = ViewIds.tvErrorTitle;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. A layout with another root type throws
      // ClassCastException here.
      return new BottomSheetErrorDeauthBinding((ConstraintLayout) rootView, btnLeftAction,
          btnRightAction, llButtonAction, tvErrorDescription, tvErrorTitle, view);
    }
    // Reached only after a failed lookup. It logs the resource name of that id and throws
    // instead of returning a binding.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.error("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
