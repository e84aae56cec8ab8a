/*
 * Declares one method that receives a BookmarkFragment for an implementer to act on.
 */
package unnamed;

import com.torberio.scoop.presentation.reader.fragment.tab.bookmark.BookmarkFragment;

public interface BookmarkInjector {
    void injectBookmarkFragment(BookmarkFragment fragment);
}
