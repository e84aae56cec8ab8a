/*
 * Shows a profile edit form for full name, gender, birth date and phone number, reusing the
 * registration layout by hiding its email, password, terms and register-only views.
 * UpdateProfilePresenter supplies starting values and editable flags through the setup* view
 * methods, decides through isDataComplete whether the update button is enabled, and receives the
 * submitted values. Text watchers and radio listeners route each edit into checkUserInformation,
 * which asks the presenter again and toggles the button. The birth date comes from a date dialog,
 * is formatted as year-month-day and is passed to the presenter, which reports back through the
 * loading, error and success methods.
 */
package com.torberio.scoop.presentation.updateProfile;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torberio.scoop.R;
import com.torberio.scoop.activity.BaseActivity;
import com.torberio.scoop.data.remote.model.profile.Gender;
import com.torberio.scoop.presenter.UpdateProfilePresenter;
import com.torberio.scoop.view.UpdateProfileView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The activity is its own listener for the date dialog, both gender radio buttons and the name and
 * birth-date text fields.
 */
public class UpdateProfileActivity extends BaseActivity implements UpdateProfileView, DatePickerDialog.OnDateSetListener, CompoundButton.OnCheckedChangeListener, TextWatcher {

    // region View
    @BindView(com.lapism.searchview.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.input_layout_full_name)
    TextInputLayout inputLayoutFullName;
    @BindView(R.id.input_layout_email)
    TextInputLayout inputLayoutEmail;
    @BindView(R.id.input_layout_password)
    TextInputLayout inputLayoutPassword;
    @BindView(R.id.input_layout_birth_date)
    TextInputLayout inputLayoutBirthDate;
    @BindView(R.id.input_full_name)
    TextInputEditText inputFullName;
    @BindView(R.id.input_email)
    TextInputEditText inputEmail;
    @BindView(R.id.input_password)
    TextInputEditText inputPassword;
    @BindView(R.id.input_birth_date)
    TextInputEditText inputBirthDate;
    @BindView(R.id.radio_button_male)
    RadioButton radioButtonMale;
    @BindView(R.id.radio_button_female)
    RadioButton radioButtonFemale;
    @BindView(R.id.text_terms_condition_and_privacy)
    TextView textTermsConditionAndPrivacy;
    @BindView(R.id.check_box_terms_condition_and_privacy)
    CheckBox checkBoxTermsConditionAndPrivacy;
    @BindView(R.id.button_update)
    Button btnUpdate;
    @BindView(R.id.input_phone_number)
    TextInputEditText inputPhoneNumber;
    // endregion View

