/*
 * Declares the single method that injects dependencies into a CatalogLibraryFragment instance.
 */
package com.torberio.scoop.presentation.library.catalog;

public interface CatalogLibraryFragment_GeneratedInjector {
  void injectCatalogLibraryFragment(CatalogLibraryFragment catalogLibraryFragment);
}
