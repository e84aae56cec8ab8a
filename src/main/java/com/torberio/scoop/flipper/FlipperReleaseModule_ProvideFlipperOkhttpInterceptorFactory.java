/*
 * Supplies the Interceptor that FlipperReleaseModule.INSTANCE returns. The factory holds no state,
 * so create() always hands out one shared factory, and get() asks the module again on each call.
 */
package com.torberio.scoop.flipper;

import okhttp3.Interceptor;

import dagger.internal.Factory;

public final class FlipperReleaseModule_ProvideFlipperOkhttpInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return provideFlipperOkhttpInterceptor();
  }

  public static FlipperReleaseModule_ProvideFlipperOkhttpInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Interceptor provideFlipperOkhttpInterceptor() {
    return FlipperReleaseModule.INSTANCE.provideFlipperOkhttpInterceptor();
  }

  /**
   * The JVM initializes this holder on first access, so the shared factory is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final FlipperReleaseModule_ProvideFlipperOkhttpInterceptorFactory INSTANCE = new FlipperReleaseModule_ProvideFlipperOkhttpInterceptorFactory();
  }
}
