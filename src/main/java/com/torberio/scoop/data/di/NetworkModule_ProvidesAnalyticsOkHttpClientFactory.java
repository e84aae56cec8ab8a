/*
 * Assembles the analytics OkHttpClient from an AnalyticsInterceptor, an HttpLoggingInterceptor and
 * a ChuckerInterceptor by passing them to NetworkModule.providesAnalyticsOkHttpClient. Each
 * arrives through its own provider, fetched at each get() in constructor order, and the module's
 * result is checked for null before it is handed out.
 */
package com.torberio.scoop.data.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.torberio.scoop.data.retrofit.interceptor.AnalyticsInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesAnalyticsOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The three providers are stored unresolved; none is touched until get() runs, so building the
   * factory builds no interceptor.
   */
  private final Provider<AnalyticsInterceptor> analyticsInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public NetworkModule_ProvidesAnalyticsOkHttpClientFactory(
      Provider<AnalyticsInterceptor> analyticsInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.analyticsInterceptorProvider = analyticsInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Resolves analytics, logging and Chucker interceptors in that order; the order in which the
    // client runs them is set inside the module method.
    return providesAnalyticsOkHttpClient(analyticsInterceptorProvider.get(), httpLoggingInterceptorProvider.get(), chuckerInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesAnalyticsOkHttpClientFactory create(
      Provider<AnalyticsInterceptor> analyticsInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    return new NetworkModule_ProvidesAnalyticsOkHttpClientFactory(analyticsInterceptorProvider, httpLoggingInterceptorProvider, chuckerInterceptorProvider);
  }

  public static OkHttpClient providesAnalyticsOkHttpClient(AnalyticsInterceptor analyticsInterceptor, HttpLoggingInterceptor httpLoggingInterceptor, ChuckerInterceptor chuckerInterceptor) {
    // Public so the client can be built from ready instances without providers.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesAnalyticsOkHttpClient(analyticsInterceptor, httpLoggingInterceptor, chuckerInterceptor));
  }
}
