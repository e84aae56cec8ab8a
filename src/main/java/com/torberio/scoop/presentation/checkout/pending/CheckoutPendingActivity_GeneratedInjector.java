/*
 * Declares one method that receives a CheckoutPendingActivity for member injection.
 */
package com.torberio.scoop.presentation.checkout.pending;

public interface CheckoutPendingActivity_GeneratedInjector {
  void injectCheckoutPendingActivity(CheckoutPendingActivity checkoutPendingActivity);
}
