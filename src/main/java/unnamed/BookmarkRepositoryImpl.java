/*
 * Repository implementation that holds an injected BookmarkDao; the class defines no operations of
 * its own.
 */
package unnamed;

import com.torberio.scoop.data.local.dao.BookmarkDao;

import javax.inject.Inject;

public final class BookmarkRepositoryImpl implements BookmarkRepository {
    public static final int $stable = 8;

    public final BookmarkDao bookmarkDao;

    @Inject
    public BookmarkRepositoryImpl(BookmarkDao bookmarkDao) {
        this.bookmarkDao = bookmarkDao;
    }
}
