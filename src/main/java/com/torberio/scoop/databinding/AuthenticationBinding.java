/*
 * Gives typed access to the views of the authentication layout, a ScrollView form: username and
 * password fields with their labels, a subtitle, an unencrypted warning, two error texts and a
 * nested OK/Cancel button group. The inflate overloads create the tree and pass its root to bind.
 * bind resolves the nine members in a fixed order and stops at the first one missing. The button
 * group is wrapped in its own OkCancelButtonsBinding, so its buttons are reached through that
 * object rather than directly from this class.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class AuthenticationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds a binding over the included button group, not a view, built from the child found by
   * authentication_buttons.
   */
  @NonNull
  public final OkCancelButtonsBinding authenticationButtons;

  @NonNull
  public final TextView authenticationError;

  @NonNull
  public final EditText authenticationPassword;

  @NonNull
  public final TextView authenticationPasswordLabel;

  @NonNull
  public final TextView authenticationSubtitle;

  @NonNull
  public final TextView authenticationUnencryptedWarning;

  @NonNull
  public final EditText authenticationUsername;

  @NonNull
  public final TextView authenticationUsernameLabel;

  @NonNull
  public final TextView networkAuthenticationError;

  private AuthenticationBinding(@NonNull ScrollView rootView,
      @NonNull OkCancelButtonsBinding authenticationButtons,
      @NonNull TextView authenticationError, @NonNull EditText authenticationPassword,
      @NonNull TextView authenticationPasswordLabel, @NonNull TextView authenticationSubtitle,
      @NonNull TextView authenticationUnencryptedWarning, @NonNull EditText authenticationUsername,
      @NonNull TextView authenticationUsernameLabel,
      @NonNull TextView networkAuthenticationError) {
    this.rootView = rootView;
    this.authenticationButtons = authenticationButtons;
    this.authenticationError = authenticationError;
    this.authenticationPassword = authenticationPassword;
    this.authenticationPasswordLabel = authenticationPasswordLabel;
    this.authenticationSubtitle = authenticationSubtitle;
    this.authenticationUnencryptedWarning = authenticationUnencryptedWarning;
    this.authenticationUsername = authenticationUsername;
    this.authenticationUsernameLabel = authenticationUsernameLabel;
    this.networkAuthenticationError = networkAuthenticationError;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is attached nowhere. The
    // caller must add getRoot to a hierarchy or set it as dialog or activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The parent only supplies layout params, and
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its field name goes into the error message.
    int id;
    String missingName;
    missingId: {
      id = R.id.authentication_buttons;
      missingName = "authenticationButtons";
      View authenticationButtons = rootView.findViewById(id);
      // This group is looked up first, so a layout missing both it and a later view reports
      // "authenticationButtons".
      if (authenticationButtons == null) {
        break missingId;
      }
      // The nested group is wrapped before the remaining lookups. Any failure inside
      // OkCancelButtonsBinding.bind surfaces from this call, not from the shared throw at the end.
      OkCancelButtonsBinding binding_authenticationButtons = OkCancelButtonsBinding.bind(authenticationButtons);

      id = R.id.authentication_error;
      missingName = "authenticationError";
      TextView authenticationError = rootView.findViewById(id);
      if (authenticationError == null) {
        break missingId;
      }

      id = R.id.authentication_password;
      missingName = "authenticationPassword";
      // Example: if every view up to the password label exists but authentication_password does
      // not, the lookups stop here. The exception then reads "Missing required view with ID:
      // authenticationPassword".
      EditText authenticationPassword = rootView.findViewById(id);
      if (authenticationPassword == null) {
        break missingId;
      }

      id = R.id.authentication_password_label;
      missingName = "authenticationPasswordLabel";
      TextView authenticationPasswordLabel = rootView.findViewById(id);
      if (authenticationPasswordLabel == null) {
        break missingId;
      }

      id = R.id.authentication_subtitle;
      missingName = "authenticationSubtitle";
      TextView authenticationSubtitle = rootView.findViewById(id);
      if (authenticationSubtitle == null) {
        break missingId;
      }

      id = R.id.authentication_unencrypted_warning;
      missingName = "authenticationUnencryptedWarning";
      TextView authenticationUnencryptedWarning = rootView.findViewById(id);
      if (authenticationUnencryptedWarning == null) {
        break missingId;
      }

      id = R.id.authentication_username;
      missingName = "authenticationUsername";
      EditText authenticationUsername = rootView.findViewById(id);
      if (authenticationUsername == null) {
        break missingId;
      }

      id = R.id.authentication_username_label;
      missingName = "authenticationUsernameLabel";
      TextView authenticationUsernameLabel = rootView.findViewById(id);
      if (authenticationUsernameLabel == null) {
        break missingId;
      }

      id = R.id.network_authentication_error;
      missingName = "networkAuthenticationError";
      TextView networkAuthenticationError = rootView.findViewById(id);
      if (networkAuthenticationError == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root must itself be a ScrollView, or the
      // cast throws ClassCastException.
      return new AuthenticationBinding((ScrollView) rootView, binding_authenticationButtons,
          authenticationError, authenticationPassword, authenticationPasswordLabel,
          authenticationSubtitle, authenticationUnencryptedWarning, authenticationUsername,
          authenticationUsernameLabel, networkAuthenticationError);
    }
    // missingName always holds the name set just before the failed lookup, because each step
    // assigns it before calling findViewById.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
