/*
 * Dagger members injector that fills seven fields on a BaseApp: analytics manager, lifecycle
 * logger, worker factory, Crashlytics, Firebase Analytics, Insider and user preferences. The
 * constructor stores one provider per field. injectMembers then asks each provider for a value and
 * hands it to a matching static setter. The setters are public and static, so other code can
 * assign one field without building an injector. No value is cached here, so each injectMembers
 * call takes fresh values from the providers.
 */
package unnamed;

import com.torberio.scoop.BaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelteno.insider.Insider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BaseAppMembersInjector implements MembersInjector<BaseApp> {

    public final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;
    public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    public final Provider<Insider> insiderProvider;
    public final Provider<UserPreferences> userPreferencesProvider;
    public final Provider<AnalyticsManager> firebaseAnalyticsManagerProvider;
    public final Provider<ActivityLifecycleLogger> activityLifecycleLoggingProvider;
    public final Provider<CustomWorkerFactory> customWorkerFactoryProvider;

    /**
     * Parameters are untyped and arrive in a different order from the field declarations: provider
     * is the analytics manager, provider2 the lifecycle logger, provider3 the worker factory,
     * provider4 Crashlytics, provider5 Firebase Analytics, provider6 Insider and provider7 user
     * preferences. create() passes them in this same order, so reordering one without the other
     * would assign providers to the wrong fields. Because the parameters are raw, a mismatch
     * compiles and only fails at the casts in injectMembers.
     */
    public BaseAppMembersInjector(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        this.firebaseAnalyticsManagerProvider = provider;
        this.activityLifecycleLoggingProvider = provider2;
        this.customWorkerFactoryProvider = provider3;
        this.firebaseCrashlyticsProvider = provider4;
        this.firebaseAnalyticsProvider = provider5;
        this.insiderProvider = provider6;
        this.userPreferencesProvider = provider7;
    }

    /**
     * Each static setter writes one BaseApp field directly, with no null check.
     */
    public static void injectActivityLifecycleLogging(BaseApp baseApp, ActivityLifecycleLogger activityLifecycleLogging) {
        baseApp.activityLifecycleLogging = activityLifecycleLogging;
    }

    public static void injectCustomWorkerFactory(BaseApp baseApp, CustomWorkerFactory customWorkerFactory) {
        baseApp.customWorkerFactory = customWorkerFactory;
    }

    public static void injectFirebaseAnalytics(BaseApp baseApp, FirebaseAnalytics firebaseAnalytics) {
        baseApp.firebaseAnalytics = firebaseAnalytics;
    }

    public static void injectFirebaseAnalyticsManager(BaseApp baseApp, AnalyticsManager analyticsManager) {
        baseApp.firebaseAnalyticsManager = analyticsManager;
    }

    public static void injectFirebaseCrashlytics(BaseApp baseApp, FirebaseCrashlytics firebaseCrashlytics) {
        baseApp.firebaseCrashlytics = firebaseCrashlytics;
    }

    public static void injectInsider(BaseApp baseApp, Insider insider) {
        baseApp.insider = insider;
    }

    public static void injectUserPreferences(BaseApp baseApp, UserPreferences userPreferences) {
        baseApp.userPreferences = userPreferences;
    }

    /**
     * Injects in a fixed order: analytics manager, lifecycle logger, worker factory, Crashlytics,
     * Analytics, Insider, then preferences. A ClassCastException or an exception from any provider
     * stops injection and leaves the later fields unset.
     */
    @Override
    public void injectMembers(BaseApp baseApp) {
        injectFirebaseAnalyticsManager(baseApp, (AnalyticsManager) this.firebaseAnalyticsManagerProvider.get());
        injectActivityLifecycleLogging(baseApp, (ActivityLifecycleLogger) this.activityLifecycleLoggingProvider.get());
        injectCustomWorkerFactory(baseApp, (CustomWorkerFactory) this.customWorkerFactoryProvider.get());
        injectFirebaseCrashlytics(baseApp, (FirebaseCrashlytics) this.firebaseCrashlyticsProvider.get());
        injectFirebaseAnalytics(baseApp, (FirebaseAnalytics) this.firebaseAnalyticsProvider.get());
        injectInsider(baseApp, (Insider) this.insiderProvider.get());
        injectUserPreferences(baseApp, (UserPreferences) this.userPreferencesProvider.get());
    }

    /**
     * Typed entry point: the generic parameters enforce at compile time the order that the raw
     * constructor depends on.
     */
    public static MembersInjector<BaseApp> create(Provider<AnalyticsManager> provider, Provider<ActivityLifecycleLogger> provider2, Provider<CustomWorkerFactory> provider3, Provider<FirebaseCrashlytics> provider4, Provider<FirebaseAnalytics> provider5, Provider<Insider> provider6, Provider<UserPreferences> provider7) {
        return new BaseAppMembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

}
