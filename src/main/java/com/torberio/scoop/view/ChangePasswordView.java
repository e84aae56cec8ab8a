/*
 * Declares the password-change screen callbacks: a loading dialog, a new-password error, success
 * with or without a message, and failure.
 */
package com.torberio.scoop.view;

public interface ChangePasswordView {

  void showLoadingDialog();

  void showNewPasswordError(int errorMessage);

  void onChangePasswordSuccess();

  void onChangePasswordSuccessWithMessage(int message);

  void onChangePasswordFailed(int errorMessage);

  /**
   * Overload of the failure callback that takes the message as a String instead of an int.
   */
  void onChangePasswordFailed(String errorMessage);
}
