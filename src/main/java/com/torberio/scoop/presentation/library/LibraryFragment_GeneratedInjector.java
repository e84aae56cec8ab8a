/*
 * Declares the single method that injects dependencies into a LibraryFragment instance.
 */
package com.torberio.scoop.presentation.library;

public interface LibraryFragment_GeneratedInjector {
  void injectLibraryFragment(LibraryFragment libraryFragment);
}
