/*
 * Gives typed access to the dialog_login_partner layout: a login button, a partner logo, a title,
 * username and password inputs, and an error card with its message text. Each input is bound
 * twice, once as its TextInputLayout and once as a TextInputEditText, under separate IDs. Both
 * inflate overloads feed the inflated root to bind. bind checks nine IDs in alphabetical field
 * order and throws naming the first one it cannot find.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogLoginPartnerBinding implements ViewBinding {
  /**
   * The top element of dialog_login_partner must be a ConstraintLayout, as bind casts the root to
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * The card and the error TextView are looked up under separate IDs and stored as separate
   * fields.
   */
  @NonNull
  public final CardView cardErrorMessage;

  @NonNull
  public final ImageView imgPartnerLogo;

  @NonNull
  public final TextView txtErrorMessage;

  /**
   * These edit-text fields and the TextInputLayout fields below are distinct views with distinct
   * IDs, all required by bind.
   */
  @NonNull
  public final TextInputEditText txtInputEdtPassword;

  @NonNull
  public final TextInputEditText txtInputEdtUsername;

  @NonNull
  public final TextInputLayout txtInputPassword;

  @NonNull
  public final TextInputLayout txtInputUsername;

  @NonNull
  public final TextView txtLoginTitle;

  /**
   * Private, so an instance can only be obtained through bind or the inflate methods that call it.
   */
  private DialogLoginPartnerBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull CardView cardErrorMessage, @NonNull ImageView imgPartnerLogo,
      @NonNull TextView txtErrorMessage, @NonNull TextInputEditText txtInputEdtPassword,
      @NonNull TextInputEditText txtInputEdtUsername,
      @NonNull TextInputLayout txtInputPassword, @NonNull TextInputLayout txtInputUsername,
      @NonNull TextView txtLoginTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cardErrorMessage = cardErrorMessage;
    this.imgPartnerLogo = imgPartnerLogo;
    this.txtErrorMessage = txtErrorMessage;
    this.txtInputEdtPassword = txtInputEdtPassword;
    this.txtInputEdtUsername = txtInputEdtUsername;
    this.txtInputPassword = txtInputPassword;
    this.txtInputUsername = txtInputUsername;
    this.txtLoginTitle = txtLoginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes are not resolved and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached by the inflater so bind receives the ConstraintLayout root; attaching
    // happens below when asked.
    View root = inflater.inflate(R.layout.dialog_login_partner, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginPartnerBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a break reports the missing view.
    String missingId;
    missingId: {
      missingId = "btnLogin";
      Button btnLogin = rootView.findViewById(R.id.btn_login);
      if (btnLogin == null) {
        break missingId;
      }

      missingId = "cardErrorMessage";
      CardView cardErrorMessage = rootView.findViewById(R.id.card_error_message);
      if (cardErrorMessage == null) {
        break missingId;
      }

      missingId = "imgPartnerLogo";
      ImageView imgPartnerLogo = rootView.findViewById(R.id.img_partner_logo);
      if (imgPartnerLogo == null) {
        break missingId;
      }

      missingId = "txtErrorMessage";
      TextView txtErrorMessage = rootView.findViewById(R.id.txt_error_message);
      if (txtErrorMessage == null) {
        break missingId;
      }

      missingId = "txtInputEdtPassword";
      // The generic findViewById infers TextInputEditText here, so a plain EditText under that ID
      // fails with ClassCastException instead of returning null.
      TextInputEditText txtInputEdtPassword = rootView.findViewById(R.id.txt_input_edt_password);
      if (txtInputEdtPassword == null) {
        break missingId;
      }

      missingId = "txtInputEdtUsername";
      TextInputEditText txtInputEdtUsername = rootView.findViewById(R.id.txt_input_edt_username);
      if (txtInputEdtUsername == null) {
        break missingId;
      }

      missingId = "txtInputPassword";
      TextInputLayout txtInputPassword = rootView.findViewById(R.id.txt_input_password);
      if (txtInputPassword == null) {
        break missingId;
      }

      missingId = "txtInputUsername";
      TextInputLayout txtInputUsername = rootView.findViewById(R.id.txt_input_username);
      if (txtInputUsername == null) {
        break missingId;
      }

      missingId = "txtLoginTitle";
      TextView txtLoginTitle = rootView.findViewById(R.id.txt_login_title);
      if (txtLoginTitle == null) {
        break missingId;
      }

      // Reached only after all nine views were found; the root cast can still throw
      // ClassCastException.
      return new DialogLoginPartnerBinding((ConstraintLayout) rootView, btnLogin, cardErrorMessage,
          imgPartnerLogo, txtErrorMessage, txtInputEdtPassword, txtInputEdtUsername,
          txtInputPassword, txtInputUsername, txtLoginTitle);
    }
    // Only a break reaches this. For example, a layout missing both txt_input_password and
    // txt_login_title reports "txtInputPassword", the earlier of the two in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
