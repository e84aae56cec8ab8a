/*
 * Declares the profile screen: parental-control status and failures, logout, loading dialog,
 * complete or incomplete profile display, and a discovery animation.
 */
package com.torberio.scoop.view;

import android.view.View;
import android.view.animation.Animation;

public interface ProfileView {

    void onRequestParentalResultDidFailWithMessage(String message);
    void showLoadingDialog();
    void hideLoadingDialog();
    void onLogoutSuccess();
    void displayParentalControlStatus(boolean isParentalControlEnabled);
    void displayIncompleteProfile(String message);
    /**
     * Receives every profile field in one call, plus an int for the verification status
     * visibility.
     */
    void displayCompleteProfile(boolean isParentalControlEnabled, int avatarId, String name, String email, String phoneNumber, String birthdate, String gender, boolean isAccountVerified, int verificationStatusVisibility);
    void displayDiscoveryAnimation(View startupView, Animation startupViewAnim);
}
