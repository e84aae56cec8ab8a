/*
 * Holds the views of the phone-number reminder dialog: an update button, a "later" text view, a
 * phone image, and title and message texts. inflate loads the layout detached or attached, then
 * bind looks up each view in a fixed order. It either returns a holder with all five views filled
 * in or throws a NullPointerException that names the first field whose id was not found.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class DialogPhoneNumberReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonUpdate;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final TextView textViewLater;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so bind is the only way to build the holder, and it does so only after every lookup
   * has succeeded.
   */
  private DialogPhoneNumberReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonUpdate, @NonNull ImageView imgPhone, @NonNull TextView textViewLater,
      @NonNull TextView textViewMessage, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonUpdate = buttonUpdate;
    this.imgPhone = imgPhone;
    this.textViewLater = textViewLater;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneNumberReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout params of the root come only from the layout itself, and the view
    // stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneNumberReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params. Attaching happens below through addView, so root
    // is always the inflated layout and never the parent.
    View root = inflater.inflate(R.layout.dialog_phone_number_reminder, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneNumberReminderBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found.
    String missingView;
    // Checks run in the order written. For example, if text_view_later is absent, buttonUpdate and
    // imgPhone are found, the third lookup breaks out, and the message reads "Missing required
    // view with ID: textViewLater".
    missingId: {
      missingView = "buttonUpdate";
      Button buttonUpdate = (Button) rootView.findViewById(R.id.button_update);
      if (buttonUpdate == null) {
        break missingId;
      }

      missingView = "imgPhone";
      ImageView imgPhone = (ImageView) rootView.findViewById(R.id.img_phone);
      if (imgPhone == null) {
        break missingId;
      }

      missingView = "textViewLater";
      TextView textViewLater = (TextView) rootView.findViewById(R.id.text_view_later);
      if (textViewLater == null) {
        break missingId;
      }

      missingView = "textViewMessage";
      TextView textViewMessage = (TextView) rootView.findViewById(R.id.text_view_message);
      if (textViewMessage == null) {
        break missingId;
      }

      missingView = "textViewTitle";
      TextView textViewTitle = (TextView) rootView.findViewById(R.id.text_view_title);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new DialogPhoneNumberReminderBinding((ConstraintLayout) rootView, buttonUpdate,
          imgPhone, textViewLater, textViewMessage, textViewTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
