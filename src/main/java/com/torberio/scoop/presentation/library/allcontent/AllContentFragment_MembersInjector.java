/*
 * Dagger's field injector for AllContentFragment: injectMembers takes one KeystoreVersionStore
 * from the provider and stores it in configPrefs.
 */
package com.torberio.scoop.presentation.library.allcontent;

import dagger.MembersInjector;

import unnamed.KeystoreVersionStore;

import javax.inject.Provider;

/**
 * Writes directly to AllContentFragment.configPrefs, so that field must stay non-private.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AllContentFragment_MembersInjector implements MembersInjector<AllContentFragment> {
  private final Provider<KeystoreVersionStore> configPrefsProvider;

  public AllContentFragment_MembersInjector(
      Provider<KeystoreVersionStore> configPrefsProvider) {
    this.configPrefsProvider = configPrefsProvider;
  }

  public static MembersInjector<AllContentFragment> create(
      Provider<KeystoreVersionStore> configPrefsProvider) {
    return new AllContentFragment_MembersInjector(configPrefsProvider);
  }

  @Override
  public void injectMembers(AllContentFragment instance) {
    // A provider value is fetched on each call, so whether instances are shared depends on how the
    // binding is scoped.
    injectConfigPrefs(instance, configPrefsProvider.get());
  }

  public static void injectConfigPrefs(AllContentFragment instance,
      KeystoreVersionStore configPrefs) {
    instance.configPrefs = configPrefs;
  }
}
