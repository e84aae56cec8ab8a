/*
 * Assembles the main OkHttpClient from six collaborators: a logging interceptor, a request
 * interceptor, a connection interceptor, an authenticator, a Chucker interceptor and a plain
 * Interceptor named flipperInterceptor. The factory only stores their providers; get() resolves
 * all six in constructor order and passes them to NetworkModule.providesPublicOkHttpClient, whose
 * result is checked for null.
 */
package com.torberio.scoop.data.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.torberio.scoop.data.retrofit.interceptor.AuthAuthenticator;
import com.torberio.scoop.data.retrofit.interceptor.NetworkConnectionInterceptor;
import com.torberio.scoop.data.retrofit.interceptor.NetworkRequestInterceptor;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesPublicOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Same type the analytics client factory takes, so both clients draw on one
   * HttpLoggingInterceptor binding.
   */
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<NetworkRequestInterceptor> networkRequestInterceptorProvider;

  private final Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider;

  /**
   * AuthAuthenticator is passed as its own argument, separate from the interceptors; how it is
   * attached to the client is decided in the module method.
   */
  private final Provider<AuthAuthenticator> authAuthenticatorProvider;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  /**
   * Typed as okhttp3.Interceptor rather than a concrete class, so it takes whatever the graph
   * binds to that type.
   */
  private final Provider<Interceptor> flipperInterceptorProvider;

  public NetworkModule_ProvidesPublicOkHttpClientFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<NetworkRequestInterceptor> networkRequestInterceptorProvider,
      Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider,
      Provider<AuthAuthenticator> authAuthenticatorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<Interceptor> flipperInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.networkRequestInterceptorProvider = networkRequestInterceptorProvider;
    this.networkConnectionInterceptorProvider = networkConnectionInterceptorProvider;
    this.authAuthenticatorProvider = authAuthenticatorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.flipperInterceptorProvider = flipperInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // All six providers are asked in turn before the module runs; an exception from any of them
    // leaves no client built.
    return providesPublicOkHttpClient(httpLoggingInterceptorProvider.get(), networkRequestInterceptorProvider.get(), networkConnectionInterceptorProvider.get(), authAuthenticatorProvider.get(), chuckerInterceptorProvider.get(), flipperInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesPublicOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<NetworkRequestInterceptor> networkRequestInterceptorProvider,
      Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider,
      Provider<AuthAuthenticator> authAuthenticatorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<Interceptor> flipperInterceptorProvider) {
    return new NetworkModule_ProvidesPublicOkHttpClientFactory(httpLoggingInterceptorProvider, networkRequestInterceptorProvider, networkConnectionInterceptorProvider, authAuthenticatorProvider, chuckerInterceptorProvider, flipperInterceptorProvider);
  }

  public static OkHttpClient providesPublicOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor, NetworkRequestInterceptor networkRequestInterceptor, NetworkConnectionInterceptor networkConnectionInterceptor, AuthAuthenticator authAuthenticator, ChuckerInterceptor chuckerInterceptor, Interceptor flipperInterceptor) {
    // Usable with prebuilt parts and no providers; throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesPublicOkHttpClient(httpLoggingInterceptor, networkRequestInterceptor, networkConnectionInterceptor, authAuthenticator, chuckerInterceptor, flipperInterceptor));
  }
}
