/*
 * Dagger members injector that fills six fields of a MainActivity from providers. The providers
 * are stored at construction, either directly or through create. injectMembers then asks each
 * provider for one value and assigns it through the matching static inject method. Those static
 * methods can also assign a single field without a full injector. Fields are written in a fixed
 * order, and whether a provider hands out a new or a shared instance depends on how it was bound.
 */
package unnamed;

import com.torberio.scoop.presentation.main.MainActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    /**
     * One provider per injected field. Each is queried on every injectMembers call and never at
     * construction, so nothing is resolved until injection.
     */
    public final Provider<UserPreferences> userPreferencesProvider;
    public final Provider<FirebaseRemoteConfig> remoteConfigProvider;
    /**
     * Supplies MainActivity.trackingService, whose declared type here is PreferenceStore.
     */
    public final Provider<PreferenceStore> trackingServiceProvider;
    public final Provider<AnalyticsManager> firebaseAnalyticsManagerProvider;
    public final Provider<InstallReferrerFetcher> installReferrerManagerProvider;
    public final Provider<HomepageRepository> homepageRepositoryProvider;

    public MainActivityMembersInjector(Provider<UserPreferences> userPreferencesProvider,
                                       Provider<FirebaseRemoteConfig> remoteConfigProvider,
                                       Provider<PreferenceStore> trackingServiceProvider,
                                       Provider<AnalyticsManager> firebaseAnalyticsManagerProvider,
                                       Provider<InstallReferrerFetcher> installReferrerManagerProvider,
                                       Provider<HomepageRepository> homepageRepositoryProvider) {
        this.userPreferencesProvider = userPreferencesProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.trackingServiceProvider = trackingServiceProvider;
        this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
        this.installReferrerManagerProvider = installReferrerManagerProvider;
        this.homepageRepositoryProvider = homepageRepositoryProvider;
    }

    /**
     * Same as the constructor with the same six providers in the same order. Because every
     * provider has a distinct generic type, swapping two arguments does not compile.
     */
    public static MembersInjector<MainActivity> create(Provider<UserPreferences> userPreferencesProvider,
                                                       Provider<FirebaseRemoteConfig> remoteConfigProvider,
                                                       Provider<PreferenceStore> trackingServiceProvider,
                                                       Provider<AnalyticsManager> firebaseAnalyticsManagerProvider,
                                                       Provider<InstallReferrerFetcher> installReferrerManagerProvider,
                                                       Provider<HomepageRepository> homepageRepositoryProvider) {
        return new MainActivityMembersInjector(userPreferencesProvider, remoteConfigProvider,
                trackingServiceProvider, firebaseAnalyticsManagerProvider, installReferrerManagerProvider,
                homepageRepositoryProvider);
    }

    /**
     * Each inject method writes one field directly, so the MainActivity fields must be reachable
     * from this package. It does no null check and overwrites any earlier value.
     */
    public static void injectUserPreferences(MainActivity instance, UserPreferences userPreferences) {
        instance.userPreferences = userPreferences;
    }

    public static void injectRemoteConfig(MainActivity instance, FirebaseRemoteConfig remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }

    public static void injectTrackingService(MainActivity instance, PreferenceStore trackingService) {
        instance.trackingService = trackingService;
    }

    public static void injectFirebaseAnalyticsManager(MainActivity instance, AnalyticsManager firebaseAnalyticsManager) {
        instance.firebaseAnalyticsManager = firebaseAnalyticsManager;
    }

    public static void injectInstallReferrerManager(MainActivity instance, InstallReferrerFetcher installReferrerManager) {
        instance.installReferrerManager = installReferrerManager;
    }

    public static void injectHomepageRepository(MainActivity instance, HomepageRepository homepageRepository) {
        instance.homepageRepository = homepageRepository;
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // Every get() runs here, in this order. If a provider throws, the fields before it are
        // already assigned and the rest stay untouched.
        injectUserPreferences(instance, userPreferencesProvider.get());
        injectRemoteConfig(instance, remoteConfigProvider.get());
        injectTrackingService(instance, trackingServiceProvider.get());
        injectFirebaseAnalyticsManager(instance, firebaseAnalyticsManagerProvider.get());
        injectInstallReferrerManager(instance, installReferrerManagerProvider.get());
        injectHomepageRepository(instance, homepageRepositoryProvider.get());
    }
}
