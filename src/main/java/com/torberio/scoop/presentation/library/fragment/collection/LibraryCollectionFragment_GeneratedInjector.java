/*
 * Declares one method that injects into a LibraryCollectionFragment; implementers supply the body.
 */
package com.torberio.scoop.presentation.library.fragment.collection;

public interface LibraryCollectionFragment_GeneratedInjector {
  void injectLibraryCollectionFragment(LibraryCollectionFragment libraryCollectionFragment);
}
