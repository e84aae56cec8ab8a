/*
 * Declares a single method that injects dependencies into a given AllPremiumActivity.
 */
package com.torberio.scoop.presentation.premium;

public interface AllPremiumActivity_GeneratedInjector {
  void injectAllPremiumActivity(AllPremiumActivity allPremiumActivity);
}
