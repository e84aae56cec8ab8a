// Stand-in for the engagement SDK's HTTP error: a status of 400 or more, or a body that could not be
// parsed (then the cause is the parse error).
package com.pelteno.insider;

final class HttpResponseException extends Exception {
    private final ApiResponse response;

    HttpResponseException(ApiResponse response, Throwable cause) {
        super("HTTP " + (response == null ? "?" : response.getStatusCode()), cause);
        this.response = response;
    }

    ApiResponse getResponse() {
        return response;
    }
}
