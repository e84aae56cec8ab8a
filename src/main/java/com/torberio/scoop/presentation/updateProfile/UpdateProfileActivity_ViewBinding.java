/*
 * Connects UpdateProfileActivity's annotated fields and click methods to the views in its window.
 * The constructor looks up each required view by id, casts it and stores it in the activity, and
 * gives the birth-date field and update button debounced click listeners that call
 * onBirthDateClicked and onUpdateClicked. ButterKnife.bind finds this class by the activity's
 * class name. unbind reverses the setup once, clearing the activity's fields and detaching both
 * listeners; a second call throws.
 */
package com.torberio.scoop.presentation.updateProfile;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torberio.scoop.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class UpdateProfileActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which lets a repeated unbind be detected.
   */
  private UpdateProfileActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the listener after nulling
   * that field.
   */
  private View inputBirthDateView;

  /**
   * Same role as inputBirthDateView, for the update button.
   */
  private View btnUpdateView;

  public UpdateProfileActivity_ViewBinding(UpdateProfileActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content view
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateProfileActivity_ViewBinding(final UpdateProfileActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws when the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, com.lapism.searchview.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputLayoutFullName = Utils.findRequiredViewAsType(source, R.id.input_layout_full_name, "field 'inputLayoutFullName'", TextInputLayout.class);
    target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
    target.inputLayoutBirthDate = Utils.findRequiredViewAsType(source, R.id.input_layout_birth_date, "field 'inputLayoutBirthDate'", TextInputLayout.class);
    target.inputFullName = Utils.findRequiredViewAsType(source, R.id.input_full_name, "field 'inputFullName'", TextInputEditText.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", TextInputEditText.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", TextInputEditText.class);
    // Looked up as a plain View first because the same reference is needed both for the cast field
    // and for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.input_birth_date, "field 'inputBirthDate' and method 'onBirthDateClicked'");
    target.inputBirthDate = Utils.castView(view, R.id.input_birth_date, "field 'inputBirthDate'", TextInputEditText.class);
    inputBirthDateView = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables itself, so a
    // quick double tap opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthDateClicked();
      }
    });
    target.radioButtonMale = Utils.findRequiredViewAsType(source, R.id.radio_button_male, "field 'radioButtonMale'", RadioButton.class);
    target.radioButtonFemale = Utils.findRequiredViewAsType(source, R.id.radio_button_female, "field 'radioButtonFemale'", RadioButton.class);
    target.textTermsConditionAndPrivacy = Utils.findRequiredViewAsType(source, R.id.text_terms_condition_and_privacy, "field 'textTermsConditionAndPrivacy'", TextView.class);
    target.checkBoxTermsConditionAndPrivacy = Utils.findRequiredViewAsType(source, R.id.check_box_terms_condition_and_privacy, "field 'checkBoxTermsConditionAndPrivacy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.button_update, "field 'btnUpdate' and method 'onUpdateClicked'");
    target.btnUpdate = Utils.castView(view, R.id.button_update, "field 'btnUpdate'", Button.class);
    btnUpdateView = view;
    // Debounced the same way, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateClicked();
      }
    });
    target.inputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.input_phone_number, "field 'inputPhoneNumber'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    UpdateProfileActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a failure below still marks the bindings as released.
    this.target = null;

    target.toolbar = null;
    target.inputLayoutFullName = null;
    target.inputLayoutEmail = null;
    target.inputLayoutPassword = null;
    target.inputLayoutBirthDate = null;
    target.inputFullName = null;
    target.inputEmail = null;
    target.inputPassword = null;
    target.inputBirthDate = null;
    target.radioButtonMale = null;
    target.radioButtonFemale = null;
    target.textTermsConditionAndPrivacy = null;
    target.checkBoxTermsConditionAndPrivacy = null;
    target.btnUpdate = null;
    target.inputPhoneNumber = null;

    // Removing the listeners drops their references to the activity held by the views.
    inputBirthDateView.setOnClickListener(null);
    inputBirthDateView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
  }
}
