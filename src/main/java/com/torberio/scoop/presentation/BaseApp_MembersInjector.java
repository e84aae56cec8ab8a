/*
 * Sets three fields on a BaseApp: its CustomWorkerFactory, ActivityLifecycleLogging and
 * FirebaseAnalyticsManager. injectMembers asks each held Provider for a value, in that order, and
 * passes it to the matching static setter. The static setters can also be called alone with a
 * ready value. The providers are kept from construction and are asked again on every injectMembers
 * call, so whether the same object comes back each time depends on how each Provider is bound.
 */
package com.torberio.scoop.presentation;

import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager;
import com.torberio.scoop.data.manager.logging.ActivityLifecycleLogging;
import com.torberio.scoop.data.utils.workManager.CustomWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseApp_MembersInjector implements MembersInjector<BaseApp> {
  private final Provider<CustomWorkerFactory> customWorkerFactoryProvider;

  private final Provider<ActivityLifecycleLogging> activityLifecycleLoggingProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  public BaseApp_MembersInjector(Provider<CustomWorkerFactory> customWorkerFactoryProvider,
      Provider<ActivityLifecycleLogging> activityLifecycleLoggingProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    this.customWorkerFactoryProvider = customWorkerFactoryProvider;
    this.activityLifecycleLoggingProvider = activityLifecycleLoggingProvider;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
  }

  // Builds the same injector as the constructor but returns it as a MembersInjector of BaseApp.
  public static MembersInjector<BaseApp> create(Provider<CustomWorkerFactory> customWorkerFactoryProvider,
      Provider<ActivityLifecycleLogging> activityLifecycleLoggingProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    return new BaseApp_MembersInjector(customWorkerFactoryProvider, activityLifecycleLoggingProvider, firebaseAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(BaseApp instance) {
    // Each get() runs here rather than at construction, so no dependency is resolved until a
    // BaseApp is actually injected.
    injectCustomWorkerFactory(instance, customWorkerFactoryProvider.get());
    injectActivityLifecycleLogging(instance, activityLifecycleLoggingProvider.get());
    injectFirebaseAnalyticsManager(instance, firebaseAnalyticsManagerProvider.get());
  }

  public static void injectCustomWorkerFactory(BaseApp instance, CustomWorkerFactory customWorkerFactory) {
    // The field is assigned directly, so BaseApp must keep these fields visible from this package.
    instance.customWorkerFactory = customWorkerFactory;
  }

  public static void injectActivityLifecycleLogging(BaseApp instance, ActivityLifecycleLogging activityLifecycleLogging) {
    instance.activityLifecycleLogging = activityLifecycleLogging;
  }

  public static void injectFirebaseAnalyticsManager(BaseApp instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
    instance.firebaseAnalyticsManager = firebaseAnalyticsManager;
  }
}
