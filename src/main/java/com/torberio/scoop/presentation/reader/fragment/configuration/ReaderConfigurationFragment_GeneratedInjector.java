/*
 * Interface with one method that accepts a ReaderConfigurationFragment for injection.
 */
package com.torberio.scoop.presentation.reader.fragment.configuration;

public interface ReaderConfigurationFragment_GeneratedInjector {
  void injectReaderConfigurationFragment(ReaderConfigurationFragment unused);
}
