package com.torberio.scoop.cor;

import com.torberio.scoop.model.util.NewApiFailureMessage;

import retrofit2.Call;

/**
 * Receives the outcome of a request to the newer payment validation API, whose failures come as
 * NewApiFailureMessage.
 */
public abstract class NewApiCallbackHandler<T> {
    public abstract void onPreExecute();

    public abstract void onResponseSuccess(int responseCode, T response);

    public abstract void onResponseFailure(int responseCode, NewApiFailureMessage errorMessage);

    public abstract void onFailure(Call<?> call, Throwable error);
}
