/*
 * Wraps the dialog_fragment_information layout in an object holding its ConstraintLayout root and
 * six child views. inflate builds the tree and calls bind, which resolves each child by id in
 * order. bind either returns the filled holder or throws, naming the first id it could not find.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.presentation.R;

/**
 * Every field is final and set once from bind through the private constructor, so a held instance
 * never has a null view.
 */
public final class DialogFragmentInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLeftAction;

  @NonNull
  public final AppCompatButton btnRightAction;

  @NonNull
  public final LinearLayout llButtonAction;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private DialogFragmentInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLeftAction, @NonNull AppCompatButton btnRightAction,
      @NonNull LinearLayout llButtonAction, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnLeftAction = btnLeftAction;
    this.btnRightAction = btnRightAction;
    this.llButtonAction = llButtonAction;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the path with no parent, so the root is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent straight to the inflater would, when true, make it return parent.
    // Attaching is therefore done by hand below, so bind always receives the new root.
    View root = inflater.inflate(R.layout.dialog_fragment_information, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentInformationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The block is left only through a break after a failed lookup; a complete pass returns from
    // inside it.
    missingId: {
      id = R.id.btn_left_action;
      AppCompatButton btnLeftAction = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftAction == null) {
        break missingId;
      }

      id = R.id.btn_right_action;
      AppCompatButton btnRightAction = ViewBindings.findChildViewById(rootView, id);
      if (btnRightAction == null) {
        break missingId;
      }

      id = R.id.ll_button_action;
      LinearLayout llButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (llButtonAction == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind fails with ClassCastException on a root of
      // another type even if all six children exist.
      return new DialogFragmentInformationBinding((ConstraintLayout) rootView, btnLeftAction,
          btnRightAction, llButtonAction, tvDesc, tvTitle, view);
    }
    // For example, without tv_desc the first three lookups pass, id is set to R.id.tv_desc, and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
