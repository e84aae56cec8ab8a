/*
 * Adapts raw Retrofit results to an ApiCallbackHandler. A 200 body is parsed with Gson into clazz
 * and passed to onResponseSuccess. An error body is parsed into an ApiFailureMessage and passed to
 * onResponseFailure. Transport errors are forwarded to onFailure. A cancelled call produces no
 * callback. ResponseHandlerWrapperCreated overrides the success path for 201 responses.
 */
package com.torberio.scoop.services.response;

import com.torberio.scoop.cor.ApiCallbackHandler;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.services.AFHTTPStatusCode;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("WeakerAccess")
public class ResponseHandlerWrapper implements ResponseAPI {
    /* * Variable */
    private ApiCallbackHandler callback;
    /**
     * The raw Class is the target type Gson uses for successful bodies.
     */
    private Class clazz;

    /* * Contructor */
    public ResponseHandlerWrapper(ApiCallbackHandler callback, Class clazz) {
        this.callback = callback;
        this.clazz = clazz;
    }

    /* * Getter */
    public ApiCallbackHandler getCallback() {
        return callback;
    }

    public Class getClazz() {
        return clazz;
    }

    /* * ResponseAPI Impl */
    @Override
    public void onResponseSuccess(
            Call<?> call, Response<ResponseBody> response
    ) {
        /* Check isCancelled */
        if (call.isCanceled())
            return;

        int statusCode = response.code();

        if (response.isSuccessful()) {
            // Only 200 proceeds; any other 2xx, such as 201 or 204, returns with no callback at
            // all.
            try {
                /* Check Server Respond */
                if (statusCode != AFHTTPStatusCode.OK.getValue())
                    return;

                /* Parse Object */
                String responseRaw = response.body().string();
                Gson gson = new Gson();
                // clazz must match the JSON shape. A read or parse error is printed and
                // reported as a failure with a null message.
                Object object = gson.fromJson(responseRaw, this.getClazz());

                this.getCallback().onResponseSuccess(statusCode, object);
            } catch (Exception e) {
                e.printStackTrace();
                this.getCallback().onResponseFailure(statusCode, null);
            }
        } else {
            try {
                // An empty error body reports failure with a null message; a non-empty one is
                // parsed as ApiFailureMessage.
                String errorMessage = response.errorBody().string();

                if (errorMessage != null && !errorMessage.isEmpty()) {
                    /* Mapping */
                    Gson gson = new Gson();
                    ApiFailureMessage objectFromJSON = gson.fromJson(errorMessage, ApiFailureMessage.class);
                    this.getCallback().onResponseFailure(statusCode, objectFromJSON);
                }
                else {
                    this.getCallback().onResponseFailure(statusCode, null);
                }
            } catch (Exception e) {
                e.printStackTrace();

                // When the error body cannot be read or parsed, the callback still gets a message,
                // fixed to this text.
                ApiFailureMessage objectFromJSON = new ApiFailureMessage();
                objectFromJSON.userMessage = "Fail parse error message";

                this.getCallback().onResponseFailure(statusCode, objectFromJSON);
            }
        }
    }

    @Override
    public void onResponseFail(Call<?> call, Throwable t) {
        /* Check isCancelled */
        if (call.isCanceled()) {
            return;
        }

        // Called when no HTTP response arrived.
        this.getCallback().onFailure(call, t);
    }
}
