/*
 * Keeps the locally saved parental-control flag in step with the server through a lazily created
 * singleton. Each request goes through CORService with a wrapping ApiCallbackHandler. On success
 * that handler saves the negation of allowAgeRestrictedContent in TokenManager, then forwards
 * every event to the caller's handler. Changing the setting takes two calls in order:
 * requestVerifyPassword checks the password first, and only on success calls
 * updateUserParentalStatus with the same handler.
 */
package com.torberio.scoop.manager;

import com.torberio.scoop.cor.ApiCallbackHandler;
import com.torberio.scoop.model.CurrentUserResponse;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.model.util.EmptyContentSuccessResponse;
import com.torberio.scoop.services.CORService;

import retrofit2.Call;

public class ParentalControlManager {
    /**
     * Created on the first getInstance call; the synchronized getter keeps two threads from each
     * building one.
     */
    private static ParentalControlManager mInstance;

    private TokenManager tokenManager;
    private CORService corService;

    public static synchronized ParentalControlManager getInstance() {
        if (mInstance == null) {
            mInstance = new ParentalControlManager();
        }
        return mInstance;
    }

    /**
     * Private so getInstance is the only way in; both service singletons are looked up once here
     * and reused by every request.
     */
    private ParentalControlManager() {
        tokenManager = TokenManager.getInstance();
        corService = CORService.getInstance();
    }

    public void requestUserParentalStatus() {
        requestUserParentalStatus(null);
    }

    /**
     * Does nothing, and calls no handler method, when TokenManager reports no login. The handler
     * may be null here, since every forward below is guarded.
     */
    public void requestUserParentalStatus(final ApiCallbackHandler<CurrentUserResponse> callback) {
        if (!tokenManager.isLogin()) {
            return;
        }

        corService.requestCurrentUser(new ApiCallbackHandler<CurrentUserResponse>() {

            @Override
            public void onPreExecute() {
                if (callback != null) {
                    callback.onPreExecute();
                }
            }

            // The saved flag is true when age-restricted content is not allowed, e.g.
            // allowAgeRestrictedContent false is stored as true. It is saved before the handler
            // runs, so the handler already sees the new value.
            @Override
            public void onResponseSuccess(int requestCode, CurrentUserResponse responseBody) {

                /** save user parental status */
                tokenManager.setUserParentalStatus(!responseBody.allowAgeRestrictedContent);

                if (callback != null) {
                    callback.onResponseSuccess(requestCode, responseBody);
                }
            }

            @Override
            public void onResponseFailure(int requestCode, ApiFailureMessage errorMessage) {
                if (callback != null) {
                    callback.onResponseFailure(requestCode, errorMessage);
                }
            }

            @Override
            public void onFailure(Call<?> call, Throwable error) {
                if (callback != null) {
                    callback.onFailure(call, error);
                }
            }
        });
    }

    /**
     * The handler is called without null checks here and in updateUserParentalStatus, so callers
     * must pass one. newPassword goes only to the verify call. isEnabled is applied only after
     * verification succeeds, so a verify failure ends the chain without changing the setting.
     */
    public void requestVerifyPassword(String password, String newPassword, boolean isEnabled, final ApiCallbackHandler<CurrentUserResponse> callback) {
        corService.requestVerifyPassword(password, newPassword, new ApiCallbackHandler<EmptyContentSuccessResponse>() {
            @Override
            public void onPreExecute() {
                callback.onPreExecute();
            }

            @Override
            public void onResponseSuccess(int requestCode, EmptyContentSuccessResponse responseBody) {
                // Passing the same handler on means the caller gets one onPreExecute from the
                // verify step and its final success or failure from the update step.
                updateUserParentalStatus(isEnabled, callback);
            }

            @Override
            public void onResponseFailure(int requestCode, ApiFailureMessage errorMessage) {
                callback.onResponseFailure(requestCode, errorMessage);
            }

            @Override
            public void onFailure(Call<?> call, Throwable error) {
                callback.onFailure(call, error);
            }
        });
    }

    public void updateUserParentalStatus(boolean isEnabled, final ApiCallbackHandler<CurrentUserResponse> callback) {
        corService.updateUserParentalStatus(isEnabled, new ApiCallbackHandler<CurrentUserResponse>() {

            // Empty, so when chained from requestVerifyPassword the caller's onPreExecute fires
            // only once; a direct caller of this method gets no onPreExecute at all.
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onResponseSuccess(int requestCode, CurrentUserResponse responseBody) {
                /** save user parental status */
                tokenManager.setUserParentalStatus(!responseBody.allowAgeRestrictedContent);

                callback.onResponseSuccess(requestCode, responseBody);
            }

            @Override
            public void onResponseFailure(int requestCode, ApiFailureMessage errorMessage) {
                callback.onResponseFailure(requestCode, errorMessage);
            }

            @Override
            public void onFailure(Call<?> call, Throwable error) {
                callback.onFailure(call, error);
            }
        });
    }
}
