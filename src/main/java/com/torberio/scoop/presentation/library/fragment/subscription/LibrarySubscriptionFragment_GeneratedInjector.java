/*
 * Declares one method that injects into a LibrarySubscriptionFragment; a component implementing
 * the interface supplies the body.
 */
package com.torberio.scoop.presentation.library.fragment.subscription;

public interface LibrarySubscriptionFragment_GeneratedInjector {
  void injectLibrarySubscriptionFragment(LibrarySubscriptionFragment librarySubscriptionFragment);
}
