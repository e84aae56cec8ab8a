/*
 * Declares the profile-editing screen: loading, errors and success.
 */
package com.torberio.scoop.view;

public interface UpdateProfileView {

  void showLoadingDialog();
  void showErrorBirthDate(String errorMessage);
  void showErrorDialog(String errorMessage);
  /**
   * Each setup method pairs a value with an enabled flag; setupGender takes a spinner position
   * instead of a value.
   */
  void setupFullname(String fullname, boolean enabled);
  void setupBirthdate(String birthdate, boolean enabled);
  void setupPhoneNumber(String phoneNumber, boolean enabled);
  void setupGender(int spinnerPosition, boolean enabled);
  void onUpdateSuccess();
}
