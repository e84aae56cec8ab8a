/*
 * Binds a layout_custom_snackbar layout, a LinearLayout root with an action TextView and a message
 * TextView. The inflate overloads create the layout and delegate to bind, which resolves both text
 * views and throws naming the first absent id.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.presentation.R;

public final class LayoutCustomSnackbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSnackbarAction;

  @NonNull
  public final TextView tvSnackbarMessage;

  private LayoutCustomSnackbarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSnackbarAction, @NonNull TextView tvSnackbarMessage) {
    this.rootView = rootView;
    this.tvSnackbarAction = tvSnackbarAction;
    this.tvSnackbarMessage = tvSnackbarMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout params; attaching is done below so
    // bind sees the LinearLayout root.
    View root = inflater.inflate(R.layout.layout_custom_snackbar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomSnackbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The action view is checked first, so if both are absent the message names
      // tv_snackbar_action.
      id = R.id.tv_snackbar_action;
      TextView tvSnackbarAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSnackbarAction == null) {
        break missingId;
      }

      id = R.id.tv_snackbar_message;
      TextView tvSnackbarMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSnackbarMessage == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root has another type.
      return new LayoutCustomSnackbarBinding((LinearLayout) rootView, tvSnackbarAction,
          tvSnackbarMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
