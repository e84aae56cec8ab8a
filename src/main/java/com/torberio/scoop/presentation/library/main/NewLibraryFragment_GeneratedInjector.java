/*
 * Declares one method taking a NewLibraryFragment, the hook through which it is injected.
 */
package com.torberio.scoop.presentation.library.main;

public interface NewLibraryFragment_GeneratedInjector {
  void injectNewLibraryFragment(NewLibraryFragment newLibraryFragment);
}
