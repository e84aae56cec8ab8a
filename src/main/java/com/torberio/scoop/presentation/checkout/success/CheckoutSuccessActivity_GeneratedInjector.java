/*
 * Declares one method that receives a CheckoutSuccessActivity for member injection.
 */
package com.torberio.scoop.presentation.checkout.success;

public interface CheckoutSuccessActivity_GeneratedInjector {
  void injectCheckoutSuccessActivity(CheckoutSuccessActivity checkoutSuccessActivity);
}
