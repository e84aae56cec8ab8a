/*
 * Interface with one method that accepts a BookmarkFragment for injection.
 */
package com.torberio.scoop.presentation.reader.fragment.tab.bookmark;

public interface BookmarkFragment_GeneratedInjector {
  void injectBookmarkFragment(BookmarkFragment unused);
}
