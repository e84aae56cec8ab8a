/*
 * Binds the views of the dialog_fragment_information layout, whose root is a NestedScrollView,
 * into public final fields. inflate inflates the layout and passes its root to bind. bind finds
 * each of seven child views by id in a fixed order and only then builds the binding through the
 * private constructor. The first missing view is logged by resource name and ends in a
 * NullPointerException, so no binding is returned partly filled.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import unnamed.Logger5;
import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogFragmentInformationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed root to NestedScrollView after all lookups, so a
   * root of another class throws ClassCastException even when every id is present.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnLeftAction;

  @NonNull
  public final AppCompatButton btnRightAction;

  @NonNull
  public final ImageView ivIllustration;

  @NonNull
  public final LinearLayout llButtonAction;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private DialogFragmentInformationBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnLeftAction, @NonNull AppCompatButton btnRightAction,
      @NonNull ImageView ivIllustration, @NonNull LinearLayout llButtonAction,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnLeftAction = btnLeftAction;
    this.btnRightAction = btnRightAction;
    this.ivIllustration = ivIllustration;
    this.llButtonAction = llButtonAction;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, the root gets no layout params from a parent at
   * inflation.
   */
  public static DialogFragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only to get layout params, attaches only when asked, and throws
   * if any view is missing. A null parent with attachToParent true throws at addView.
   */
  public static DialogFragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is asked for, so inflater.inflate returns the
    // root itself, which bind needs, rather than the parent.
    View root = inflater.inflate(ResourceIds2.dialog_fragment_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFragmentInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id left at the id that failed, so the code
    // after the block can name it. For example, if iv_illustration is missing, the two button
    // lookups have passed and the message names that id.
    missingId: {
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

      id = ViewIds.iv_illustration;
      ImageView ivIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration == null) {
        break missingId;
      }

      id = ViewIds.ll_button_action;
      LinearLayout llButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (llButtonAction == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their views, so every argument to the
      // constructor is non-null.
      return new DialogFragmentInformationBinding((NestedScrollView) rootView, btnLeftAction,
          btnRightAction, ivIllustration, llButtonAction, tvDesc, tvTitle, view);
    }
    // The resource name is built only on failure, passed to Logger5.log, and then reused as the
    // exception's message.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.log("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
