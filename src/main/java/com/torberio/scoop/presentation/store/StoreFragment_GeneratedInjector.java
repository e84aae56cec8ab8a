/*
 * Declares one entry point that fills in a StoreFragment's injected fields.
 */
package com.torberio.scoop.presentation.store;

public interface StoreFragment_GeneratedInjector {
  void injectStoreFragment(StoreFragment storeFragment);
}
