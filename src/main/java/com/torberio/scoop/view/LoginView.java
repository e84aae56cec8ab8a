/*
 * Declares login screen callbacks: field errors, loading, login and reset-password results, with a
 * separate failure for the maximum-device case.
 */
package com.torberio.scoop.view;

public interface LoginView {

    void showLoadingDialog();
    void showErrorEmail(String message);
    void showErrorPassword(String message);
    void onLoginSuccess();
    void onResetPasswordFailed(String string);
    void onResetPasswordSuccess();
    void onLoginFailed(String error);
    void onLoginFailedMaximumDevice();
}