    private UpdateProfilePresenter updateProfilePresenter;
    /**
     * Built once in loadView, so reopening it keeps the last picked date.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Non-cancelable progress dialog; showLoadingDialog shows it and every result callback cancels
     * it before showing its own message.
     */
    private MaterialDialog dialog;
    /**
     * Set only by onDateSet, as year-month-day with zero-padded month and day; setupBirthdate
     * fills the text field but does not touch this value, so it stays null until a date is picked.
     */
    private String birthDate;
    /**
     * Null until setupGender runs or a radio button is checked; isDataComplete receives it as is.
     */
    private Gender genderSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must follow setContentView, because the annotated fields are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        // Initialize Presenter
        updateProfilePresenter = new UpdateProfilePresenter(this);
        // The presenter has to exist first, since loadView calls its setup methods.
        loadView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, so returning to this screen from another one reports it again.
        sendAnalyticScreen("Update Profile Page");
    }

    private void loadView() {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(R.string.scoop_profile_title);
        }
        // Email, password and terms views belong to registration and are not part of the profile
        // form.
        inputLayoutEmail.setVisibility(View.GONE);
        inputEmail.setVisibility(View.GONE);
        inputLayoutPassword.setVisibility(View.GONE);
        inputPassword.setVisibility(View.GONE);
        textTermsConditionAndPrivacy.setVisibility(View.GONE);
        checkBoxTermsConditionAndPrivacy.setVisibility(View.GONE);
        // The profile form's own views start hidden in the shared layout, which registration shows without them.
        for (View formView : new View[]{inputLayoutFullName, inputLayoutBirthDate, radioButtonMale, radioButtonFemale, inputPhoneNumber, btnUpdate})
            formView.setVisibility(View.VISIBLE);
        // The register screen's own views are in the shared layout too; the profile form shows none of them.
        for (int registerView : new int[]{R.id.tv_title_page, R.id.iv_illustration, R.id.ivLogo, R.id.tilEmail, R.id.tilPhone, R.id.tilPassword, R.id.tvCharacter, R.id.ivClearCharacter, R.id.tv_desc, R.id.tv_login, R.id.tvResendVerificationEmail, R.id.tv_or, R.id.tv_term_conditions, R.id.btn_register})
            findViewById(registerView).setVisibility(View.GONE);

        // Keeps only letters and whitespace in the full name, and lets whitespace through only
        // after at least one letter has been accepted.
        InputFilter filter = new InputFilter() {
            // Persists across calls: once a letter is accepted, later whitespace is allowed until
            // the field becomes blank again.
            boolean canEnterSpace = false;

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Clearing the field resets the flag, so leading spaces are rejected again after
                // the name is erased.
                if (inputFullName.getText().toString().trim().equals(""))
                    canEnterSpace = false;

                StringBuilder builder = new StringBuilder();

                // Example: pasting " a b1" into an empty field walks each char: the leading space
                // is dropped, "a" sets the flag, the space is kept, "b" is kept and "1" is
                // dropped, giving "a b".
                for (int i = start; i < end; i++) {
                    char currentChar = source.charAt(i);

                    if (Character.isLetter(currentChar)) {
                        builder.append(currentChar);
                        canEnterSpace = true;
                    }
                    if (Character.isWhitespace(currentChar) && canEnterSpace) {
                        builder.append(currentChar);
                    }
                }
                // The returned string replaces the typed text; an empty string discards it
                // entirely.
                return builder.toString();
            }
        };
        inputFullName.setFilters(new InputFilter[]{filter});

        this.dialog = new MaterialDialog.Builder(this)
                .cancelable(false)
                .content(getString(R.string.scoop_general_please_wait))
                .progress(true, 0).build();

        final Calendar calendar = Calendar.getInstance();
        // The dialog opens on the same day 25 years back, e.g. today minus 25 years in year, same
        // month and day.
        calendar.add(Calendar.YEAR, -25);

        final int mYear = calendar.get(Calendar.YEAR);
        final int mMonth = calendar.get(Calendar.MONTH);
        final int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        datePickerDialog = new DatePickerDialog(this, this, mYear, mMonth, mDay);
        // Dates after now cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());

        // Listeners are registered before the presenter setup calls, so any setText those calls
        // cause reaches afterTextChanged and re-evaluates the button.
        inputFullName.addTextChangedListener(this);
        inputBirthDate.addTextChangedListener(this);
        radioButtonMale.setOnCheckedChangeListener(this);
        radioButtonFemale.setOnCheckedChangeListener(this);
        btnUpdate.setText(R.string.scoop_update_profile_confirm);
        // Stays disabled until checkUserInformation finds the data complete.
        btnUpdate.setEnabled(false);
        updateProfilePresenter.setupFullName();
        updateProfilePresenter.setupGender();
        updateProfilePresenter.setupBirthdate();
        updateProfilePresenter.setupPhoneNumber();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        // Home/up acts like the back key before the default handling.
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.input_birth_date)
    void onBirthDateClicked() {
        datePickerDialog.show();
    }

    @OnClick(R.id.button_update)
    void onUpdateClicked() {
        // Clears an earlier birth-date error so only a new presenter response can show one.
        inputLayoutBirthDate.setErrorEnabled(false);
        // The name is trimmed and runs of spaces collapsed, e.g. "  Ann   Lee " becomes "Ann Lee".
        updateProfilePresenter.submit(
                inputFullName.getText().toString().trim().replaceAll(" +", " "),
                genderSelected.id,
                inputPhoneNumber.getText().toString(),
                birthDate);
    }

    @Override
    public void setupFullname(String userName, boolean isEditable) {
        inputFullName.setText(userName);
        inputFullName.setEnabled(isEditable);
        inputFullName.setFocusable(isEditable);
    }

    @Override
    public void setupGender(int genderId, boolean isEditable) {
        // Only id 1 maps to male; every other id, including 0, is treated as female with id 2.
        if (genderId == 1) {
            genderSelected = new Gender(1, getString(R.string.scoop_profile_gender_male));
            radioButtonMale.setChecked(true);
        } else {
            genderSelected = new Gender(2, getString(R.string.scoop_profile_gender_female));
            radioButtonFemale.setChecked(true);
        }

        radioButtonMale.setEnabled(isEditable);
        radioButtonMale.setFocusable(isEditable);
        radioButtonFemale.setEnabled(isEditable);
        radioButtonFemale.setFocusable(isEditable);

        // Checking a radio button above already fires onCheckedChanged; this call covers the case
        // where the button was already checked.
        checkUserInformation();
    }

    @Override
    public void setupBirthdate(String birthdate, boolean isEditable) {
        inputBirthDate.setText(birthdate);
        inputBirthDate.setEnabled(isEditable);
        inputBirthDate.setFocusable(isEditable);
    }

    @Override
    public void showLoadingDialog() {
        // Avoids showing the same dialog twice when loading is reported repeatedly.
        if (!dialog.isShowing())
            dialog.show();
    }

    @Override
    public void showErrorDialog(String errorMessage) {
        // The progress dialog is cancelled first so the error dialog is not hidden behind it.
        dialog.cancel();
        new MaterialDialog.Builder(this).cancelable(false)
                .content(errorMessage)
                .positiveText(getString(R.string.scoop_general_close_text)).show();
    }

    @Override
    public void showErrorBirthDate(String errorMessage) {
        dialog.cancel();
        // Birth-date problems appear inline under the field instead of in a dialog.
        inputLayoutBirthDate.setErrorEnabled(true);
        inputLayoutBirthDate.setError(errorMessage);
    }

    @Override
    public void onUpdateSuccess() {
        dialog.cancel();
        // Cannot be dismissed by back or outside touch; only the close button ends it, and that
        // closes the activity.
        new MaterialDialog.Builder(this)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .content(R.string.scoop_update_profile_success)
                .positiveText(getString(R.string.scoop_general_close_text))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        UpdateProfileActivity.this.finish();
                    }
                }).show();
    }

    @Override
    public void setupPhoneNumber(String phoneNumber, boolean isEditable) {
        inputPhoneNumber.setText(phoneNumber);
        inputPhoneNumber.setEnabled(isEditable);
        inputPhoneNumber.setFocusable(isEditable);
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {

        // Month is zero-based, so picking 1999, month 2, day 5 yields "1999-03-05"; values of 10
        // and up are used unpadded.
        birthDate = String.format("%s-%s-%s",
                year,
                ((month + 1) < 10) ? String.format(Locale.US, "0%d", ((month + 1))) : ((month + 1)),
                (day < 10) ? String.format(Locale.US, "0%d", (day)) : (day));

        // The presenter gets the formatted date; it does not write the text field here.
        updateProfilePresenter.onBirthdateSet(birthDate);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        checkUserInformation();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only the newly checked button updates the gender; the other button's uncheck event just
        // re-runs the check.
        if (b)
            genderSelected = compoundButton == radioButtonMale
                    ? new Gender(1, getString(R.string.scoop_profile_gender_male))
                    : new Gender(2, getString(R.string.scoop_profile_gender_female));
        checkUserInformation();
    }

    private void checkUserInformation() {
        // Uses the current field text rather than the birthDate field, so a date filled in by
        // setupBirthdate counts as present.
        btnUpdate.setEnabled(updateProfilePresenter.isDataComplete(
                inputFullName.getText().toString(),
                genderSelected,
                inputBirthDate.getText().toString()));
    }
}
