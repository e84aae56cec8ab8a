/*
 * Dagger factory for the HTTP client configuration: get takes one auth, one retry and one logging
 * interceptor from its providers and hands them to providesOkHttpClientConfig. That method fills a
 * builder's interceptor list and timeouts and returns the built config, and it can also be called
 * directly without providers.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class OkHttpClientConfigFactory implements Factory<HttpClientConfig> {
  public final Provider<AuthInterceptor> authInterceptorProvider;

  public final Provider<ContextProcessor> retryInterceptorProvider;

  public final Provider<LoggingInterceptor> loggingInterceptorProvider;

  public OkHttpClientConfigFactory(
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<ContextProcessor> retryInterceptorProvider,
      Provider<LoggingInterceptor> loggingInterceptorProvider) {
    this.authInterceptorProvider = authInterceptorProvider;
    this.retryInterceptorProvider = retryInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public final HttpClientConfig get() {
    return providesOkHttpClientConfig(authInterceptorProvider.get(), retryInterceptorProvider.get(), loggingInterceptorProvider.get());
  }

  public static OkHttpClientConfigFactory create(
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<ContextProcessor> retryInterceptorProvider,
      Provider<LoggingInterceptor> loggingInterceptorProvider) {
    return new OkHttpClientConfigFactory(authInterceptorProvider, retryInterceptorProvider, loggingInterceptorProvider);
  }

  public static HttpClientConfig providesOkHttpClientConfig(
      AuthInterceptor authInterceptor, ContextProcessor retryInterceptor,
      LoggingInterceptor loggingInterceptor) {
    HttpClientConfig.Builder builder = new HttpClientConfig.Builder();
    ArrayList interceptors = builder.interceptors;
    // The ArrayList keeps insertion order, so the retry interceptor comes first, auth second and
    // logging last.
    interceptors.add(retryInterceptor);
    interceptors.add(authInterceptor);
    interceptors.add(loggingInterceptor);
    builder.retryOnConnectionFailure = false;
    // every timeout is set to three minutes
    TimeUnit unit = TimeUnit.MINUTES;
    builder.connectTimeout(3L, unit);
    builder.readTimeout(3L, unit);
    // The call timeout has no builder setter here; TimeoutChecks.checkDuration validates it under
    // the label "timeout" and its result is stored straight into callTimeoutMillis.
    builder.callTimeoutMillis = TimeoutChecks.checkDuration("timeout", 3L, unit);
    builder.writeTimeout(3L, unit);
    // checkNotNullFromProvides fails on a null value, so this provider method can never hand
    // Dagger a null config.
    return Preconditions.checkNotNullFromProvides(new HttpClientConfig(builder));
  }
}
