/*
 * Posts analytics log JSON to the "api/analytics" endpoint through a lazily created singleton
 * built on BaseService's Retrofit instance. requestSendAnalyticLog calls onPreExecute
 * synchronously, then enqueues the POST. Results come back through the ApiCallbackHandler. Status
 * 200 or 201 reports success with null content. Other HTTP results report failure with an
 * ApiFailureMessage, and transport errors go to onFailure. A cancelled call reports nothing.
 */
package com.torberio.scoop.services;

import com.torberio.scoop.cor.ApiCallbackHandler;
import com.torberio.scoop.data.di.ApiSettings;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.model.util.EmptyContentSuccessResponse;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

@SuppressWarnings({"WeakerAccess", "UnusedReturnValue", "unused"})
public class AnalyticService extends BaseService {

    /* SINGLETON */
    private static AnalyticService ourInstance;
    // Synchronized so that two threads calling this at the same time on first use still get one
    // instance.
    public synchronized static AnalyticService getInstance() {
        if (ourInstance == null)
            ourInstance = new AnalyticService();

        return ourInstance;
    }
    // The BaseService constructor runs first and builds retrofit, so the service field initializer
    // that calls retrofit.create sees a built instance.
    private AnalyticService() { }

    /* Local Service */
    private APIService service = retrofit.create(APIService.class);
    private interface APIService {

        /* * Create Analytic Log */
        @POST("api/analytics")
        Call<ResponseBody> createAnalyticLogs(
                @Body RequestBody body
        );
    }

    /* PUBlIC METHOD */
    @Override
    public String getBaseUrl() {
        // BaseService's constructor calls this while building retrofit, before this class's fields
        // are set, so it must rely only on the static ApiSettings value.
        return ApiSettings.getBaseUrl();
    }

    /* * Create Analytic log */
    public void requestSendAnalyticLog(
            final String jsonStringFormat, final ApiCallbackHandler<EmptyContentSuccessResponse> callback
    ) {
        /* Callback: onPreExecute */
        callback.onPreExecute();

        /* Make Body */
        RequestBody body = RequestBody.create(
                MediaType.parse(kHeaderValueContentTypeJSON), jsonStringFormat
        );

        /* Make API Request */
        service.createAnalyticLogs(body).enqueue(new Callback<ResponseBody>() {
            @SuppressWarnings("EmptyCatchBlock")
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                /* Check isCancelled */
                if (call.isCanceled())
                    return;

                /* Parsing server respond to JSON Dictionary */
                int statusCode = response.code();

                if (response.isSuccessful()) {
                    try {
                        /* Check Server Respond */
                        if (statusCode != AFHTTPStatusCode.OK.getValue()
                                && statusCode != AFHTTPStatusCode.Created.getValue()) {
                            // isSuccessful covers all 2xx codes, but only 200 and 201 continue.
                            // Any other 2xx, such as 204, is reported through the failure callback.
                            callback.onResponseFailure(statusCode, new ApiFailureMessage(response));
                            return;
                        }

                        // The endpoint's body is never read, so success carries null content.
                        callback.onResponseSuccess(statusCode, null);
                    } catch (Exception e) {
                        // The try also covers the callback calls, so an exception thrown by the
                        // callback is printed and swallowed with no further notification.
                        e.printStackTrace();
                    }
                } else
                    /* Generate error message from serve */
                    callback.onResponseFailure(
                            statusCode, generateApiFailureMessage(response)
                    );
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                /* Check isCancelled */
                if (call.isCanceled())
                    return;

                // Reached when no HTTP response arrived, for example on a timeout or connection
                // error.
                callback.onFailure(call, t);
            }
        });
    }

    /* PRIVATE METHOD */

    /* Mapped ApiFaule message */
    private ApiFailureMessage generateApiFailureMessage(
            Response<ResponseBody> input
    ) {
        // Built from the raw response and kept as the result if the error body cannot be read or
        // parsed.
        @SuppressWarnings("UnnecessaryLocalVariable") ApiFailureMessage object = new ApiFailureMessage(input);

        try {
            /* Parse ApiFailureMessage */
            String json = input.errorBody().string();

            /* Mapping */
            Gson gson = new Gson();
            // Gson returns null for an empty body; in that case the response-based message is used
            // instead.
            ApiFailureMessage objectFromJSON = gson.fromJson(json, ApiFailureMessage.class);
            if (objectFromJSON == null)
                object = new ApiFailureMessage(input);
            else
                object = objectFromJSON;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
