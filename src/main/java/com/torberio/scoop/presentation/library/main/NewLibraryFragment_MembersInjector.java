/*
 * Fills the userPref field of a NewLibraryFragment. The injector keeps one provider; each
 * injectMembers call fetches a UserRepository from it and hands the value to the static
 * injectUserPref, which callers may also use directly with a value they already hold.
 */
package com.torberio.scoop.presentation.library.main;

import com.torberio.scoop.domain.repository.local.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewLibraryFragment_MembersInjector implements MembersInjector<NewLibraryFragment> {
  private final Provider<UserRepository> userPrefProvider;

  public NewLibraryFragment_MembersInjector(Provider<UserRepository> userPrefProvider) {
    this.userPrefProvider = userPrefProvider;
  }

  public static MembersInjector<NewLibraryFragment> create(
      Provider<UserRepository> userPrefProvider) {
    return new NewLibraryFragment_MembersInjector(userPrefProvider);
  }

  @Override
  public void injectMembers(NewLibraryFragment instance) {
    // A new get() runs per injection, so whether fragments share one repository depends on the
    // provider's binding.
    injectUserPref(instance, userPrefProvider.get());
  }

  public static void injectUserPref(NewLibraryFragment instance, UserRepository userPref) {
    // Assigns the field directly, so userPref in NewLibraryFragment must not be private.
    instance.userPref = userPref;
  }
}
