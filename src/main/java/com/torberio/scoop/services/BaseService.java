/*
 * Base for the app's Retrofit services. The constructor captures TokenManager and the app context,
 * then builds two Retrofit instances. retrofit uses RequestInterceptor and ResponseInterceptor;
 * newRetrofit adds a bearer Authorization header to every request. Both call the overridable
 * getBaseUrl and getNewBaseUrl during construction. Static helpers read the selected server from
 * shared preferences, map ServerType values to API path prefixes, and build the user-agent string.
 * Header name and value constants are shared with subclasses.
 */
package com.torberio.scoop.services;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.data.di.ApiSettings;
import com.torberio.scoop.data.remote.network.interceptor.RequestInterceptor;
import com.torberio.scoop.data.remote.network.interceptor.ResponseInterceptor;
import com.torberio.scoop.manager.TokenManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseService {
    /* Variable */
    private final TokenManager tokenManager;
    protected Retrofit retrofit;
    protected Retrofit newRetrofit;
    protected Context context;
    private static BaseService ourInstance;

    /**
     * Holds only a plain BaseService. Each subclass singleton runs the constructor again and
     * builds its own pair of clients.
     */
    public static synchronized BaseService getInstance() {
        if (ourInstance == null) {
            ourInstance = new BaseService();
        }
        return ourInstance;
    }

    protected BaseService() {
        tokenManager = TokenManager.getInstance();
        context = AppDelegate.getContext();
        // getBaseUrl is virtual and runs while the constructor is still executing. An override
        // must not depend on subclass instance fields, which are still unset at this point.
        setupService();
        newSetupService();
    }

    private void setupService() {
        // Retrofit.Builder rejects a base URL without a trailing slash, so the ApiSettings value
        // must end in one.
        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(setupHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private void newSetupService() {
        newRetrofit = new Retrofit.Builder()
                .baseUrl(getNewBaseUrl())
                .client(setupNewHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public String getBaseUrl() { return baseURL(); }
    public String getNewBaseUrl() { return newBaseURL(); }

    public static String baseURL() {
        return ApiSettings.getBaseUrl();
    }

    /**
     * Both getters return ApiSettings.getBaseUrl(), so both Retrofit instances target the same
     * host and differ only in their interceptors.
     */
    public static String newBaseURL() {
        return ApiSettings.getBaseUrl();
    }

    private OkHttpClient setupHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect attempts fail after 10 seconds and reads after 30 seconds; the write timeout
        // keeps OkHttp's default.
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.addInterceptor(new RequestInterceptor());
        builder.addInterceptor(new ResponseInterceptor());
        return builder.build();
    }

    private OkHttpClient setupNewHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        // The token is read each time a request is sent, so a refreshed access token applies to
        // later calls without rebuilding the client. addHeader appends rather than replaces.
        builder.addInterceptor(chain -> {
            okhttp3.Request original = chain.request();

            okhttp3.Request request = original.newBuilder()
                    .addHeader("Authorization", "Bearer " + tokenManager.getAccessToken())
                    .build();

            return chain.proceed(request);
        });

        return builder.build();
    }

    /**
     * These ids are the values stored under the preference key read by serverName.
     */
    public static final int SCOOP_SERVER_PRODUCTION = 0;
    public static final int SCOOP_SERVER_DEVELOPMENT = 1;
    public static final int SCOOP_SERVER_PRE_RELEASE = 2;
    public static final int SCOOP_SERVER_MOCK = -1;

    /**
     * @return int
     * -1: MOCK server (just for 'dummy'),
     * 0: Production,
     * 1: Development,
     * 2: Pre-Release */
    public static int serverName() {
        // Falls back to production when the preference key is absent.
        int serverName = AppDelegate.getContext().getSharedPreferences("com.torberio.scoop",
                Context.MODE_PRIVATE).getInt("Prefs.Filter.Server", SCOOP_SERVER_PRODUCTION);

        return serverName;
    }

    /* Parent path */
    public enum ServerType {
        scoopcor,
        scoopcorVersion2,
        dummy
    }
    /**
     * dummy, and any value without its own case, gets an empty prefix.
     */
    public static String parentPath(ServerType serverType) {
        switch (serverType) {
            case scoopcor:
                return "scoopcor/api/v1";
            case scoopcorVersion2:
                return "scoopcor/api/v2";
            default:
                return "";
        }
    }

    /* User Agent */
    public static String mockServer = "/";
    /**
     * With model "X1" and release "13", this returns "scoop android/6.5.2 (X1; 13)". The
     * underscore is replaced by a space, and the app version is fixed here rather than read from
     * the package.
     */
    public static String userAgentHeader() {
        String model = Build.MODEL;
        String version = Build.VERSION.RELEASE;
        String appVersion = "6.5.2";

        String app = "scoop_android".replace("_", " ");
        return app + "/" + appVersion + " (" + model + "; " + version + ")";
    }

    private static boolean isDebug() {
        ApplicationInfo applicationInfo = AppDelegate.getContext().getApplicationInfo();
        // The FLAG_DEBUGGABLE bit is set for debuggable builds.
        return (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /* * HTTP Request */
    /* * Header name */
    protected static String kHeaderFieldUserAgent           = "user-agent";
    /**
     * The names are lowercase; HTTP header names are case-insensitive.
     */
    protected static String kHeaderFieldContentType         = "content-type";
    protected static String kHeaderFieldCacheControl        = "cache-control";
    protected static String kHeaderFieldAccept              = "accept";
    protected static String kHeaderFieldAcceptLanguage      = "accept-language";//Accept-Language: id-ID
    protected static String kHeaderFieldAuthorization       = "authorization";
    protected static String kHeaderFieldIfNoneMatch         = "if-none-match";

    /* * Header value */
    protected static String kHeaderValueAcceptJSON          = "application/json";
    protected static String kHeaderValueAcceptLanguage      = "id-ID";
    protected static String kHeaderValueCacheControlNoCache = "no-cache";
    /**
     * AnalyticService uses this as the media type of its JSON request body.
     */
    protected static String kHeaderValueContentTypeJSON     = "application/json";//Content-Type: application/json
    protected static String kHeaderValueContentTypeForm     = "application/x-www-form-urlencoded";

    /* * Request Method */
    private static String kRequestMethodPOST   = "POST";
    private static String kRequestMethodGET    = "GET";
    private static String kRequestMethodDELETE = "DELETE";
    private static String kRequestMethodPUT    = "PUT";
}
