/*
 * Checked exception that tags each failure with an AppCardsExceptionCode. fromException maps
 * caught exceptions to a code and message and keeps the original as the cause. IOException becomes
 * NETWORK_ERROR. HttpResponseException becomes SERVER_ERROR or PARSE_ERROR depending on its status
 * and cause. Anything else becomes UNKNOWN.
 */
package com.pelteno.insider;

import java.io.IOException;

import org.json.JSONException;

public final class AppCardsException extends Exception {

  public enum AppCardsExceptionCode {
    SDK_NOT_INITIALIZED,
    INVALID_PARAMETER,
    NETWORK_ERROR,
    SERVER_ERROR,
    PARSE_ERROR,
    UNKNOWN
  }

  private final AppCardsExceptionCode code;

  public AppCardsException(AppCardsExceptionCode code, String message) {
    super(message);
    this.code = code;
  }

  public AppCardsException(AppCardsExceptionCode code, String message, Throwable cause) {
    super(message, cause);
    this.code = code;
  }

  public AppCardsExceptionCode getCode() {
    return code;
  }

  public static AppCardsException sdkNotInitialized() {
    return new AppCardsException(AppCardsExceptionCode.SDK_NOT_INITIALIZED,
        "Insider SDK is not initialized, frozen, or not GDPR compliant.");
  }

  /**
   * Checks run in a fixed order and the first match wins.
   */
  public static AppCardsException fromException(Exception exception) {
    if (exception instanceof java.io.IOException) {
      return new AppCardsException(AppCardsExceptionCode.NETWORK_ERROR,
          "A network error occurred.", exception);
    }

    if (exception instanceof HttpResponseException) {
      HttpResponseException httpClientResponseException = (HttpResponseException) exception;

      // A response with status 400 or above always yields SERVER_ERROR, whatever the cause. Only a
      // missing response or a status below 400 reaches the JSON-cause check. Example: status 302
      // with a JSONException cause gives PARSE_ERROR.
      if (httpClientResponseException.getResponse() != null) {
        int statusCode = httpClientResponseException.getResponse().getStatusCode();

        if (statusCode >= 500) {
          return new AppCardsException(AppCardsExceptionCode.SERVER_ERROR,
              "Server returned an error (HTTP " + statusCode + ").", exception);
        }

        // This check must stay before the general 400 branch, or a 404 would get the generic
        // "Request failed" message.
        if (statusCode == 404) {
          return new AppCardsException(AppCardsExceptionCode.SERVER_ERROR,
              "User not found (HTTP " + statusCode + ").", exception);
        }

        if (statusCode >= 400) {
          return new AppCardsException(AppCardsExceptionCode.SERVER_ERROR,
              "Request failed (HTTP " + statusCode + ").", exception);
        }
      }

      if (httpClientResponseException.getCause() instanceof JSONException) {
        return new AppCardsException(AppCardsExceptionCode.PARSE_ERROR,
            "Failed to parse server response.", exception);
      }

      return new AppCardsException(AppCardsExceptionCode.SERVER_ERROR,
          "Server returned an unexpected response.", exception);
    }

    return new AppCardsException(AppCardsExceptionCode.UNKNOWN,
        "An unexpected error occurred.", exception);
  }
}
