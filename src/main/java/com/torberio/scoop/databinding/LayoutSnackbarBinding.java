/*
 * Binds the snackbar layout, a MaterialCardView root holding an action button and a message text,
 * to typed fields. Both inflate overloads end in bind, which looks up the button and then the
 * text. If either is missing, bind throws a NullPointerException naming it; otherwise it casts the
 * root and builds the binding.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class LayoutSnackbarBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final TextView tvSnackBarMessage;

  private LayoutSnackbarBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnAction, @NonNull TextView tvSnackBarMessage) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.tvSnackBarMessage = tvSnackBarMessage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is done by hand below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.layout_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSnackbarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = ViewIds.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = ViewIds.tvSnackBarMessage;
      TextView tvSnackBarMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSnackBarMessage == null) {
        break missingId;
      }

      // The root cast runs last; a root of another type throws ClassCastException instead of the
      // missing-view error.
      return new LayoutSnackbarBinding((MaterialCardView) rootView, btnAction, tvSnackBarMessage);
    }
    // id is the first view not found. If btnAction is missing, tvSnackBarMessage is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.error("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
