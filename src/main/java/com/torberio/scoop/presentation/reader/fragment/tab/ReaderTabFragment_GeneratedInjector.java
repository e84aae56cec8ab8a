/*
 * Interface with one method that accepts a ReaderTabFragment for injection.
 */
package com.torberio.scoop.presentation.reader.fragment.tab;

public interface ReaderTabFragment_GeneratedInjector {
  void injectReaderTabFragment(ReaderTabFragment unused);
}
