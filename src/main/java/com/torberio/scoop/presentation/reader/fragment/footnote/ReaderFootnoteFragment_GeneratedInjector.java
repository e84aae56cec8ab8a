/*
 * Interface with one method that accepts a ReaderFootnoteFragment for injection.
 */
package com.torberio.scoop.presentation.reader.fragment.footnote;

public interface ReaderFootnoteFragment_GeneratedInjector {
  void injectReaderFootnoteFragment(ReaderFootnoteFragment unused);
}
