/*
 * Binds the dialog_fragment_create_collection layout under a ConstraintLayout root: a save button,
 * a Lottie loading view, a TextInputLayout and a TextInputEditText, a title and a view. inflate
 * creates the tree and hands it to bind. bind looks up the six children in order and returns a
 * binding only if all of them exist; otherwise it throws with the name of the first missing one.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torberio.scoop.presentation.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogFragmentCreateCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final TextInputEditText tiEtCreateCollection;

  @NonNull
  public final TextInputLayout tiLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private DialogFragmentCreateCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull LottieAnimationView loadingView,
      @NonNull TextInputEditText tiEtCreateCollection, @NonNull TextInputLayout tiLayout,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.loadingView = loadingView;
    this.tiEtCreateCollection = tiEtCreateCollection;
    this.tiLayout = tiLayout;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCreateCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCreateCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's root and not parent. The
    // addView call below does the attaching when requested.
    View root = inflater.inflate(R.layout.dialog_fragment_create_collection, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCreateCollectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Example: with btn_save and loadingView present but ti_et_create_collection absent, the
      // block exits here with id still R.id.ti_et_create_collection. In that case ti_layout,
      // tv_title and view are never looked up.
      id = R.id.ti_et_create_collection;
      TextInputEditText tiEtCreateCollection = ViewBindings.findChildViewById(rootView, id);
      if (tiEtCreateCollection == null) {
        break missingId;
      }

      id = R.id.ti_layout;
      TextInputLayout tiLayout = ViewBindings.findChildViewById(rootView, id);
      if (tiLayout == null) {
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

      // The root cast to ConstraintLayout throws ClassCastException if the layout root is of a
      // different class.
      return new DialogFragmentCreateCollectionBinding((ConstraintLayout) rootView, btnSave,
          loadingView, tiEtCreateCollection, tiLayout, tvTitle, view);
    }
    // Reached only after a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
