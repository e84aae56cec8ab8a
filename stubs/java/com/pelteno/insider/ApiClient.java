// Stand-in for the engagement SDK's HTTP client: sends the JSON body with HttpURLConnection on a
// background thread and calls back with the parsed response (through the interceptor when one is
// set, else the body as a JSONObject) or the error.
package com.pelteno.insider;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class ApiClient {
    private final ApiConfig config;
    private volatile RequestInterceptor interceptor;

    ApiClient(ApiConfig config) {
        this.config = config;
    }

    void setInterceptor(RequestInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    void send(ApiRequest request, JSONObject body, ResponseCallback callback) {
        RequestInterceptor current = interceptor;
        new Thread(() -> {
            Object result;
            try {
                result = execute(request, body, current);
            } catch (Exception e) {
                callback.onResponse(request, null, e);
                return;
            }
            callback.onResponse(request, result, null);
        }, "insider-api").start();
    }

    private Object execute(ApiRequest request, JSONObject body, RequestInterceptor current) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setConnectTimeout(config.connectTimeoutMillis);
            connection.setReadTimeout(config.readTimeoutMillis);
            // HttpURLConnection has no PATCH; it goes as POST with the override header.
            if ("PATCH".equals(request.method)) {
                connection.setRequestMethod("POST");
                connection.setRequestProperty("X-HTTP-Method-Override", "PATCH");
            } else {
                connection.setRequestMethod(request.method);
            }
            connection.setRequestProperty("Content-Type", "application/json");
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            String text = read(status >= 400 ? connection.getErrorStream() : connection.getInputStream());
            ApiResponse response = new ApiResponse(status);
            if (status >= 400) {
                throw new HttpResponseException(response, null);
            }
            try {
                if (current != null) {
                    return current.intercept(text);
                }
                return text.isEmpty() ? new JSONObject() : new JSONObject(text);
            } catch (Exception e) {
                throw new HttpResponseException(response, e);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws Exception {
        if (in == null) {
            return "";
        }
        try (InputStream input = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = input.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return buffer.toString("UTF-8");
        }
    }
}
