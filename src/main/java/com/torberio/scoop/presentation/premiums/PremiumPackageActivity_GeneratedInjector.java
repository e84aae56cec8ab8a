package com.torberio.scoop.presentation.premiums;

/**
 * Lets the injector fill the injected members of a PremiumPackageActivity instance.
 */
public interface PremiumPackageActivity_GeneratedInjector {
  void injectPremiumPackageActivity(PremiumPackageActivity premiumPackageActivity);
}
