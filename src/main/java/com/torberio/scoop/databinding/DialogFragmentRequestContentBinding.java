/*
 * Wraps an inflated dialog layout that holds a send button, a close image, a Lottie loading
 * animation, author and title text inputs with their layouts, a title text and a plain view, and
 * gives a typed reference to each. Both inflate overloads end in bind, which looks up every
 * required child by id in a fixed order. It then either builds the binding through the private
 * constructor or fails on the first missing child. Callers reach the root through getRoot, and the
 * public fields stay fixed for the binding's life.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ViewIds;

public final class DialogFragmentRequestContentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView loadingView;

  /**
   * The edit texts and their TextInputLayout wrappers are bound separately, so typed text is read
   * from the edit fields while hints or errors go on the layout fields.
   */
  @NonNull
  public final TextInputEditText tiEditAuthor;

  @NonNull
  public final TextInputEditText tiEditTitle;

  @NonNull
  public final TextInputLayout tiLayoutAuthor;

  @NonNull
  public final TextInputLayout tiLayoutTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Private so that a binding only comes from bind, where every argument has already been found in
   * the view tree.
   */
  private DialogFragmentRequestContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSend, @NonNull ImageView ivClose,
      @NonNull LottieAnimationView loadingView, @NonNull TextInputEditText tiEditAuthor,
      @NonNull TextInputEditText tiEditTitle, @NonNull TextInputLayout tiLayoutAuthor,
      @NonNull TextInputLayout tiLayoutTitle, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.ivClose = ivClose;
    this.loadingView = loadingView;
    this.tiEditAuthor = tiEditAuthor;
    this.tiEditTitle = tiEditTitle;
    this.tiLayoutAuthor = tiLayoutAuthor;
    this.tiLayoutTitle = tiLayoutTitle;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRequestContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is created without parent layout params and left
    // detached, so the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRequestContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but false is always given, so the inflater can use the parent's layout
    // params for the root without attaching it; attaching is then done explicitly below, and a
    // true attachToParent needs a non-null parent because addView is called on it.
    View root = inflater.inflate(ResourceIds2.dialog_fragment_request_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws when the inflated layout lacks any required view.
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRequestContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = ViewIds.btn_send;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.ti_edit_author;
      TextInputEditText tiEditAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tiEditAuthor == null) {
        break missingId;
      }

      id = ViewIds.ti_edit_title;
      TextInputEditText tiEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tiEditTitle == null) {
        break missingId;
      }

      id = ViewIds.ti_layout_author;
      TextInputLayout tiLayoutAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tiLayoutAuthor == null) {
        break missingId;
      }

      id = ViewIds.ti_layout_title;
      TextInputLayout tiLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tiLayoutTitle == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogFragmentRequestContentBinding((ConstraintLayout) rootView, btnSend, ivClose,
          loadingView, tiEditAuthor, tiEditTitle, tiLayoutAuthor, tiLayoutTitle, tvTitle, view);
    }
    // id still holds the last id tried: when btn_send is found but iv_close is not,
    // ViewIds.iv_close is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    // The same message goes to Logger5.reportNull first, then the exception ends the bind, so no
    // partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
};
