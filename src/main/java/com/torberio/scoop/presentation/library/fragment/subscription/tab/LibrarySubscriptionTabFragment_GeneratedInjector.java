/*
 * Declares one method that injects into a LibrarySubscriptionTabFragment; a component implementing
 * the interface supplies the body.
 */
package com.torberio.scoop.presentation.library.fragment.subscription.tab;

public interface LibrarySubscriptionTabFragment_GeneratedInjector {
  void injectLibrarySubscriptionTabFragment(
      LibrarySubscriptionTabFragment librarySubscriptionTabFragment);
}
