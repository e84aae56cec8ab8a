/*
 * Interface with one method that accepts a ReaderSearchFragment for injection.
 */
package com.torberio.scoop.presentation.reader.fragment.search;

public interface ReaderSearchFragment_GeneratedInjector {
  void injectReaderSearchFragment(ReaderSearchFragment unused);
}
