// Stand-in for the engagement SDK's HTTP request: URL, method and headers.
package com.pelteno.insider;

import java.util.Map;

final class ApiRequest {
    final String url;
    final String method;
    final Map<String, String> headers;

    ApiRequest(String url, String method, Map<String, String> headers) {
        this.url = url;
        this.method = method;
        this.headers = headers;
    }
}
