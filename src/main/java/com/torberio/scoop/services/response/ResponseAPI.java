/*
 * Callback contract for a finished Retrofit call: one method takes the HTTP response, the other a
 * transport error.
 */
package com.torberio.scoop.services.response;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("WeakerAccess")
public interface ResponseAPI {
  public void onResponseSuccess(Call<?> call, Response<ResponseBody> response);
  public void onResponseFail(Call<?> call, Throwable t);
}
