package com.torberio.scoop.presentation.share;

/**
 * Lets the injector fill the injected members of a ItemShareBottomSheet instance.
 */
public interface ItemShareBottomSheet_GeneratedInjector {
  void injectItemShareBottomSheet(ItemShareBottomSheet itemShareBottomSheet);
}
