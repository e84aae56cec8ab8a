// Stand-in for the engagement SDK's HTTP response: status code and body.
package com.pelteno.insider;

final class ApiResponse {
    private final int statusCode;
    private final String body;

    ApiResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    int getStatusCode() {
        return statusCode;
    }

    String getBody() {
        return body;
    }
}
