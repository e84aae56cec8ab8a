/*
 * Lets TokenManager callers follow a request's lifecycle, with each event tagged by a request type
 * string such as those in TokenManagerRequestType.
 */
package com.torberio.scoop.manager;

import com.torberio.scoop.model.util.ApiFailureMessage;

import retrofit2.Call;

public interface TokenManagerCallback {
    void onPreExecute();

    void onResponseSuccess(int statusCode, String requestType);

    void onResponseFailure(int statusCode, String requestType, ApiFailureMessage errorBody);

    void onFailure(String requestType, Call<?> call, Throwable error);
}
