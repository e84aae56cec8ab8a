/*
 * Interface with one method that accepts a ReaderHighlightListFragment for injection.
 */
package com.torberio.scoop.presentation.reader.fragment.highlightAndNote;

public interface ReaderHighlightListFragment_GeneratedInjector {
  void injectReaderHighlightListFragment(ReaderHighlightListFragment unused);
}
