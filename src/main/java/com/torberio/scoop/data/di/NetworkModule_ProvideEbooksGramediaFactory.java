/*
 * Supplies a Retrofit built by a NetworkModule method from a base URL string and an OkHttpClient,
 * each resolved from its own provider.
 */
package com.torberio.scoop.data.di;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideEbooksGramediaFactory implements Factory<Retrofit> {
  /**
   * The base URL arrives through a Provider of String, so its value is fixed by the graph's String
   * binding, not by this factory.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideEbooksGramediaFactory(
      Provider<String> baseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Both inputs are fetched fresh on each call, URL first, then client.
    return provideEbooksGramedia(baseUrlProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideEbooksGramediaFactory create(
      Provider<String> baseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideEbooksGramediaFactory(baseUrlProvider, okHttpClientProvider);
  }

  public static Retrofit provideEbooksGramedia(String baseUrl, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideEbooksGramedia(baseUrl, okHttpClient));
  }
}
