/*
 * Request methods send calls through CORService with a Handler. On success, the Handler first
 * stores the response and then tells the optional callback under a fixed request type. register
 * and requestDeauthorize chain requests, each starting the next step from the previous step's
 * success. Getters read UserPreferences on the calling thread. Profile and session writes go
 * through runBlocking, so each write has finished before the method returns, while local flags are
 * written with apply().
 */
package com.torberio.scoop.manager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelteno.insider.Insider;
import com.pelteno.insider.InsiderIdentifiers;
import com.torberio.scoop.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.cor.ApiCallbackHandler;
import com.torberio.scoop.data.di.DataModule;
import com.torberio.scoop.data.remote.model.buffet.Buffet;
import com.torberio.scoop.data.remote.model.request.Register;
import com.torberio.scoop.data.utils.preferences.UserPreferences;
import com.torberio.scoop.model.CurrentUserResponse;
import com.torberio.scoop.model.LoginResponse;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.model.util.EmptyContentSuccessResponse;
import com.torberio.scoop.services.CORService;
import com.torberio.scoop.util.Iso8601Converter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import retrofit2.Call;

/**
 * The signed-in user of the older screens: it requests tokens and the profile through CORService and
 * keeps the session in UserPreferences, the store the sign-in flow writes, so both see one user.
 * What UserPreferences has no key for (parental control, buffets, flags) stays in the app's shared
 * preferences.
 */
public class TokenManager {
    /**
     * The private preference file that holds every key below; the session and profile are not
     * stored in it.
     */
    private static final String PREFS_NAME = "com.torberio.scoop";
    private static final String PREF_PARENTAL_CONTROL = "Prefs.User.ParentalControl";
    private static final String PREF_VERIFIED = "Prefs.User.Verified";
    private static final String PREF_DISPLAY_POINTS = "Prefs.User.DisplayPoints";
    private static final String PREF_COUNTRY_CODE = "Prefs.User.CountryCode";
    private static final String PREF_BUFFETS = "Prefs.User.Buffets";
    private static final String PREF_LATEST_TOTAL_ITEMS = "Prefs.User.LatestTotalItems";
    private static final String PREF_REMIND_PHONE_NUMBER = "Prefs.User.RemindPhoneNumber";
    /**
     * The action the logout broadcast carries; only local receivers registered for exactly this
     * string receive it.
     */
    private static final String NOTIFICATION_LOGOUT_FINISHED = "notificationLogoutFinished";

    /**
     * Built lazily by getInstance, which is synchronized so two threads cannot each build one.
     */
    private static TokenManager instance;

    /**
     * Taken once when the singleton is built, and used afterwards for every preference, resource
     * string and broadcast.
     */
    private final Context context;
    private final UserPreferences userPreferences;
    /**
     * One Gson instance, reused to read and write the buffet list.
     */
    private final Gson gson = new Gson();

    public static synchronized TokenManager getInstance() {
        if (instance == null) {
            instance = new TokenManager();
        }
        return instance;
    }

    private TokenManager() {
        context = AppDelegate.getContext();
        userPreferences = DataModule.INSTANCE.provideUserPreferences(context);
    }

    /**
     * Opened on every call rather than held. Android returns its cached instance for the same file
     * name, so reads see earlier apply() writes at once.
     */
    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /* Session */

    public boolean isLogin() {
        return userPreferences.getIsLogin();
    }

