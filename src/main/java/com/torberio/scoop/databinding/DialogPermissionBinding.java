/*
 * Connects the permission dialog layout to code. inflate loads the layout and passes its root to
 * bind, which finds two buttons and two text views by id and stores them in a holder whose fields
 * never change after construction. Callers show getRoot() as the dialog content and use the public
 * fields to set text and click handlers. A layout that lacks any of the four ids fails at once in
 * bind with a NullPointerException, so a half-filled holder is never returned.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancelDialogPermission;

  @NonNull
  public final AppCompatButton btnOkDialogPermission;

  @NonNull
  public final AppCompatTextView tvDescDialogPermission;

  @NonNull
  public final AppCompatTextView tvTitleDialogPermission;

  /**
   * Private, so instances come only from bind, after all four views have been found.
   */
  private DialogPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancelDialogPermission,
      @NonNull AppCompatButton btnOkDialogPermission,
      @NonNull AppCompatTextView tvDescDialogPermission,
      @NonNull AppCompatTextView tvTitleDialogPermission) {
    this.rootView = rootView;
    this.btnCancelDialogPermission = btnCancelDialogPermission;
    this.btnOkDialogPermission = btnOkDialogPermission;
    this.tvDescDialogPermission = tvDescDialogPermission;
    this.tvTitleDialogPermission = tvTitleDialogPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent, so the caller must add getRoot() to a dialog or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would then
    // return the parent instead of the new layout, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found.
    String missingView;
    // The labelled block lets each failed lookup skip the constructor and jump to the throw, with
    // missingView already holding the name of the field that failed.
    missingId: {
      missingView = "btnCancelDialogPermission";
      AppCompatButton btnCancelDialogPermission = (AppCompatButton) rootView.findViewById(R.id.btn_cancel_dialog_permission);
      if (btnCancelDialogPermission == null) {
        break missingId;
      }

      missingView = "btnOkDialogPermission";
      AppCompatButton btnOkDialogPermission = (AppCompatButton) rootView.findViewById(R.id.btn_ok_dialog_permission);
      if (btnOkDialogPermission == null) {
        break missingId;
      }

      missingView = "tvDescDialogPermission";
      AppCompatTextView tvDescDialogPermission = (AppCompatTextView) rootView.findViewById(R.id.tv_desc_dialog_permission);
      if (tvDescDialogPermission == null) {
        break missingId;
      }

      missingView = "tvTitleDialogPermission";
      AppCompatTextView tvTitleDialogPermission = (AppCompatTextView) rootView.findViewById(R.id.tv_title_dialog_permission);
      if (tvTitleDialogPermission == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogPermissionBinding((ConstraintLayout) rootView, btnCancelDialogPermission,
          btnOkDialogPermission, tvDescDialogPermission, tvTitleDialogPermission);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
