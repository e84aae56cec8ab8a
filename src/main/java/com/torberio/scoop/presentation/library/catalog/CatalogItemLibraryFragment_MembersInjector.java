/*
 * Fills in a CatalogItemLibraryFragment's store field after the fragment is built: the provider
 * passed to create or the constructor is held, and each injectMembers call asks it for a value and
 * assigns that value to the given fragment.
 */
package com.torberio.scoop.presentation.library.catalog;

import dagger.MembersInjector;

import unnamed.KeystoreVersionStore;

import javax.inject.Provider;

/**
 * Writes directly to CatalogItemLibraryFragment.configPrefs, so that field must stay non-private.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CatalogItemLibraryFragment_MembersInjector implements MembersInjector<CatalogItemLibraryFragment> {
  private final Provider<KeystoreVersionStore> configPrefsProvider;

  public CatalogItemLibraryFragment_MembersInjector(
      Provider<KeystoreVersionStore> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<CatalogItemLibraryFragment> create(
      Provider<KeystoreVersionStore> configPrefsProvider) {
    return new CatalogItemLibraryFragment_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(CatalogItemLibraryFragment instance) {
    // The provider is asked again on every call, so whether fragments share one store depends on
    // how it is bound.
    injectConfigPrefs(instance, configPrefsProvider.get());
  }

  // Static, so a caller that already holds a store can set it without a provider; null is assigned
  // unchecked.
  public static void injectConfigPrefs(CatalogItemLibraryFragment instance,
      KeystoreVersionStore configPrefs) {
    instance.configPrefs = configPrefs;
  }
}
