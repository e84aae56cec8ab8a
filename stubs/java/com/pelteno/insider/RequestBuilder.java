// Stand-in for the engagement SDK's request builder (POST unless a method is set).
package com.pelteno.insider;

import java.util.LinkedHashMap;
import java.util.Map;

final class RequestBuilder {
    private final String baseUrl;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String path = "";
    private String method = "POST";

    RequestBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    RequestBuilder path(String path) {
        this.path = path;
        return this;
    }

    RequestBuilder header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    RequestBuilder method(String method) {
        this.method = method;
        return this;
    }

    ApiRequest build() {
        return new ApiRequest(baseUrl + path, method, headers);
    }
}
