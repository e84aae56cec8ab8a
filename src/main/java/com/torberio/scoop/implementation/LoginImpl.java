/*
 * Runs login, deauthorization, Facebook login and password reset through the token manager and
 * reports each outcome to the login view. Each request gets its own callback that shows the
 * loading dialog before the call and maps success, server failure and connection failure to view
 * methods. Only email login passes a local password check first, and the two login paths record
 * the login method in analytics on success.
 */
package com.torberio.scoop.implementation;

import com.torberio.scoop.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.manager.FirebaseAnalyticsManager;
import com.torberio.scoop.manager.TokenManager;
import com.torberio.scoop.manager.TokenManagerCallback;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.services.AFHTTPStatusCode;
import com.torberio.scoop.view.LoginView;

import retrofit2.Call;

public class LoginImpl {
    private TokenManager tokenManager;
    private LoginView loginView;

    private FirebaseAnalyticsManager firebaseAnalyticsManager;

    public LoginImpl(LoginView loginView, TokenManager tokenManager, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        this.tokenManager = tokenManager;
        this.loginView = loginView;
        this.firebaseAnalyticsManager = firebaseAnalyticsManager;
    }

    public void submit(String email, String password) {
        boolean isValid = true;
        // Only the password is checked locally: it needs at least six characters after trimming,
        // so "  abc12  " (5) shows the error and sends nothing. The email goes to the server
        // unchecked.
        if (password.trim().length() < 6) {
            isValid = false;
            loginView.showErrorPassword(AppDelegate.getContext().getString(R.string.scoop_register_password_length_invalid));
        }
        if (isValid) {
            login(email, password);
        }

    }

    public void login(String email, String password) {
        tokenManager.requestToken(email, password, new TokenManagerCallback() {
            @Override
            public void onPreExecute() {
                loginView.showLoadingDialog();
            }

            @Override
            public void onResponseSuccess(int statusCode, String requestTag) {
                // On email login the analytics event comes first, then the user is marked with
                // setUserInsider, and only then is the view told; Facebook login skips
                // setUserInsider.
                firebaseAnalyticsManager.sendLoginSuccess("email");
                tokenManager.setUserInsider();
                loginView.onLoginSuccess();
            }

            @Override
            public void onResponseFailure(int statusCode, String requestTag, ApiFailureMessage apiFailureMessage) {
                // The DeauthorizeCOR status gets its own view path for the maximum-device case;
                // every other failure shows the server's user message.
                if (statusCode == AFHTTPStatusCode.DeauthorizeCOR.getValue()) {
                    loginView.onLoginFailedMaximumDevice();
                } else {
                    loginView.onLoginFailed(apiFailureMessage.userMessage);
                }
            }

            @Override
            public void onFailure(String requestTag, Call<?> call, Throwable t) {
                // A connection failure carries no server message, so the local no-connection
                // string is shown.
                loginView.onLoginFailed(AppDelegate.getContext().getString(R.string.scoop_dialog_no_connection));
            }
        });
    }

    /**
     * Success is reported through onLoginSuccess, the same view path as a normal login, but with
     * no analytics event.
     */
    public void deauthorize(String email, String password) {
        tokenManager.requestDeauthorize(email, password, new TokenManagerCallback() {
            @Override
            public void onPreExecute() {
                loginView.showLoadingDialog();
            }

            @Override
            public void onResponseSuccess(int statusCode, String requestTag) {
                loginView.onLoginSuccess();
            }

            @Override
            public void onResponseFailure(int statusCode, String requestTag, ApiFailureMessage apiFailureMessage) {
                loginView.onLoginFailed(apiFailureMessage.userMessage);
            }

            @Override
            public void onFailure(String requestTag, Call<?> call, Throwable t) {
                loginView.onLoginFailed(AppDelegate.getContext().getString(R.string.scoop_dialog_no_connection));
            }
        });
    }


    /**
     * Exchanges a Facebook access token through the token manager; failures are reported as in
     * email login, but without the device-limit case.
     */
    public void facebookLogin(String accessToken) {
        tokenManager.requestFacebookToken(accessToken, new TokenManagerCallback() {
            @Override
            public void onPreExecute() {
                loginView.showLoadingDialog();
            }

            @Override
            public void onResponseSuccess(int statusCode, String requestTag) {
                firebaseAnalyticsManager.sendLoginSuccess("facebook");
                loginView.onLoginSuccess();
            }

            @Override
            public void onResponseFailure(int statusCode, String requestTag, ApiFailureMessage apiFailureMessage) {
                loginView.onLoginFailed(apiFailureMessage.userMessage);
            }

            @Override
            public void onFailure(String requestTag, Call<?> call, Throwable t) {
                loginView.onLoginFailed(AppDelegate.getContext().getString(R.string.scoop_dialog_no_connection));
            }
        });
    }

    /**
     * Reports to its own pair of reset-password view methods instead of the login ones.
     */
    public void resetPassword(String email) {
        tokenManager.resetPassword(email, new TokenManagerCallback() {
            @Override
            public void onPreExecute() {
                loginView.showLoadingDialog();
            }

            @Override
            public void onResponseSuccess(int statusCode, String requestTag) {
                loginView.onResetPasswordSuccess();
            }

            @Override
            public void onResponseFailure(int statusCode, String requestTag, ApiFailureMessage apiFailureMessage) {
                loginView.onResetPasswordFailed(apiFailureMessage.userMessage);
            }

            @Override
            public void onFailure(String requestTag, Call<?> call, Throwable t) {
                loginView.onResetPasswordFailed(AppDelegate.getContext().getString(R.string.scoop_dialog_no_connection));
            }
        });
    }
}
