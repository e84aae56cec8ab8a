/*
 * Declares one entry point that fills in a ShowAllOfferActivity's injected fields.
 */
package com.torberio.scoop.presentation.store.showAllOffer;

public interface ShowAllOfferActivity_GeneratedInjector {
  void injectShowAllOfferActivity(ShowAllOfferActivity showAllOfferActivity);
}
