/*
 * Assigns the Firebase analytics manager field of a ShowAllOfferActivity. injectMembers reads one
 * value from the provider stored at construction and passes it to the static setter. The setter
 * writes the field by direct access and can be used alone with a ready value.
 */
package com.torberio.scoop.presentation.store.showAllOffer;

import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShowAllOfferActivity_MembersInjector implements MembersInjector<ShowAllOfferActivity> {
  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  public ShowAllOfferActivity_MembersInjector(
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
  }

  public static MembersInjector<ShowAllOfferActivity> create(
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    return new ShowAllOfferActivity_MembersInjector(firebaseAnalyticsManagerProvider);
  }

  // get() runs on every call, so a second injection overwrites the field with whatever the
  // provider then yields.
  @Override
  public void injectMembers(ShowAllOfferActivity instance) {
    injectFirebaseAnalyticsManager(instance, firebaseAnalyticsManagerProvider.get());
  }

  public static void injectFirebaseAnalyticsManager(ShowAllOfferActivity instance,
      FirebaseAnalyticsManager firebaseAnalyticsManager) {
    instance.firebaseAnalyticsManager = firebaseAnalyticsManager;
  }
}
