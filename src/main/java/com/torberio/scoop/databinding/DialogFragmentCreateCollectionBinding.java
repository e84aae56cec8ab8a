/*
 * Binds the create-collection dialog layout to six typed fields: a save button, a Lottie loading
 * view, a text input field and its layout, a title and a plain view. inflate produces the view
 * tree, and bind checks that all six children exist before the private constructor stores them. An
 * instance therefore always holds non-null references.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.Logger5;
import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogFragmentCreateCollectionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatButton btnSave;

  public final LottieAnimationView loadingView;

  public final TextInputEditText tiEtCreateCollection;

  public final TextInputLayout tiLayout;

  public final TextView tvTitle;

  public final View view;

  /**
   * Called only from bind, once all six children have been found.
   */
  private DialogFragmentCreateCollectionBinding(ConstraintLayout rootView,
      AppCompatButton btnSave, LottieAnimationView loadingView,
      TextInputEditText tiEtCreateCollection, TextInputLayout tiLayout, TextView tvTitle,
      View view) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.loadingView = loadingView;
    this.tiEtCreateCollection = tiEtCreateCollection;
    this.tiLayout = tiLayout;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogFragmentCreateCollectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached by the inflater itself. When attachToParent is true it is added
   * with addView, which needs a non-null parent.
   */
  public static DialogFragmentCreateCollectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.dialog_fragment_create_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable is set before each lookup, so a break leaves it on the first missing child and
   * later children are not searched. Example: if ti_et_create_collection is absent, the third
   * check breaks and ti_layout, tv_title and view are skipped. A child of an unexpected class
   * fails its cast with ClassCastException.
   */
  public static DialogFragmentCreateCollectionBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.btn_save;
      AppCompatButton btnSave = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      LottieAnimationView loadingView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.ti_et_create_collection;
      TextInputEditText tiEtCreateCollection = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tiEtCreateCollection == null) {
        break missingId;
      }

      id = ViewIds.ti_layout;
      TextInputLayout tiLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogFragmentCreateCollectionBinding((ConstraintLayout) rootView, btnSave,
          loadingView, tiEtCreateCollection, tiLayout, tvTitle, view);
    }
    // Converts the failing id to its resource name and reports it through Logger5.report before
    // throwing.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.report("Missing required view with ID: ".concat(missingId));
    // A missing view throws instead of giving null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
