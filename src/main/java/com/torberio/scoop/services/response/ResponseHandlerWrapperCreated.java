/*
 * Variant of ResponseHandlerWrapper that accepts only 201 as success. A read or parse error on a
 * 201 body becomes a failure with the message "Fail parse response". Any other 2xx returns with no
 * callback. The error-body path matches the parent.
 */
package com.torberio.scoop.services.response;

import com.torberio.scoop.cor.ApiCallbackHandler;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.services.AFHTTPStatusCode;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ResponseHandlerWrapperCreated extends ResponseHandlerWrapper {
  /* * Constructor */
  public ResponseHandlerWrapperCreated(ApiCallbackHandler callback, Class clazz) {
    super(callback, clazz);
  }

  /* * Override */
  @Override
  public void onResponseSuccess(Call<?> call, Response<ResponseBody> response) {
    /* Check isCancelled */
    if (call.isCanceled())
      return;

    int statusCode = response.code();

    if (response.isSuccessful()) {
      // Declared outside the try so that the success callback below runs only after parsing has
      // finished.
      Object object;
      try {
        /* Check Server Respond */
        if (statusCode != AFHTTPStatusCode.Created.getValue())
          return;

        /* Parse Object */
        String responseRaw = response.body().string();
        Gson gson = new Gson();
        // clazz must match the JSON shape. A read or parse error is printed and reported as a failure.
        object = gson.fromJson(responseRaw, this.getClazz());
      } catch (Exception e) {
        e.printStackTrace();

        ApiFailureMessage objectFromJSON = new ApiFailureMessage();
        objectFromJSON.userMessage = "Fail parse response";

        this.getCallback().onResponseFailure(statusCode, objectFromJSON);
        // Returning here keeps the success callback from also firing after a parse failure.
        return;
      }

      // Unlike the parent, this call sits outside the try, so an exception thrown by the callback
      // propagates instead of being reported as a failure.
      this.getCallback().onResponseSuccess(statusCode, object);
    } else {
      try {
        String errorMessage = response.errorBody().string();

        if (errorMessage != null && !errorMessage.isEmpty()) {
          /* Mapping */
          Gson gson = new Gson();
          ApiFailureMessage objectFromJSON = gson.fromJson(errorMessage, ApiFailureMessage.class);
          this.getCallback().onResponseFailure(statusCode, objectFromJSON);
        }
        else {
          // An empty error body reports failure with a null message.
          this.getCallback().onResponseFailure(statusCode, null);
        }
      } catch (Exception e) {
        e.printStackTrace();

        ApiFailureMessage objectFromJSON = new ApiFailureMessage();
        // A read or parse failure of the error body yields this fixed message instead of a null.
        objectFromJSON.userMessage = "Fail parse error message";

        this.getCallback().onResponseFailure(statusCode, objectFromJSON);
      }
    }
  }

}
