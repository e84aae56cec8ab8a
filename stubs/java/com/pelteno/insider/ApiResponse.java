// Stand-in for the engagement SDK's HTTP response: its status code.
package com.pelteno.insider;

final class ApiResponse {
    private final int statusCode;

    ApiResponse(int statusCode) {
        this.statusCode = statusCode;
    }

    int getStatusCode() {
        return statusCode;
    }
}
