/*
 * Fills the injectable fields of a SearchResultActivity after the activity already exists. The
 * injector keeps providers for the search result repository, the Firebase analytics manager and
 * the tracking service. injectMembers pulls one value from each and writes it into the matching
 * field through the static inject helpers. The helpers assign the fields directly, so those fields
 * must be non-private and reachable from this package.
 */
package com.torberio.scoop.presentation.search.searchResult;

import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager;
import com.torberio.scoop.core.analytics.TrackingServiceOld;
import com.torberio.scoop.data.repository.search.searchResult.SearchResultRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultActivity_MembersInjector implements MembersInjector<SearchResultActivity> {
  private final Provider<SearchResultRepository> repositoryProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  private final Provider<TrackingServiceOld> trackingServiceProvider;

  public SearchResultActivity_MembersInjector(
      Provider<SearchResultRepository> repositoryProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<TrackingServiceOld> trackingServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  public static MembersInjector<SearchResultActivity> create(
      Provider<SearchResultRepository> repositoryProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<TrackingServiceOld> trackingServiceProvider) {
    return new SearchResultActivity_MembersInjector(repositoryProvider, firebaseAnalyticsManagerProvider, trackingServiceProvider);
  }

  @Override
  public void injectMembers(SearchResultActivity instance) {
    // Fields are set in the order repository, analytics, then tracking. Each call asks the
    // providers again, so calling injectMembers twice can replace the fields with new objects if
    // the providers are unscoped.
    injectRepository(instance, repositoryProvider.get());
    injectFirebaseAnalyticsManager(instance, firebaseAnalyticsManagerProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
  }

  /**
   * These public static setters let a field be assigned without building an injector.
   */
  public static void injectRepository(SearchResultActivity instance,
      SearchResultRepository repository) {
    instance.repository = repository;
  }

  public static void injectFirebaseAnalyticsManager(SearchResultActivity instance,
      FirebaseAnalyticsManager firebaseAnalyticsManager) {
    instance.firebaseAnalyticsManager = firebaseAnalyticsManager;
  }

  public static void injectTrackingService(SearchResultActivity instance,
      TrackingServiceOld trackingService) {
    instance.trackingService = trackingService;
  }
}
