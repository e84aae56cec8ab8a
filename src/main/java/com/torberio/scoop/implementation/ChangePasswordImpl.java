/*
 * Checks a new password, hands the change to the token manager with this object as the callback,
 * and turns the callback results into view calls. submit shows the loading dialog first, then
 * either reports a short new password or calls changePassword. The answer comes back through the
 * callback methods, which branch on the request tag: ChangePassword, UserProfile, anything else,
 * or none.
 */
package com.torberio.scoop.implementation;

import com.torberio.scoop.R;
import com.torberio.scoop.manager.TokenManager;
import com.torberio.scoop.manager.TokenManagerCallback;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.view.ChangePasswordView;

import retrofit2.Call;

public class ChangePasswordImpl implements TokenManagerCallback {
    private TokenManager tokenManager;
    private ChangePasswordView changePasswordView;

    public ChangePasswordImpl(TokenManager tokenManager, ChangePasswordView changePasswordView) {
        this.tokenManager = tokenManager;
        this.changePasswordView = changePasswordView;
    }

    public boolean checkUserInformation(String email, String password) {
        return email != null && password != null && !email.trim().isEmpty() && !password.trim().isEmpty();
    }

    public void submit(String oldPassword, String newPassword) {
        changePasswordView.showLoadingDialog();
        boolean isValid = true;
        // The length rule counts characters after trimming, so " abc12 " (5) fails while "abc123"
        // passes. A null old password also fails, but only the new-password error is shown, and
        // the old password gets no length check.
        if (oldPassword == null || newPassword == null || newPassword.trim().length() < 6) {
            isValid = false;
            changePasswordView.showNewPasswordError(R.string.scoop_change_password_new_password_length_invalid);
        }
        if (isValid) {
            tokenManager.changePassword(oldPassword, newPassword, this);
        }
    }

    /**
     * Passes straight to the token manager; no view call is made here.
     */
    public void logoutWithSessionExpiredAlert() {
        tokenManager.logoutWithSessionExpiredAlert();
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public void onResponseSuccess(int statusCode, String requestTag) {
        changePasswordView.onChangePasswordSuccess();
    }

    @Override
    public void onResponseFailure(int statusCode, String requestTag, ApiFailureMessage apiFailureMessage) {
        // With no tag or no failure message, this failure is shown to the user as a success with
        // the succeeded message.
        if (requestTag == null || apiFailureMessage == null) {
            changePasswordView.onChangePasswordSuccessWithMessage(R.string.scoop_dialog_change_password_succeed);
        } else {
            // Only a failure tagged ChangePassword is reported as failed, with the server's user
            // message. A UserProfile failure is reported as plain success, and any other tag as
            // success with the message.
            if (requestTag.equals("ChangePassword")) {
                changePasswordView.onChangePasswordFailed(apiFailureMessage.userMessage);
            } else if (requestTag.equals("UserProfile")) {
                changePasswordView.onChangePasswordSuccess();
            } else {
                changePasswordView.onChangePasswordSuccessWithMessage(R.string.scoop_dialog_change_password_succeed);
            }
        }

    }

    @Override
    public void onFailure(String requestTag, Call<?> call, Throwable t) {
        // Connection failures follow the same tag routing as onResponseFailure, but the
        // ChangePassword case shows the connection-problem string, since there is no server
        // message.
        if (requestTag == null) {
            changePasswordView.onChangePasswordSuccessWithMessage(R.string.scoop_dialog_change_password_succeed);
        } else {
            if (requestTag.equals("ChangePassword")) {
                changePasswordView.onChangePasswordFailed(R.string.eperpus_message_connection_problem);
            } else if (requestTag.equals("UserProfile")) {
                changePasswordView.onChangePasswordSuccess();
            } else {
                changePasswordView.onChangePasswordSuccessWithMessage(R.string.scoop_dialog_change_password_succeed);
            }
        }
    }
}
