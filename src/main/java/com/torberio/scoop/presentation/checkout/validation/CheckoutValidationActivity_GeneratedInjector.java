/*
 * Declares one method that receives a CheckoutValidationActivity for member injection.
 */
package com.torberio.scoop.presentation.checkout.validation;

public interface CheckoutValidationActivity_GeneratedInjector {
  void injectCheckoutValidationActivity(CheckoutValidationActivity checkoutValidationActivity);
}
