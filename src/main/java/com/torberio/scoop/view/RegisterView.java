/*
 * Declares the registration screen: per-field errors for email, password and birth date, a gender
 * list, loading, and success or failure.
 */
package com.torberio.scoop.view;

import com.torberio.scoop.data.remote.model.profile.Gender;

import java.util.List;

public interface RegisterView {

    void showLoadingDialog();
    void showErrorEmail(String message);
    void showErrorPassword(String message);
    void showErrorBirthDate(String message);
    void showGenderSpinner(List<Gender> genders);
    void showErrorDialog(String message);
    void registerSuccess();
    void registerFailed(String message);
}
