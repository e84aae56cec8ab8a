/*
 * Holds typed references to the nine required children of the newspaper confirmation dialog
 * layout, whose root is a ConstraintLayout: two buttons, an image, four TextViews and two plain
 * views. The inflate overloads build the view tree and pass its root to bind. bind searches for
 * each child by id in field order, stops at the first one absent, and otherwise hands all nine to
 * the private constructor. Fields are final and set once, so the instance keeps the views found at
 * bind time.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ResourceIds2;
import unnamed.Logger5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogFragmentNewspaperConfirmationBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPublisher;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View viewCorner;

  private DialogFragmentNewspaperConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnContinue,
      @NonNull ImageView ivProduct, @NonNull TextView tvDesc, @NonNull TextView tvDuration,
      @NonNull TextView tvPublisher, @NonNull TextView tvTitle, @NonNull View view,
      @NonNull View viewCorner) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.ivProduct = ivProduct;
    this.tvDesc = tvDesc;
    this.tvDuration = tvDuration;
    this.tvPublisher = tvPublisher;
    this.tvTitle = tvTitle;
    this.view = view;
    this.viewCorner = viewCorner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentNewspaperConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching, so the inflated root has no layout params supplied
    // by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentNewspaperConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false here so the inflater returns the new root rather than parent, which is
    // what bind must receive.
    View root = inflater.inflate(ResourceIds2.dialog_fragment_newspaper_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentNewspaperConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view just looked
    // for.
    missingId: {
      id = ViewIds.btn_back;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = ViewIds.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = ViewIds.tv_publisher;
      TextView tvPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisher == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // view and viewCorner are declared as plain View, so any widget with these ids satisfies
      // them, unlike the typed lookups above.
      id = ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = ViewIds.view_corner;
      View viewCorner = ViewBindings.findChildViewById(rootView, id);
      if (viewCorner == null) {
        break missingId;
      }

      // A layout whose root is not a ConstraintLayout passes every lookup and then fails this
      // cast.
      return new DialogFragmentNewspaperConfirmationBinding((ConstraintLayout) rootView, btnBack,
          btnContinue, ivProduct, tvDesc, tvDuration, tvPublisher, tvTitle, view, viewCorner);
    }
    // Example: if the first four views are found and tv_duration is not, the resource name of
    // ViewIds.tv_duration goes into the log call and the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.log("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
