/*
 * Holds the views of the global_custom_dialog layout: a LinearLayout root with an OK button and
 * title and message text views of the app's custom view types. inflate inflates the layout and
 * hands its root to bind. bind resolves the three children by id and throws if any is absent, so
 * every field of a built instance is non-null.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;
import com.torberio.scoop.view.CustomButton;
import com.torberio.scoop.view.CustomTextView;

public final class GlobalCustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton buttonOk;

  @NonNull
  public final CustomTextView dialogMessage;

  @NonNull
  public final CustomTextView dialogTitle;

  private GlobalCustomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton buttonOk, @NonNull CustomTextView dialogMessage,
      @NonNull CustomTextView dialogTitle) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned; parent, which must be
    // non-null when attachToParent is true, receives the view through addView.
    View root = inflater.inflate(R.layout.global_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalCustomDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // Lookups run in the order button, message, title; the first missing one decides the reported
    // name.
    missingId: {
      missingId = "buttonOk";
      CustomButton buttonOk = rootView.findViewById(R.id.button_ok);
      if (buttonOk == null) {
        break missingId;
      }

      missingId = "dialogMessage";
      CustomTextView dialogMessage = rootView.findViewById(R.id.dialog_message);
      if (dialogMessage == null) {
        break missingId;
      }

      missingId = "dialogTitle";
      CustomTextView dialogTitle = rootView.findViewById(R.id.dialog_title);
      if (dialogTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new GlobalCustomDialogBinding((LinearLayout) rootView, buttonOk, dialogMessage,
          dialogTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
