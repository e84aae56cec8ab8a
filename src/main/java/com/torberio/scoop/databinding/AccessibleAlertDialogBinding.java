/*
 * Binds the accessible_alert_dialog layout to typed fields. inflate builds the view tree and hands
 * it to bind, which looks up the message text, the two buttons and the title group by ID, then
 * wraps them with the RelativeLayout root. Binding is all or nothing: one missing view makes bind
 * throw, so no caller gets a partly filled binding.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;
import com.torberio.scoop.view.CustomTextView;

public final class AccessibleAlertDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CustomTextView bookshareConfirmationMessage;

  public final Button bookshareDialogBtnNo;

  public final Button bookshareDialogBtnYes;

  public final LinearLayout bookshareDialogTitleGroup;

  private AccessibleAlertDialogBinding(RelativeLayout rootView,
      CustomTextView bookshareConfirmationMessage, Button bookshareDialogBtnNo,
      Button bookshareDialogBtnYes, LinearLayout bookshareDialogTitleGroup) {
    this.rootView = rootView;
    this.bookshareConfirmationMessage = bookshareConfirmationMessage;
    this.bookshareDialogBtnNo = bookshareDialogBtnNo;
    this.bookshareDialogBtnYes = bookshareDialogBtnYes;
    this.bookshareDialogTitleGroup = bookshareDialogTitleGroup;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AccessibleAlertDialogBinding inflate(LayoutInflater inflater) {
    // This overload passes no parent, so the root is inflated without layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  public static AccessibleAlertDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive layout params without
    // adding the view. The view is added below only when that is requested.
    View root = inflater.inflate(R.layout.accessible_alert_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AccessibleAlertDialogBinding bind(View rootView) {
    // On a missing view, missingId holds the name of the field that could not be bound.
    String missingId;
    // This is a labeled block. Each failed lookup breaks out to the throw below and skips the
    // remaining lookups and the constructor.
    missingId: {
      missingId = "bookshareConfirmationMessage";
      CustomTextView bookshareConfirmationMessage = rootView.findViewById(R.id.bookshare_confirmation_message);
      if (bookshareConfirmationMessage == null) {
        break missingId;
      }

      missingId = "bookshareDialogBtnNo";
      Button bookshareDialogBtnNo = rootView.findViewById(R.id.bookshare_dialog_btn_no);
      if (bookshareDialogBtnNo == null) {
        break missingId;
      }

      missingId = "bookshareDialogBtnYes";
      Button bookshareDialogBtnYes = rootView.findViewById(R.id.bookshare_dialog_btn_yes);
      if (bookshareDialogBtnYes == null) {
        break missingId;
      }

      missingId = "bookshareDialogTitleGroup";
      LinearLayout bookshareDialogTitleGroup = rootView.findViewById(R.id.bookshare_dialog_title_group);
      if (bookshareDialogTitleGroup == null) {
        break missingId;
      }

      // This is reached only when all four lookups found a view. The cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new AccessibleAlertDialogBinding((RelativeLayout) rootView,
          bookshareConfirmationMessage, bookshareDialogBtnNo, bookshareDialogBtnYes,
          bookshareDialogTitleGroup);
    }
    // For example, if bookshare_dialog_btn_yes is absent, missingId is "bookshareDialogBtnYes", so
    // the message ends with the field name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