    /**
     * Blocks the calling thread until the stored token has been read.
     */
    public String getAccessToken() {
        try {
            return userPreferences.getAccessToken();
        } catch (InterruptedException e) {
            // UserPreferences declares it for its blocking read; it goes on unchecked, as Kotlin callers get it.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The authorization header value; empty while no token is stored.
     */
    public String getAuthorization() {
        // The plain token is checked first. With no token stored, the header is the empty string
        // rather than whatever getAccessTokenWithBearer would build from an empty token.
        return getAccessToken().isEmpty() ? "" : userPreferences.getAccessTokenWithBearer();
    }

    public int getUserId() {
        return userPreferences.getUserId();
    }

    public String getEmail() {
        return userPreferences.getEmail();
    }

    public String getFirstName() {
        return userPreferences.getFirstName();
    }

    public String getLastName() {
        return userPreferences.getLastName();
    }

    public String getPhoneNumber() {
        return userPreferences.getPhoneNumber();
    }

    /**
     * The older screens' birthdate, ISO (yyyy-MM-dd); the store keeps the newer screens' dd-MM-yyyy.
     */
    public String getBirthdate() {
        // String.matches needs the whole value to fit, so only a stored DD-MM-YYYY is turned round
        // to YYYY-MM-DD. An ISO value, an empty string or any other shape is returned unchanged.
        String stored = userPreferences.getBirthdate();
        return stored.matches("\\d{2}-\\d{2}-\\d{4}")
                ? Iso8601Converter.dateStringWithFormatToFormat(stored, "dd-MM-yyyy", "yyyy-MM-dd") : stored;
    }

    /**
     * 1 is male, 2 is female, 0 when unknown.
     */
    public int getGender() {
        try {
            // Trimmed first, so a padded value such as ' 2' still parses. An empty or non-numeric
            // value throws and falls back to 0, while any other integer, such as 3, is returned as
            // parsed.
            return Integer.parseInt(userPreferences.getGender().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Built on getGender, so a padded or non-numeric stored value is handled the same way as
     * there.
     */
    public String getGenderString() {
        switch (getGender()) {
            case 1:
                return context.getString(R.string.scoop_profile_gender_male);
            case 2:
                return context.getString(R.string.scoop_profile_gender_female);
            // 0 and every code other than 1 or 2 show as an empty label.
            default:
                return "";
        }
    }

    public int getUserPoints() {
        try {
            return userPreferences.getMyValuePoint();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Rewrites the whole stored profile with only the points changed; every other field is read
     * back and passed through.
     */
    public void setUserScoopPoints(int points) {
        try {
            // Birthdate and gender are read raw from UserPreferences, not through getBirthdate and
            // getGender, so the stored DD-MM-YYYY form and the gender text go back exactly as they
            // were. Going through those getters would write the ISO date and a parsed number into
            // the store.
            saveProfile(getUserId(), getFirstName(), getLastName(), getPhoneNumber(), points, userPreferences.getBirthdate(),
                    userPreferences.getGender(), userPreferences.getProfileImage(), userPreferences.getUsername(), getEmail());
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean isDisplayUserPoints() {
        // False until saveCurrentUser stores the server's flag, and false again after
        // clearUserInformation.
        return prefs().getBoolean(PREF_DISPLAY_POINTS, false);
    }

    public boolean isVerified() {
        return prefs().getBoolean(PREF_VERIFIED, false);
    }

    /**
     * Written only by saveLogin; empty before the first sign-in and after clearUserInformation.
     */
    public String getCountryCode() {
        return prefs().getString(PREF_COUNTRY_CODE, "");
    }

    public boolean isParentalControlEnabled() {
        // saveCurrentUser stores this as the inverse of allowAgeRestrictedContent, so true means
        // age-restricted items are not allowed.
        return prefs().getBoolean(PREF_PARENTAL_CONTROL, false);
    }

    /**
     * Changes only the local flag; the next saveCurrentUser overwrites it with the server's value.
     */
    public void setUserParentalStatus(boolean isEnabled) {
        prefs().edit().putBoolean(PREF_PARENTAL_CONTROL, isEnabled).apply();
    }

    /**
     * The buffets are kept as a single JSON array string and parsed again on every call.
     */
    public List<Buffet> getAllUserBuffets() {
        // A missing key, as after clearUserInformation, gives a new empty list.
        String json = prefs().getString(PREF_BUFFETS, null);
        if (json == null) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken keeps the List<Buffet> element type at run time, so Gson builds
        // Buffet objects rather than generic maps.
        List<Buffet> buffets = gson.fromJson(json, new TypeToken<List<Buffet>>() { }.getType());
        // Gson yields null for a stored JSON null; that case also becomes an empty list, so this
        // method never returns null.
        return buffets == null ? new ArrayList<>() : buffets;
    }

    public void setUserBuffets(@Nullable List<Buffet> buffets) {
        // A null list is stored as an empty JSON array, so the next read gives an empty list.
        prefs().edit().putString(PREF_BUFFETS, gson.toJson(buffets == null ? new ArrayList<Buffet>() : buffets)).apply();
    }

    public boolean isUserHasBuffetPlan() {
        // Parses the whole stored list just to test whether it is empty.
        return !getAllUserBuffets().isEmpty();
    }

    public int getLatestTotalItems() {
        return prefs().getInt(PREF_LATEST_TOTAL_ITEMS, 0);
    }

    public void saveLatestTotalItems(int totalItems) {
        prefs().edit().putInt(PREF_LATEST_TOTAL_ITEMS, totalItems).apply();
    }

    public boolean isRemindPhoneNumber() {
        // Defaults to true, so the reminder is on until turned off. clearUserInformation removes
        // the key, which turns the reminder back on for the next user.
        return prefs().getBoolean(PREF_REMIND_PHONE_NUMBER, true);
    }

    public void setPhoneNumberReminder(boolean isReminder) {
        prefs().edit().putBoolean(PREF_REMIND_PHONE_NUMBER, isReminder).apply();
    }

    /**
     * Ends the session: the tokens in UserPreferences and the user's own keys here.
     */
    public void clearUserInformation() {
        // The lambda passes the coroutine's continuation straight to the suspending logout, which
        // is how Java code calls it. runBlocking makes the session clearing finish before the
        // local keys are removed.
        runBlocking((scope, continuation) -> userPreferences.logout(continuation));
        // Only the listed keys are removed, and any other key in the file survives. apply()
        // updates memory at once and writes to disk in the background.
        prefs().edit()
                .remove(PREF_PARENTAL_CONTROL)
                .remove(PREF_VERIFIED)
                .remove(PREF_DISPLAY_POINTS)
                .remove(PREF_COUNTRY_CODE)
                .remove(PREF_BUFFETS)
                .remove(PREF_LATEST_TOTAL_ITEMS)
                .remove(PREF_REMIND_PHONE_NUMBER)
                .apply();
    }

    /**
     * Called on a 401: the session is cleared once and every open BaseActivity shows the expiry
     * dialog, which then restarts the app at its launcher screen.
     */
    public void logoutWithSessionExpiredAlert() {
        // Once isLogin() reports false, later calls return here and send no second broadcast.
        if (!isLogin()) {
            return;
        }
        clearUserInformation();
        // The app's launcher intent is sent as the broadcast so a receiver can start it again. If
        // the package has no launcher activity this is null, and a bare intent is sent instead.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent();
        }
        // This replaces the launcher intent's own action, which is what lets the local receivers'
        // filter match it.
        intent.setAction(NOTIFICATION_LOGOUT_FINISHED);
        // Applies when a receiver starts this intent: the activity opens in a fresh task with the
        // old back stack cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Delivered only within this process, to receivers registered with LocalBroadcastManager.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Refreshes what the server holds for this device and user: the device id, then the profile,
     * buffets and points of a signed-in user.
     */
    public void startSyncing() {
        // Runs for signed-out users too; the three steps below need a session.
        UniqueDeviceManager.getInstance().startSyncing();
        if (isLogin()) {
            // With a null callback, this stores the profile on success and reports nothing,
            // whether it succeeds or fails.
            requestCurrentUser(null);
            new BuffetManager().syncBuffets(null);
            PointManager.getInstance().syncPoints();
        }
    }

    public void unregisterFirebaseToken() {
        // The token is fetched asynchronously and unregistered only on success. No failure
        // listener is added, so a failed fetch goes unreported.
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(token -> CORService.getInstance().unregisterFirebaseToken(token));
    }

    public void setUserInsider() {
        // The name is the first and last name joined by one space, so an empty last name leaves a
        // trailing space. The locale given is the device's country code, every opt-in is set to
        // true, and the user is identified by email and by the user id as text.
        Insider.Instance.getCurrentUser()
                .setName(getFirstName() + " " + getLastName())
                .setLocale(Locale.getDefault().getCountry())
                .setEmailOptin(true)
                .setPushOptin(true)
                .setSMSOptin(true)
                .setWhatsappOptin(true)
                .login(new InsiderIdentifiers().addEmail(getEmail()).addUserID(String.valueOf(getUserId())));
    }

    public void logoutInsider() {
        Insider.Instance.getCurrentUser().logout();
    }

    /* Requests */

    public void requestToken(String email, String password, @Nullable TokenManagerCallback callback) {
        // Handler runs saveLogin before the callback hears TOKEN success, so the callback can
        // already read the new session from this class.
        CORService.getInstance().requestToken(email, password,
                new Handler<LoginResponse>(TokenManagerRequestType.TOKEN, callback) {
                    @Override
                    void onSuccess(LoginResponse response) {
                        saveLogin(response);
                    }
                });
    }

    /**
     * Stores the session the same way as requestToken, but reports under FACEBOOK_LOGIN.
     */
    public void requestFacebookToken(String accessToken, @Nullable TokenManagerCallback callback) {
        CORService.getInstance().requestFacebookToken(accessToken,
                new Handler<LoginResponse>(TokenManagerRequestType.FACEBOOK_LOGIN, callback) {
                    @Override
                    void onSuccess(LoginResponse response) {
                        saveLogin(response);
                    }
                });
    }

    /**
     * Signs the account out of every device, then signs it in here.
     */
    public void requestDeauthorize(final String email, final String password, @Nullable final TokenManagerCallback callback) {
        CORService.getInstance().requestDeauthorize(email, password,
                new Handler<EmptyContentSuccessResponse>(TokenManagerRequestType.DEAUTHORIZE_TOKEN, callback) {
                    // Overriding onResponseSuccess bypasses Handler's report, so the callback
                    // never hears DEAUTHORIZE_TOKEN succeed. It hears the TOKEN result of the
                    // sign-in instead, and gets onPreExecute twice, once for each request.
                    @Override
                    public void onResponseSuccess(int responseCode, EmptyContentSuccessResponse response) {
                        requestToken(email, password, callback);
                    }
                });
    }

    /**
     * Creates the account, signs it in and loads its profile; the callback hears the step that
     * failed, or USER_PROFILE once all three succeeded.
     */
    public void register(final Register register, @Nullable final TokenManagerCallback callback) {
        CORService.getInstance().register(register,
                new Handler<CurrentUserResponse>(TokenManagerRequestType.REGISTER_ACCOUNT, callback) {
                    // As with deauthorize, REGISTER_ACCOUNT success is not reported and the
                    // registration response is not stored; requestCurrentUser later reads the
                    // account fresh.
                    @Override
                    public void onResponseSuccess(int responseCode, CurrentUserResponse response) {
                        // The sign-in runs under ChainCallback, so its start and success are kept
                        // from the callback and only its failures reach it, under TOKEN. The
                        // callback therefore sees onPreExecute from the register and profile steps
                        // only.
                        requestToken(register.getEmail(), register.getPassword(), new ChainCallback(callback) {
                            @Override
                            public void onResponseSuccess(int statusCode, String requestType) {
                                // The profile step uses the outer callback directly, so its
                                // USER_PROFILE result ends the chain.
                                requestCurrentUser(callback);
                            }
                        });
                    }
                });
    }

    public void resetPassword(String email, @Nullable TokenManagerCallback callback) {
        // Nothing is stored locally; the callback hears FORGOT_PASSWORD.
        CORService.getInstance().resetPassword(email, new Handler<>(TokenManagerRequestType.FORGOT_PASSWORD, callback));
    }

    public void changePassword(String oldPassword, String newPassword, @Nullable TokenManagerCallback callback) {
        // The stored session and profile are left as they are.
        CORService.getInstance().changePassword(oldPassword, newPassword, new Handler<>(TokenManagerRequestType.CHANGE_PASSWORD, callback));
    }

    public void requestResendEmailVerification(@Nullable TokenManagerCallback callback) {
        // Uses the email in the store, so the message goes to the last saved profile's or
        // sign-in's address.
        CORService.getInstance().requestVerificationEmail(getEmail(), new Handler<>(TokenManagerRequestType.VERIFICATION_EMAIL, callback));
    }

    public void updateProfile(String firstName, String lastName, String genderCode, String phoneNumber, String birthdate,
                              @Nullable TokenManagerCallback callback) {
        // On success it stores the user the server returns, not the values passed in.
        CORService.getInstance().updateProfile(firstName, lastName, genderCode, birthdate, phoneNumber,
                new Handler<CurrentUserResponse>(TokenManagerRequestType.UPDATE_PROFILE, callback) {
                    @Override
                    void onSuccess(CurrentUserResponse response) {
                        saveCurrentUser(response);
                    }
                });
    }

    /**
     * startSyncing and register also use this to refresh the stored profile.
     */
    public void requestCurrentUser(@Nullable TokenManagerCallback callback) {
        CORService.getInstance().requestCurrentUser(
                new Handler<CurrentUserResponse>(TokenManagerRequestType.USER_PROFILE, callback) {
                    @Override
                    void onSuccess(CurrentUserResponse response) {
                        saveCurrentUser(response);
                    }
                });
    }

    /* Storage */

    private void saveLogin(LoginResponse response) {
        // A null response stores nothing, yet Handler still tells the callback the sign-in
        // succeeded.
        if (response == null) {
            return;
        }
        final String email = orEmpty(response.getEmail());
        final String firstName = orEmpty(response.getFirstName());
        final String token = orEmpty(response.getToken());
        final int userId = response.getId();
        // Blocks until the session is written: the login flag as true, the token, an empty string
        // in the next position, then the email, id and names from the response.
        runBlocking((scope, continuation) ->
                userPreferences.saveUserLogin(true, token, "", email, userId, firstName, orEmpty(response.getLastName()), continuation));
        // The profile is then rewritten with the new id, names and email, while phone, points,
        // birthdate, gender and image keep their stored values. The email fills both the username
        // and the email positions.
        saveProfile(userId, firstName, orEmpty(response.getLastName()), getPhoneNumber(), getUserPoints(), userPreferences.getBirthdate(),
                userPreferences.getGender(), userPreferences.getProfileImage(), email, email);
        // Only verified and country code go to the local file here; display points and parental
        // control are left to saveCurrentUser.
        prefs().edit()
                .putBoolean(PREF_VERIFIED, response.isVerified())
                .putString(PREF_COUNTRY_CODE, orEmpty(response.getCountryCode()))
                .apply();
    }

    private void saveCurrentUser(CurrentUserResponse user) {
        if (user == null) {
            return;
        }
        // A missing profile stores an empty birthdate.
        String birthdate = user.profile == null ? "" : orEmpty(user.profile.birthdate);
        // The .* lets a value that starts with an ISO date and has more text after it still match.
        // A match is given to the converter with the pattern yyyy-MM-dd and stored as dd-MM-yyyy,
        // which getBirthdate turns back.
        if (birthdate.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            birthdate = Iso8601Converter.dateStringWithFormatToFormat(birthdate, "yyyy-MM-dd", "dd-MM-yyyy");
        }
        // A missing profile or picture stores empty strings rather than keeping the old values.
        String gender = user.profile == null ? "" : orEmpty(user.profile.gender);
        String image = user.profilePic == null ? "" : orEmpty(user.profilePic.href);
        // The server's totalPoint replaces the stored points.
        saveProfile(user.id, orEmpty(user.firstName), orEmpty(user.lastName), orEmpty(user.phoneNumber), user.totalPoint,
                birthdate, gender, image, orEmpty(user.username), orEmpty(user.email));
        // Unlike saveLogin, this does not touch the country code.
        prefs().edit()
                .putBoolean(PREF_VERIFIED, user.isVerified)
                .putBoolean(PREF_DISPLAY_POINTS, user.isDisplayPoint)
                .putBoolean(PREF_PARENTAL_CONTROL, !user.allowAgeRestrictedContent)
                .apply();
    }

    private void saveProfile(final int userId, final String firstName, final String lastName, final String phoneNumber,
                             final int points, final String birthdate, final String gender, final String profileImage,
                             final String username, final String email) {
        // Blocks the calling thread until UserPreferences has written all ten fields.
        runBlocking((scope, continuation) -> userPreferences.saveUserProfile(userId, firstName, lastName, phoneNumber,
                points, birthdate, gender, profileImage, username, email, continuation));
    }

    private static String orEmpty(@Nullable String value) {
        return value == null ? "" : value;
    }

    /**
     * Runs a suspending UserPreferences call to completion on the current thread, with no
     * dispatcher of its own.
     */
    private static void runBlocking(Function2<CoroutineScope, Continuation<? super Unit>, Object> block) {
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            // The interrupt is not rethrown: the flag is restored and the caller carries on,
            // possibly with the write unfinished. The getters, by contrast, wrap it in an
            // IllegalStateException.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Hands a CORService result on to a TokenManagerCallback under one request type; a null
     * callback hears nothing.
     */
    private static class Handler<T> implements ApiCallbackHandler<T> {
        /**
         * Sent with every callback event, so one callback can tell apart the requests that share
         * it.
         */
        private final String requestType;
        @Nullable
        private final TokenManagerCallback callback;

        Handler(String requestType, @Nullable TokenManagerCallback callback) {
            this.requestType = requestType;
            this.callback = callback;
        }

        /**
         * A hook for storing the response. It runs before the callback hears success and does
         * nothing unless overridden.
         */
        void onSuccess(T response) {
        }

        @Override
        public void onPreExecute() {
            if (callback != null) {
                callback.onPreExecute();
            }
        }

        @Override
        public void onResponseSuccess(int responseCode, T response) {
            onSuccess(response);
            if (callback != null) {
                callback.onResponseSuccess(responseCode, requestType);
            }
        }

        @Override
        public void onResponseFailure(int responseCode, ApiFailureMessage errorMessage) {
            if (callback != null) {
                // A null error body becomes an empty ApiFailureMessage, so the callback never gets
                // null here.
                callback.onResponseFailure(responseCode, requestType,
                        errorMessage == null ? new ApiFailureMessage() : errorMessage);
            }
        }

        @Override
        public void onFailure(Call<?> call, Throwable error) {
            if (callback != null) {
                // Failures with no HTTP response go to the callback's onFailure under the same
                // request type.
                callback.onFailure(requestType, call, error);
            }
        }
    }

    /**
     * Passes a step's failures on to the outer callback; its success starts the next step.
     */
    private abstract static class ChainCallback implements TokenManagerCallback {
        /**
         * The callback for the whole chain; a null callback makes the chained step silent.
         */
        @Nullable
        private final TokenManagerCallback callback;

        ChainCallback(@Nullable TokenManagerCallback callback) {
            this.callback = callback;
        }

        /**
         * The chained step's start is not reported, because the outer callback already heard
         * onPreExecute from the step before.
         */
        @Override
        public void onPreExecute() {
        }

        @Override
        public void onResponseFailure(int statusCode, String requestType, ApiFailureMessage errorBody) {
            if (callback != null) {
                callback.onResponseFailure(statusCode, requestType, errorBody);
            }
        }

        @Override
        public void onFailure(String requestType, Call<?> call, Throwable error) {
            if (callback != null) {
                callback.onFailure(requestType, call, error);
            }
        }
    }
}
