/*
 * Declares one injection method that takes a PromoDetailActivity; an implementing component
 * supplies its body.
 */
package com.torberio.scoop.presentation.promo;

public interface PromoDetailActivity_GeneratedInjector {
  void injectPromoDetailActivity(PromoDetailActivity promoDetailActivity);
}
