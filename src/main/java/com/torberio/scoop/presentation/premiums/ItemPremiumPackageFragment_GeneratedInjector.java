package com.torberio.scoop.presentation.premiums;

/**
 * Lets the injector fill the injected members of a ItemPremiumPackageFragment instance.
 */
public interface ItemPremiumPackageFragment_GeneratedInjector {
  void injectItemPremiumPackageFragment(ItemPremiumPackageFragment itemPremiumPackageFragment);
}
