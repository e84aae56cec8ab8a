/*
 * Interface with one method that accepts a TableOfContentFragment for injection.
 */
package com.torberio.scoop.presentation.reader.fragment.tab.tableOfContent;

public interface TableOfContentFragment_GeneratedInjector {
  void injectTableOfContentFragment(TableOfContentFragment unused);
}
