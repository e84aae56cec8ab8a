/*
 * Dagger factory that builds the analytics HttpClient from four injected dependencies. get() pulls
 * one value from each provider, casts each to its expected type and hands them to the static
 * providesAnalyticsOkHttpClient. That method registers them on a fresh builder in a fixed order
 * and sets all four timeouts to two minutes. The static method can also be called directly without
 * any providers.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class AnalyticsOkHttpClientFactory implements Factory {
    public final Provider appInterceptorProvider;
    /**
     * Fields are read by position in get(): the second provider's value is cast to
     * AuthInterceptor, the third to ContextProcessor and the fourth to TimeoutInterceptor,
     * whatever the field names say.
     */
    public final Provider networkInterceptorProvider;
    public final Provider connectionPoolProvider;
    public final Provider timeoutProvider;

    public AnalyticsOkHttpClientFactory(Provider appInterceptorProvider, Provider networkInterceptorProvider, Provider connectionPoolProvider, Provider timeoutProvider) {
        this.appInterceptorProvider = appInterceptorProvider;
        this.networkInterceptorProvider = networkInterceptorProvider;
        this.connectionPoolProvider = connectionPoolProvider;
        this.timeoutProvider = timeoutProvider;
    }

    public static AnalyticsOkHttpClientFactory create(Provider<AppInterceptor> provider, Provider<AuthInterceptor> provider2, Provider<ContextProcessor> provider3, Provider<TimeoutInterceptor> provider4) {
        return new AnalyticsOkHttpClientFactory(provider, provider2, provider3, provider4);
    }

    public static HttpClient providesAnalyticsOkHttpClient(AppInterceptor appInterceptor, AuthInterceptor authInterceptor, ContextProcessor contextProcessor, TimeoutInterceptor timeoutInterceptor) {
        HttpClient.Builder builder = new HttpClient.Builder();
        // Adds go straight into the builder's own list, so the client stores them in this order:
        // app, timeout, context, auth. Reordering these lines changes that order.
        ArrayList interceptors = builder.interceptors;
        interceptors.add(appInterceptor);
        interceptors.add(timeoutInterceptor);
        interceptors.add(contextProcessor);
        interceptors.add(authInterceptor);
        TimeUnit unit = TimeUnit.MINUTES;
        builder.connectTimeout(2L, unit);
        // The call timeout is assigned to the field directly after passing through
        // HttpUtil.checkDuration under the label "timeout"; the other three go through builder
        // methods.
        builder.callTimeout = HttpUtil.checkDuration("timeout", 2L, unit);
        builder.readTimeout(2L, unit);
        builder.writeTimeout(2L, unit);
        // checkNotNullFromProvides keeps Dagger's rule that a provides method does not return
        // null.
        return Preconditions.checkNotNullFromProvides(new HttpClient(builder));
    }

    @Override
    public final Object get() {
        return providesAnalyticsOkHttpClient((AppInterceptor) this.appInterceptorProvider.get(), (AuthInterceptor) this.networkInterceptorProvider.get(), (ContextProcessor) this.connectionPoolProvider.get(), (TimeoutInterceptor) this.timeoutProvider.get());
    }
}
