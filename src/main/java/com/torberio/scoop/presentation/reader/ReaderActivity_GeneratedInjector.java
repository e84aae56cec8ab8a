/*
 * Declares one injection method that takes a ReaderActivity; an implementing component supplies
 * its body.
 */
package com.torberio.scoop.presentation.reader;

public interface ReaderActivity_GeneratedInjector {
  void injectReaderActivity(ReaderActivity readerActivity);
}
