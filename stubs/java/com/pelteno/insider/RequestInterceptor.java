// Stand-in for the engagement SDK's response interceptor: it hands the response body to its parser.
package com.pelteno.insider;

final class RequestInterceptor {
    private final JsonParser parser;

    RequestInterceptor(JsonParser parser) {
        this.parser = parser;
    }

    Object intercept(String body) throws Exception {
        return parser.parse(body);
    }
}
