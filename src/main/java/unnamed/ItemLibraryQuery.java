/*
 * Packages a parameterized SQLite operation as a one-argument function over a connection. The
 * constructor fixes two integer arguments and a selector, and invoke dispatches on the selector to
 * one private routine. Each routine prepares its SQL, binds the two integers in order, steps the
 * statement and closes it in a finally block. Reads return a boxed Integer, a boxed Long, an
 * ItemLibrary or null, while writes return Unit. Which column each integer lands in depends on the
 * routine, so the binding order switches between itemId-first and userId-first.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.torberio.scoop.domain.entity.ItemLibrary;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Runs one of several prepared statements on a SQLite connection. `operation` selects
// the statement; `primaryId` and `secondaryId` are bound to its first and second
// placeholder.
public final class ItemLibraryQuery implements Function1 {
    /**
     * Selector for invoke: 0 reads progress, 1 deletes analytics rows, 2 deletes a library row, 3
     * and 6 load an item, 4 marks it synced, 5 reads listen time, and any other value updates the
     * reminder count.
     */
    public final int operation;
    public final int primaryId;   // bound to the first placeholder
    public final int secondaryId; // bound to the second placeholder

    /**
     * Parameter order is (primaryId, secondaryId, operation), which differs from the field order;
     * for example new ItemLibraryQuery(5, 9, 3) binds 5 then 9 and runs the single-row item lookup
     * that throws when nothing matches.
     */
    public ItemLibraryQuery(int primaryId, int secondaryId, int operation) {
        this.operation = operation;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
    }

    /**
     * The argument is cast to SQLiteConnection in every branch, so anything else raises
     * ClassCastException; each routine prepares and closes its own statement, so nothing carries
     * over between calls.
     */
    @Override
    public Object invoke(Object conn) {
        // Only 0 through 6 are listed; an unlisted selector such as 7 or -1 reaches default and
        // runs the streaks update with the same two integers.
        switch (operation) {
            case 0:
                return ProgressDaoImpl$getReadingProgress((SQLiteConnection) conn);
            case 1:
                return InternalAnalyticsDaoImpl$deleteAnalyticsLearning((SQLiteConnection) conn);
            case 2:
                return ItemLibraryDaoImpl$deleteUserItemList((SQLiteConnection) conn);
            case 3:
                return ItemLibraryDaoImpl$getDownloadedItem((SQLiteConnection) conn);
            case 4:
                return ItemLibraryDaoImpl$updateAlreadySynced((SQLiteConnection) conn);
            case 5:
                return ItemLibraryDaoImpl$getListenTime((SQLiteConnection) conn);
            case 6:
                return ItemLibraryDaoImpl$getDownloadedItemById((SQLiteConnection) conn);
            default:
                return StreaksDaoImpl$updateReminderCount((SQLiteConnection) conn);
        }
    }

    // Reading progress of (itemId, userId); null when there is no row or the value is null.
    private Object ProgressDaoImpl$getReadingProgress(SQLiteConnection _connection) {
        String _sql = "SELECT progressReading FROM itemLibrary WHERE itemId = ? AND userId = ?";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        // SQLite placeholders are numbered from 1, so _argIndex starts at 1 and moves to 2 for the
        // second binding.
        int _argIndex = 1;
        try {
            // The int is widened to long for bindLong, so negative ids are bound unchanged.
            _stmt.bindLong(_argIndex, primaryId);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, secondaryId);
            Object _result;
            // step() returns false when no row matches, which leads to a null result instead of an
            // exception.
            if (_stmt.step()) {
                // Column 0 is progressReading, the only selected column; when it is SQL NULL,
                // _value stays null and so does the boxed result.
                boolean _isNull = _stmt.isNull(0);
                Object _boxed = null;
                Integer _value;
                if (_isNull) {
                    _value = (Integer) _boxed;
                } else {
                    // The stored long is narrowed to int, so a value above the int range wraps;
                    // 4294967297 would read as 1.
                    _value = (int) _stmt.getLong(0);
                }

                _boxed = _value;
                _result = _boxed;
            } else {
                _result = null;
            }

            return _result;
        } finally {
            // Closing in finally releases the statement even when binding or reading throws; the
            // value returned from the try block is still returned.
            _stmt.close();
        }
    }

    // Binds userId (primaryId) and itemId (secondaryId).
    private Object InternalAnalyticsDaoImpl$deleteAnalyticsLearning(SQLiteConnection _connection) {
        // A single step runs the whole DELETE, so every matching row is removed and zero matches
        // completes without error.
        String _sql = "DELETE FROM analyticsListening WHERE userId = ? AND itemId = ?";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        int _argIndex = 1;
        try {
            _stmt.bindLong(_argIndex, primaryId);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, secondaryId);
            _stmt.step();
        } finally {
            _stmt.close();
        }
        // Writes return Unit.INSTANCE so they still satisfy Function1's Object result.
        return Unit.INSTANCE;
    }

    // Binds userId (primaryId) and itemId (secondaryId).
    private Object ItemLibraryDaoImpl$deleteUserItemList(SQLiteConnection _connection) {
        // Removes every itemLibrary row for this user and item pair; the binding order matches
        // deleteAnalyticsLearning, userId first.
        String _sql = "DELETE FROM itemLibrary WHERE userId = ? AND itemId = ?";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        int _argIndex = 1;
        try {
            _stmt.bindLong(_argIndex, primaryId);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, secondaryId);
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return Unit.INSTANCE;
    }

    // Binds userId (primaryId) and itemId (secondaryId); throws when no row matches.
    private Object ItemLibraryDaoImpl$getDownloadedItem(SQLiteConnection _connection) {
        String _sql = "SELECT * FROM itemLibrary WHERE userId = ? AND itemId = ? LIMIT 1";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        int _argIndex = 1;
        try {
            _stmt.bindLong(_argIndex, primaryId);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, secondaryId);
            // Column positions are looked up by name before stepping, so the order of SELECT *
            // columns does not matter, and a missing column throws before any row is read.
            int _cursorIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
            int _cursorIndexOfBrandid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brandId");
            int _cursorIndexOfEditionCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editionCode");
            int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            int _cursorIndexOfFileType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileType");
            int _cursorIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filePath");
            int _cursorIndexOfImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image");
            int _cursorIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadId");
            int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            int _cursorIndexOfMetaKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metaKey");
            int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
            int _cursorIndexOfIsPremium = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPremium");
            int _cursorIndexOfItemType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemType");
            int _cursorIndexOfIssueNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "issueNumber");
            int _cursorIndexOfSlug = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slug");
            int _cursorIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
            int _cursorIndexOfIsAllowDownload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAllowDownload");
            int _cursorIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isActive");
            int _cursorIndexOfProgressReading = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progressReading");
            int _cursorIndexOfOpenPage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "openPage");
            int _cursorIndexOfRecentSelector = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recentSelector");
            int _cursorIndexOfMaxPage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxPage");
            int _cursorIndexOfFontFamily = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fontFamily");
            int _cursorIndexOfFontScale = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fontScale");
            int _cursorIndexOfLineHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lineHeight");
            int _cursorIndexOfTextAlign = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "textAlign");
            int _cursorIndexOfReadingMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readingMode");
            int _cursorIndexOfAnimationStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "animationStyle");
            int _cursorIndexOfTheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "theme");
            int _cursorIndexOfIsComicOrManga = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isComicOrManga");
            int _cursorIndexOfAlreadySynced = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "alreadySynced");
            int _cursorIndexOfLastReadTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadTime");
            int _cursorIndexOfCategoriesSlug = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoriesSlug");
            int _cursorIndexOfIsPreviewFile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPreviewFile");
            int _cursorIndexOfIsAdultContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAdultContent");
            int _cursorIndexOfLastListenTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastListenTime");
            int _cursorIndexOfIsAudioSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAudioSummary");
            int _cursorIndexOfIsOnsite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOnsite");
            int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            // With LIMIT 1, at most one row exists, so a single step decides between building the
            // entity and throwing.
            if (_stmt.step()) {
                // Integer flag columns become booleans through != 0, so any nonzero stored value
                // reads as true; only recentSelector and fontFamily are checked for SQL NULL and
                // passed as null, lastListenTime stays a long, fontScale and lineHeight are read
                // as double, and the remaining numbers are narrowed to int.
                ItemLibrary _result = new ItemLibrary((int) _stmt.getLong(_cursorIndexOfItemId), (int) _stmt.getLong(_cursorIndexOfBrandid),
                        _stmt.getText(_cursorIndexOfEditionCode), _stmt.getText(_cursorIndexOfName), (int) _stmt.getLong(_cursorIndexOfFileType),
                        _stmt.getText(_cursorIndexOfFilePath), _stmt.getText(_cursorIndexOfImage), (int) _stmt.getLong(_cursorIndexOfDownloadId),
                        _stmt.getText(_cursorIndexOfCreatedAt), _stmt.getText(_cursorIndexOfMetaKey), (int) _stmt.getLong(_cursorIndexOfUserId),
                        (int) _stmt.getLong(_cursorIndexOfIsPremium) != 0, _stmt.getText(_cursorIndexOfItemType), _stmt.getText(_cursorIndexOfIssueNumber),
                        _stmt.getText(_cursorIndexOfSlug), _stmt.getText(_cursorIndexOfThumbnail), (int) _stmt.getLong(_cursorIndexOfIsAllowDownload) != 0,
                        (int) _stmt.getLong(_cursorIndexOfIsActive) != 0, (int) _stmt.getLong(_cursorIndexOfProgressReading), (int) _stmt.getLong(_cursorIndexOfOpenPage),
                        _stmt.isNull(_cursorIndexOfRecentSelector) ? null : _stmt.getText(_cursorIndexOfRecentSelector), (int) _stmt.getLong(_cursorIndexOfMaxPage),
                        _stmt.isNull(_cursorIndexOfFontFamily) ? null : _stmt.getText(_cursorIndexOfFontFamily), _stmt.getDouble(_cursorIndexOfFontScale),
                        _stmt.getDouble(_cursorIndexOfLineHeight), _stmt.getText(_cursorIndexOfTextAlign), (int) _stmt.getLong(_cursorIndexOfReadingMode),
                        (int) _stmt.getLong(_cursorIndexOfAnimationStyle), _stmt.getText(_cursorIndexOfTheme), (int) _stmt.getLong(_cursorIndexOfIsComicOrManga) != 0,
                        (int) _stmt.getLong(_cursorIndexOfAlreadySynced) != 0, _stmt.getText(_cursorIndexOfLastReadTime), _stmt.getText(_cursorIndexOfCategoriesSlug),
                        (int) _stmt.getLong(_cursorIndexOfIsPreviewFile) != 0, (int) _stmt.getLong(_cursorIndexOfIsAdultContent) != 0,
                        _stmt.getLong(_cursorIndexOfLastListenTime), (int) _stmt.getLong(_cursorIndexOfIsAudioSummary) != 0,
                        (int) _stmt.getLong(_cursorIndexOfIsOnsite) != 0);
                // id is not a constructor argument, so it is set afterwards from its own column.
                _result.setId((int) _stmt.getLong(_cursorIndexOfId));
                return _result;
            } else {
                // An empty result throws IllegalStateException rather than returning null;
                // getDownloadedItemById runs the same query but returns null in this case.
                throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.torberio.scoop.domain.entity.ItemLibrary'.");
            }
        } finally {
            // The statement is closed on both the normal return and the throw above.
            _stmt.close();
        }
    }

    // Binds itemId (primaryId) and userId (secondaryId).
    private Object ItemLibraryDaoImpl$updateAlreadySynced(SQLiteConnection _connection) {
        // Writes the literal 1, the value the item readers map to true through != 0; running it
        // again leaves the row unchanged, and no match updates nothing.
        String _sql = "UPDATE itemLibrary SET alreadySynced = 1 WHERE itemId = ? AND userId = ?";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        int _argIndex = 1;
        try {
            _stmt.bindLong(_argIndex, primaryId);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, secondaryId);
            // One step runs the UPDATE; the number of changed rows is not read or returned.
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return Unit.INSTANCE;
    }

    // Binds itemId (primaryId) and userId (secondaryId); 0 when there is no row.
    private Object ItemLibraryDaoImpl$getListenTime(SQLiteConnection _connection) {
        // Only one column is selected, so index 0 below refers to lastListenTime.
        String _sql = "SELECT lastListenTime from itemLibrary WHERE itemId = ? AND userId = ?";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        int _argIndex = 1;
        try {
            _stmt.bindLong(_argIndex, primaryId);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, secondaryId);
            long _result;
            // The first matching row's value is used; any further matches are not read.
            if (_stmt.step()) {
                _result = _stmt.getLong(0);
            } else {
                // No row gives 0L, so a caller cannot tell a missing row from a stored 0.
                _result = 0L;
            }

            // The primitive long is autoboxed to Long to fit the Object return type.
            return _result;
        } finally {
            _stmt.close();
        }
    }

    // Binds userId (primaryId) and itemId (secondaryId); null when no row matches.
    private Object ItemLibraryDaoImpl$getDownloadedItemById(SQLiteConnection _connection) {
        // Uses the same SQL, binding order and row mapping as getDownloadedItem, so any change to
        // the column mapping must be made in both.
        String _sql = "SELECT * FROM itemLibrary WHERE userId = ? AND itemId = ? LIMIT 1";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        int _argIndex = 1;
        try {
            _stmt.bindLong(_argIndex, primaryId);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, secondaryId);
            // As in getDownloadedItem, each column is resolved by name and a missing one throws
            // before stepping.
            int _cursorIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
            int _cursorIndexOfBrandid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brandId");
            int _cursorIndexOfEditionCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editionCode");
            int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            int _cursorIndexOfFileType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileType");
            int _cursorIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filePath");
            int _cursorIndexOfImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image");
            int _cursorIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadId");
            int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            int _cursorIndexOfMetaKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metaKey");
            int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
            int _cursorIndexOfIsPremium = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPremium");
            int _cursorIndexOfItemType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemType");
            int _cursorIndexOfIssueNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "issueNumber");
            int _cursorIndexOfSlug = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slug");
            int _cursorIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
            int _cursorIndexOfIsAllowDownload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAllowDownload");
            int _cursorIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isActive");
            int _cursorIndexOfProgressReading = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progressReading");
            int _cursorIndexOfOpenPage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "openPage");
            int _cursorIndexOfRecentSelector = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recentSelector");
            int _cursorIndexOfMaxPage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxPage");
            int _cursorIndexOfFontFamily = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fontFamily");
            int _cursorIndexOfFontScale = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fontScale");
            int _cursorIndexOfLineHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lineHeight");
            int _cursorIndexOfTextAlign = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "textAlign");
            int _cursorIndexOfReadingMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readingMode");
            int _cursorIndexOfAnimationStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "animationStyle");
            int _cursorIndexOfTheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "theme");
            int _cursorIndexOfIsComicOrManga = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isComicOrManga");
            int _cursorIndexOfAlreadySynced = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "alreadySynced");
            int _cursorIndexOfLastReadTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadTime");
            int _cursorIndexOfCategoriesSlug = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoriesSlug");
            int _cursorIndexOfIsPreviewFile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPreviewFile");
            int _cursorIndexOfIsAdultContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAdultContent");
            int _cursorIndexOfLastListenTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastListenTime");
            int _cursorIndexOfIsAudioSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAudioSummary");
            int _cursorIndexOfIsOnsite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOnsite");
            int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            Object _output;
            // The only difference from getDownloadedItem is below: an empty result leaves _output
            // null instead of throwing.
            if (_stmt.step()) {
                ItemLibrary _result = new ItemLibrary((int) _stmt.getLong(_cursorIndexOfItemId), (int) _stmt.getLong(_cursorIndexOfBrandid),
                        _stmt.getText(_cursorIndexOfEditionCode), _stmt.getText(_cursorIndexOfName), (int) _stmt.getLong(_cursorIndexOfFileType),
                        _stmt.getText(_cursorIndexOfFilePath), _stmt.getText(_cursorIndexOfImage), (int) _stmt.getLong(_cursorIndexOfDownloadId),
                        _stmt.getText(_cursorIndexOfCreatedAt), _stmt.getText(_cursorIndexOfMetaKey), (int) _stmt.getLong(_cursorIndexOfUserId),
                        (int) _stmt.getLong(_cursorIndexOfIsPremium) != 0, _stmt.getText(_cursorIndexOfItemType), _stmt.getText(_cursorIndexOfIssueNumber),
                        _stmt.getText(_cursorIndexOfSlug), _stmt.getText(_cursorIndexOfThumbnail), (int) _stmt.getLong(_cursorIndexOfIsAllowDownload) != 0,
                        (int) _stmt.getLong(_cursorIndexOfIsActive) != 0, (int) _stmt.getLong(_cursorIndexOfProgressReading), (int) _stmt.getLong(_cursorIndexOfOpenPage),
                        _stmt.isNull(_cursorIndexOfRecentSelector) ? null : _stmt.getText(_cursorIndexOfRecentSelector), (int) _stmt.getLong(_cursorIndexOfMaxPage),
                        _stmt.isNull(_cursorIndexOfFontFamily) ? null : _stmt.getText(_cursorIndexOfFontFamily), _stmt.getDouble(_cursorIndexOfFontScale),
                        _stmt.getDouble(_cursorIndexOfLineHeight), _stmt.getText(_cursorIndexOfTextAlign), (int) _stmt.getLong(_cursorIndexOfReadingMode),
                        (int) _stmt.getLong(_cursorIndexOfAnimationStyle), _stmt.getText(_cursorIndexOfTheme), (int) _stmt.getLong(_cursorIndexOfIsComicOrManga) != 0,
                        (int) _stmt.getLong(_cursorIndexOfAlreadySynced) != 0, _stmt.getText(_cursorIndexOfLastReadTime), _stmt.getText(_cursorIndexOfCategoriesSlug),
                        (int) _stmt.getLong(_cursorIndexOfIsPreviewFile) != 0, (int) _stmt.getLong(_cursorIndexOfIsAdultContent) != 0,
                        _stmt.getLong(_cursorIndexOfLastListenTime), (int) _stmt.getLong(_cursorIndexOfIsAudioSummary) != 0,
                        (int) _stmt.getLong(_cursorIndexOfIsOnsite) != 0);
                // id is outside the constructor, so it is assigned separately before the entity is
                // returned.
                _result.setId((int) _stmt.getLong(_cursorIndexOfId));
                _output = _result;
            } else {
                _output = null;
            }

            return _output;
        } finally {
            // The statement is closed whether the entity, null or an exception leaves the try
            // block.
            _stmt.close();
        }
    }

    // Binds the reminder count (primaryId) and userId (secondaryId).
    private Object StreaksDaoImpl$updateReminderCount(SQLiteConnection _connection) {
        // Here primaryId is the value written, not a key, and it is applied to every streaks row
        // for the user; for example (3, 42) sets reminderCount to 3 where userId is 42.
        String _sql = "UPDATE streaks SET reminderCount = ? WHERE userId = ?";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        int _argIndex = 1;
        try {
            _stmt.bindLong(_argIndex, primaryId);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, secondaryId);
            // One step runs the UPDATE; no match leaves the table unchanged and still returns
            // Unit.
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return Unit.INSTANCE;
    }
}
