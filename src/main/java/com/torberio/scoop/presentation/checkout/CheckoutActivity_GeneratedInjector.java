package com.torberio.scoop.presentation.checkout;

/**
 * Lets the injector fill the injected members of a CheckoutActivity instance.
 */
public interface CheckoutActivity_GeneratedInjector {
  void injectCheckoutActivity(CheckoutActivity checkoutActivity);
}
