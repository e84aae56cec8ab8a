/*
 * Declares one injection method that takes an AllPromoActivity; an implementing component supplies
 * its body.
 */
package com.torberio.scoop.presentation.promo;

public interface AllPromoActivity_GeneratedInjector {
  void injectAllPromoActivity(AllPromoActivity allPromoActivity);
}
