/*
 * Declares the single method that injects dependencies into a CatalogItemLibraryFragment instance.
 */
package com.torberio.scoop.presentation.library.catalog;

public interface CatalogItemLibraryFragment_GeneratedInjector {
  void injectCatalogItemLibraryFragment(
      CatalogItemLibraryFragment catalogItemLibraryFragment);
}
