/*
 * Fetches the logged-in user's available points through CORService and caches the count in
 * TokenManager before passing each result to an optional handler. syncPoints is the public entry
 * and skips the request entirely when no user is logged in. In that case the handler is never
 * called.
 */
package com.torberio.scoop.manager;

import com.torberio.scoop.cor.ApiCallbackHandler;
import com.torberio.scoop.data.remote.model.payment.SCOOPPointResponse;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.services.CORService;

import retrofit2.Call;

public class PointManager extends BaseManager {

    private static PointManager instance;
    private TokenManager tokenManager;

    private CORService service;

    /**
     * Lazily builds the single instance; synchronized so concurrent first calls cannot create two.
     */
    public static synchronized PointManager getInstance() {
        if (instance == null) {
            instance = new PointManager();
        }
        return instance;
    }

    private PointManager() {
        tokenManager = TokenManager.getInstance();
        service = CORService.getInstance();
    }

    public void syncPoints() {
        syncPoints(null);
    }

    /**
     * A null handler is allowed, as the no-argument overload passes; the cached count is still
     * updated on success.
     */
    public void syncPoints(final ApiCallbackHandler<SCOOPPointResponse> callback) {
        if (tokenManager.isLogin()) {
            requestScoopPoints(callback);
        }
    }

    private void requestScoopPoints(final ApiCallbackHandler<SCOOPPointResponse> callback) {
        service.requestScoopPoints(new ApiCallbackHandler<SCOOPPointResponse>() {
            @Override
            public void onPreExecute() {
                if (callback != null) {
                    callback.onPreExecute();
                }
            }

            @Override
            public void onResponseSuccess(int requestCode, SCOOPPointResponse responseBody) {
                // Saved before the handler runs, so code reacting to success reads the fresh count
                // from TokenManager.
                tokenManager.setUserScoopPoints(responseBody.availablePoints);

                if (callback != null) {
                    callback.onResponseSuccess(requestCode, responseBody);
                }
            }

            // Failures leave the previously cached points untouched.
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
}
