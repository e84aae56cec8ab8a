package com.torberio.scoop.cor;

import com.torberio.scoop.model.util.ApiFailureMessage;

import retrofit2.Call;

/**
 * Receives the outcome of one CORService request: onPreExecute before it is sent, then either a
 * parsed body, the server's failure message (null when the error body is empty), or the transport
 * failure.
 */
public interface ApiCallbackHandler<T> {
    void onPreExecute();

    void onResponseSuccess(int responseCode, T response);

    void onResponseFailure(int responseCode, ApiFailureMessage errorMessage);

    void onFailure(Call<?> call, Throwable error);
}
