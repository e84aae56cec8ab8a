/*
 * Connects ChangePasswordActivity's view fields to views in its layout and wires the
 * change-password button to the activity's changePassword method; unbind undoes all of it. The
 * constructor looks each view up by id under a source view and fails when a view is missing or has
 * the wrong type. It also keeps the button view so its listener can be cleared later. unbind may
 * run only once; a second call throws.
 */
package com.torberio.scoop.presentation.changePassword;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lapism.searchview.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View btnChangePasswordView;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputLayoutCurrentPassword = Utils.findRequiredViewAsType(source, com.torberio.scoop.R.id.input_layout_current_password, "field 'inputLayoutCurrentPassword'", TextInputLayout.class);
    target.inputLayoutNewPassword = Utils.findRequiredViewAsType(source, com.torberio.scoop.R.id.input_layout_new_password, "field 'inputLayoutNewPassword'", TextInputLayout.class);
    target.inputCurrentPassword = Utils.findRequiredViewAsType(source, com.torberio.scoop.R.id.input_current_password, "field 'inputCurrentPassword'", TextInputEditText.class);
    target.inputNewPassword = Utils.findRequiredViewAsType(source, com.torberio.scoop.R.id.input_new_password, "field 'inputNewPassword'", TextInputEditText.class);
    view = Utils.findRequiredView(source, com.torberio.scoop.R.id.btn_change_password, "field 'btnChangePassword' and method 'changePassword'");
    target.btnChangePassword = Utils.castView(view, com.torberio.scoop.R.id.btn_change_password, "field 'btnChangePassword'", Button.class);
    btnChangePasswordView = view;
    // The debouncing listener ignores clicks that arrive too close together, so a quick double tap
    // calls changePassword only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePassword();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call fail at the null check
    // above.
    this.target = null;

    target.toolbar = null;
    target.inputLayoutCurrentPassword = null;
    target.inputLayoutNewPassword = null;
    target.inputCurrentPassword = null;
    target.inputNewPassword = null;
    target.btnChangePassword = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which the
    // button would otherwise keep.
    btnChangePasswordView.setOnClickListener(null);
    btnChangePasswordView = null;
  }
}
