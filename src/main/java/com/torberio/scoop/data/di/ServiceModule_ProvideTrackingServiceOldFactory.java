/*
 * Builds TrackingServiceOld through ServiceModule from FirebaseCrashlytics, FirebaseAnalytics, an
 * Insider instance and UserPreferences. Each comes from its own provider, and get() resolves all
 * four in that order before calling the module, so a failure in any one of them means no tracking
 * service is built.
 */
package com.torberio.scoop.data.di;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelteno.insider.Insider;
import com.torberio.scoop.core.analytics.TrackingServiceOld;
import com.torberio.scoop.data.utils.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideTrackingServiceOldFactory implements Factory<TrackingServiceOld> {
  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<Insider> insiderProvider;

  /**
   * The same UserPreferences type the request interceptor factory takes, so both draw on one
   * binding of that type.
   */
  private final Provider<UserPreferences> userPreferencesProvider;

  public ServiceModule_ProvideTrackingServiceOldFactory(
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<Insider> insiderProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.insiderProvider = insiderProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public TrackingServiceOld get() {
    // Arguments follow the constructor order: crash reporting, analytics, Insider, then
    // preferences.
    return provideTrackingServiceOld(firebaseCrashlyticsProvider.get(), firebaseAnalyticsProvider.get(), insiderProvider.get(), userPreferencesProvider.get());
  }

  public static ServiceModule_ProvideTrackingServiceOldFactory create(
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<Insider> insiderProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new ServiceModule_ProvideTrackingServiceOldFactory(firebaseCrashlyticsProvider, firebaseAnalyticsProvider, insiderProvider, userPreferencesProvider);
  }

  /**
   * A static entry for callers that already hold all four objects; the module's result is
   * null-checked.
   */
  public static TrackingServiceOld provideTrackingServiceOld(FirebaseCrashlytics firebaseCrashlytics, FirebaseAnalytics firebaseAnalytics, Insider insider, UserPreferences userPreferences) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideTrackingServiceOld(firebaseCrashlytics, firebaseAnalytics, insider, userPreferences));
  }
}
