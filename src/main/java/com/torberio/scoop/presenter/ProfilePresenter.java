/*
 * Builds the user profile screen from values held by TokenManager and handles the profile actions:
 * parental control toggle, email verification resend, buffet sync and logout. Network work goes
 * through the managers with anonymous callbacks, and each callback drives ProfileView: it shows
 * and hides the loading dialog, redraws the profile or shows failure messages. The presenter keeps
 * no state of its own apart from the injected managers and view. Every displayed value is read
 * back from TokenManager at the moment it is drawn, so the screen shows whatever the manager holds
 * when each callback runs.
 */
package com.torberio.scoop.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torberio.scoop.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.cor.ApiCallbackHandler;
import com.torberio.scoop.manager.BuffetManager;
import com.torberio.scoop.manager.ParentalControlManager;
import com.torberio.scoop.manager.TokenManager;
import com.torberio.scoop.manager.TokenManagerCallback;
import com.torberio.scoop.model.CurrentUserResponse;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.util.Iso8601Converter;
import com.torberio.scoop.view.ProfileView;

import retrofit2.Call;

public class ProfilePresenter {
    private TokenManager tokenManager;
    private BuffetManager buffetManager;
    private ParentalControlManager parentalControlManager;
    private ProfileView profileView;

    public ProfilePresenter(TokenManager tokenManager, BuffetManager buffetManager, ParentalControlManager parentalControlManager, ProfileView profileView) {
        this.tokenManager = tokenManager;
        this.buffetManager = buffetManager;
        this.parentalControlManager = parentalControlManager;
        this.profileView = profileView;
    }

    /**
     * The profile is drawn twice. It is drawn in onPreExecute from the values already stored, so
     * the screen is filled before the network answers. It is drawn again on success, reading
     * TokenManager afresh. Both failure callbacks leave the screen as the first draw left it.
     */
    public void requestCurrentUser() {
        tokenManager.requestCurrentUser(new TokenManagerCallback() {
            @Override
            public void onPreExecute() {
                setupUserProfile();
            }

            @Override
            public void onResponseSuccess(int statusCode, String message) {
                setupUserProfile();
            }

            @Override
            public void onResponseFailure(int statusCode, String message, ApiFailureMessage apiMessage) {

            }

            @Override
            public void onFailure(String message, Call<?> call, Throwable t) {

            }
        });
    }

    public void resendEmailVerification() {
        tokenManager.requestResendEmailVerification(null);
    }

    /**
     * The value sent is the inverse of the current flag, so each call asks the server to flip
     * parental control. For example, if it is enabled now, false is sent. The password is checked
     * by the same request.
     */
    public void updateParentalControl(String userPassword) {
        final String email = tokenManager.getEmail();
        final boolean isParentalControlEnabled = !tokenManager.isParentalControlEnabled();
        parentalControlManager.requestVerifyPassword(email, userPassword, isParentalControlEnabled, new ApiCallbackHandler<CurrentUserResponse>() {
            @Override
            public void onPreExecute() {
                profileView.showLoadingDialog();
            }

            @Override
            public void onResponseSuccess(int statusCode, CurrentUserResponse body) {
                // The status shown is read again from TokenManager, not from the response body, so
                // it reflects whatever the manager holds once the call completes.
                profileView.displayParentalControlStatus(tokenManager.isParentalControlEnabled());
                profileView.hideLoadingDialog();
            }

            @Override
            public void onResponseFailure(int statusCode, ApiFailureMessage apiMessage) {
                profileView.hideLoadingDialog();
                // Server-side failures show the message text carried in the API failure. Transport
                // failures below use the generic no-connection string instead.
                profileView.onRequestParentalResultDidFailWithMessage(apiMessage.userMessage);
            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {
                profileView.hideLoadingDialog();
                profileView.onRequestParentalResultDidFailWithMessage(AppDelegate.getContext()
                        .getString(R.string.scoop_general_no_connection));
            }
        });
    }

    private void setupUserProfile() {
        profileView.displayParentalControlStatus(tokenManager.isParentalControlEnabled());
        // The first name "-" marks a user with no name, and the email is shown in its place.
        // Otherwise first and last name are joined with a space, as in "Ana" and "Lee" giving "Ana
        // Lee".
        String fullName = tokenManager.getFirstName().equals("-") ? tokenManager.getEmail() :
                String.format("%s %s", tokenManager.getFirstName(), tokenManager.getLastName());
        if (isProfileDataComplete()) {
            final String gender = tokenManager.getGenderString();
            // The stored birthdate is reformatted to day, short month and year, giving a form like
            // "05 Mar 1990".
            final String birthdate = Iso8601Converter.jodaDateStringFromStringWithFormat(tokenManager.getBirthdate(), "dd MMM yyyy");
            // Gender code 2 selects the woman icon. Any other code, including unset values, falls
            // back to the man icon.
            int gravatarRes = tokenManager.getGender() == 2 ? R.drawable.ic_user_woman : R.drawable.ic_user_man;
            profileView.displayCompleteProfile(tokenManager.isVerified(), gravatarRes, fullName, tokenManager.getEmail(), gender, birthdate, tokenManager.getPhoneNumber(), tokenManager.isDisplayUserPoints(), tokenManager.getUserPoints());
        } else {
            profileView.displayIncompleteProfile(fullName);
        }
    }

    public boolean isUserVerified() {
        return tokenManager.isVerified();
    }

    /**
     * Profile data counts as complete only when all three hold: a real first name (not "-"), a
     * non-empty gender string and a non-empty birthdate. Each getter is dereferenced directly, so
     * this expects non-null strings.
     */
    boolean isProfileDataComplete() {
        return !tokenManager.getFirstName().equals("-") && !tokenManager.getGenderString().isEmpty() && !tokenManager.getBirthdate().isEmpty();
    }

    public void setupIncompleteProfileHighlight(ConstraintLayout headerLayout) {
        final Context context = AppDelegate.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false, so the ripple is not added to the header here.
        // ProfileView decides where it goes.
        View rippleView = inflater.inflate(R.layout.layout_ripple, headerLayout, false);
        View ripple = rippleView.findViewById(R.id.view_ripple);
        // The cast requires the ripple's parent in layout_ripple to be a RelativeLayout. The
        // height copied from the header is 0 if the header has not been laid out yet, so call this
        // after layout.
        final RelativeLayout.LayoutParams rippleParams = (RelativeLayout.LayoutParams) ripple.getLayoutParams();
        rippleParams.height = headerLayout.getHeight();
        ripple.setLayoutParams(rippleParams);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.ripple);
        profileView.displayDiscoveryAnimation(rippleView, animation);
    }

    public void requestSyncBuffet() {
        buffetManager.syncBuffets(null);
    }

    /**
     * The three TokenManager calls run in this order, and the view is told of the logout only
     * after all of them return.
     */
    public void logout() {
        tokenManager.unregisterFirebaseToken();
        tokenManager.clearUserInformation();
        tokenManager.logoutInsider();
        profileView.onLogoutSuccess();
    }
}
