// Stand-in for the engagement SDK's HTTP and settings helper. request() sends the request (GET without a
// body, else POST of the JSON body) and returns the response text, or null for an error status;
// the flag and the request kind are not used by this stand-in. getSetting() reads a setting of the SDK
// (such as the search API's URL template) from its preferences, "" when it isn't set.
package com.pelteno.insider;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

final class HttpHelper {
    private HttpHelper() {
    }

    static String request(String url, JSONObject body, Context context, boolean flag, RequestKind kind) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            ApiConfig config = new ApiConfig();
            connection.setConnectTimeout(config.connectTimeoutMillis);
            connection.setReadTimeout(config.readTimeoutMillis);
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            if (connection.getResponseCode() >= 400) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, n);
                }
                return buffer.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    static String getSetting(Context context, String key) {
        return PreferencesProvider.getInstance().getPreferences(context, PreferenceFile.INSIDER.getValue())
                .getString(key, "");
    }
}
