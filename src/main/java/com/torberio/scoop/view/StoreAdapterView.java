/*
 * Declares the store screen parts: a header plus banner, offer and section areas, each filled from
 * its own adapter.
 */
package com.torberio.scoop.view;

import com.torberio.scoop.presentation.offer.OfferAdapter;
import com.torberio.scoop.presentation.store.BannerAdapter;
import com.torberio.scoop.presentation.store.SectionAdapter;

public interface StoreAdapterView {

  void setHeader();
  void showBanner(BannerAdapter adapter);
  void showOffer(OfferAdapter adapter);
  void showSection(SectionAdapter adapter);
}
