// Stand-in for Chucker's ChuckerInterceptor (com.chuckerteam.chucker.api), an HTTP inspector that no
// registry serves, written for this project's callers: an OkHttp interceptor that passes each call on
// unchanged (there is no inspector UI to record into).
package com.chuckerteam.chucker.api;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ChuckerInterceptor implements Interceptor {
    private ChuckerInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public ChuckerInterceptor build() {
            return new ChuckerInterceptor();
        }
    }
}
