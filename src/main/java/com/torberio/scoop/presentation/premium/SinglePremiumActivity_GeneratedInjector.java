/*
 * Declares a single method that injects dependencies into a given SinglePremiumActivity.
 */
package com.torberio.scoop.presentation.premium;

public interface SinglePremiumActivity_GeneratedInjector {
  void injectSinglePremiumActivity(SinglePremiumActivity singlePremiumActivity);
}
