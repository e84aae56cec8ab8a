/*
 * Stores and reads ItemLibrary rows in the SQLite table itemLibrary through Room. The constructor
 * builds one insert adapter and three reusable update or delete statements against the shared
 * RoomDatabase, and each write runs inside its own transaction. Reads come in three forms: a
 * blocking list query, a suspend lookup that yields null when nothing matches, and Flows that
 * rerun their query whenever Room reports that itemLibrary changed. Every read maps cursor columns
 * by name into the 28-argument ItemLibrary constructor and then sets id separately. Booleans are
 * written as 1 or 0 and read back with any nonzero value meaning true.
 */
package com.torberio.scoop.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torberio.scoop.data.local.entity.downloadItem.ItemLibrary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements ItemLibraryDao. Each public method either binds its arguments into one SQL statement
 * on __db, or maps result rows into ItemLibrary objects. The warning suppression affects only
 * compile-time checks, not behaviour.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemLibraryDao_Impl implements ItemLibraryDao {
  // The one database handle used by every statement and query below. All transactions begin and
  // end on it, and the invalidation tracking that drives the Flows also comes from it.
  private final RoomDatabase __db;

  // Writes whole ItemLibrary objects. It supplies the INSERT OR REPLACE text and the binding of
  // every field to its numbered placeholder.
  private final EntityInsertionAdapter<ItemLibrary> __insertionAdapterOfItemLibrary;

  // Holds the UPDATE that changes the download flag. One compiled statement is shared across
  // calls, so each caller must acquire it and then release it.
  private final SharedSQLiteStatement __preparedStmtOfAllowItemDownload;

  // Holds the DELETE for one user and item pair, under the same acquire and release rule as the
  // other shared statements.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleItem;

  // Holds the DELETE that takes no arguments and empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // No SQL runs here. Each holder only supplies its query text, which Room compiles when the
  // statement is first needed, so building this object is cheap and does not touch the database
  // file.
  public ItemLibraryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemLibrary = new EntityInsertionAdapter<ItemLibrary>(__db) {
      @Override
      protected String createQuery() {
        // The 29 columns are listed in a fixed order, and bind must use the same order. nullif(?,
        // 0) turns a bound id of 0 into NULL, while any other id is stored as given. OR REPLACE
        // means a row that breaks a uniqueness constraint replaces the existing row instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `itemLibrary` (`itemId`,`brandId`,`editionCode`,`name`,`fileType`,`filePath`,`image`,`downloadId`,`createdAt`,`metaKey`,`userId`,`isPremium`,`itemType`,`issueNumber`,`slug`,`thumbnail`,`isAllowDownload`,`progressReading`,`recentSelector`,`maxPage`,`fontFamily`,`fontScale`,`lineHeight`,`textAlign`,`readingMode`,`animationStyle`,`theme`,`isComicOrManga`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ItemLibrary value) {
        // Placeholder numbers start at 1 and follow the column list in createQuery one for one.
        // Adding or moving a column therefore needs both places changed together, or values are
        // silently stored under the wrong column.
        stmt.bindLong(1, value.getItemId());
        stmt.bindLong(2, value.getBrandId());
        // Text fields without a null check, like this one, are bound directly. The object is
        // expected to carry non-null values for them. Only recentSelector and fontFamily are
        // written as NULL when they are absent.
        stmt.bindString(3, value.getEditionCode());
        stmt.bindString(4, value.getName());
        stmt.bindLong(5, value.getFileType());
        stmt.bindString(6, value.getFilePath());
        stmt.bindString(7, value.getImage());
        stmt.bindLong(8, value.getDownloadId());
        stmt.bindString(9, value.getCreatedAt());
        stmt.bindString(10, value.getMetaKey());
        stmt.bindLong(11, value.getUserId());
        // SQLite has no boolean type, so the flag is stored as an integer. A premium item binds 1
        // at position 12, and a non-premium item binds 0. The readers below turn any nonzero value
        // back into true.
        final int _tmp = value.isPremium() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        stmt.bindString(13, value.getItemType());
        stmt.bindString(14, value.getIssueNumber());
        stmt.bindString(15, value.getSlug());
        stmt.bindString(16, value.getThumbnail());
        // Same 1/0 encoding as isPremium, here at position 17. allowItemDownload writes this same
        // column with a raw int instead of a boolean.
        final int _tmp_1 = value.isAllowDownload() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        stmt.bindLong(18, value.getProgressReading());
        // recentSelector may be null. It is bound as SQL NULL, and the readers below check isNull
        // before calling getString for it.
        if (value.getRecentSelector() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRecentSelector());
        }
        stmt.bindLong(20, value.getMaxPage());
        // fontFamily is the second nullable text column. Like recentSelector, it is written as
        // NULL and read back with an isNull check.
        if (value.getFontFamily() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFontFamily());
        }
        // fontScale and lineHeight are floating-point values, so they are bound with bindDouble.
        // The readers fetch them with getDouble.
        stmt.bindDouble(22, value.getFontScale());
        stmt.bindDouble(23, value.getLineHeight());
        stmt.bindString(24, value.getTextAlign());
        stmt.bindLong(25, value.getReadingMode());
        stmt.bindLong(26, value.getAnimationStyle());
        stmt.bindString(27, value.getTheme());
        // isComicOrManga follows the same 1/0 mapping as the other two flags, at position 28.
        final int _tmp_2 = value.isComicOrManga() ? 1 : 0;
        stmt.bindLong(28, _tmp_2);
        // id is bound last so it lines up with the nullif(?, 0) placeholder at the end of the
        // VALUES list. An object whose id is still 0 therefore inserts NULL in that column.
        stmt.bindLong(29, value.getId());
      }
    };
    this.__preparedStmtOfAllowItemDownload = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The row is matched only by itemId, so every row holding that item is changed, whatever
        // its userId. The SET placeholder comes before the WHERE placeholder, and the binding in
        // allowItemDownload follows that order.
        final String _query = "UPDATE OR REPLACE itemLibrary SET isAllowDownload = ? WHERE itemId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSingleItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must match, so rows that other users hold for the same item are kept.
        final String _query = "DELETE FROM itemLibrary WHERE userId = ? AND itemId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so rows of every user are removed.
        final String _query = "DELETE FROM itemLibrary";
        return _query;
      }
    };
  }

  @Override
  public void insertDownloadItem(final ItemLibrary... item) {
    // This method blocks, so Room refuses to run it inside a coroutine-based transaction on this
    // thread. Such a call fails here, before any statement is touched.
    __db.assertNotSuspendingTransaction();
    // Every object in the varargs array goes into one transaction: either all rows are written, or
    // none are if an insert throws. An empty array simply commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfItemLibrary.insert(item);
      // Without this mark, endTransaction in the finally block would roll the inserts back. The
      // mark is reached only if every insert returned normally.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int allowItemDownload(final int itemId, final int allowed) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before binding. The outer try releases it whether the update
    // succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfAllowItemDownload.acquire();
    int _argIndex = 1;
    // allowed fills placeholder 1, the SET value, and itemId fills placeholder 2, the WHERE value.
    // This is the reverse of the parameter order. The int is stored unchanged, so a value of 2
    // reads back as true, just like 1.
    _stmt.bindLong(_argIndex, allowed);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, itemId);
    try {
      __db.beginTransaction();
      try {
        // The result is the number of rows changed. For example, if two users each hold item 42,
        // allowItemDownload(42, 1) returns 2. It returns 0 when no row has that itemId.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing the statement lets the next caller reuse the compiled statement. Skipping this
      // would leave the holder thinking its statement is still in use.
      __preparedStmtOfAllowItemDownload.release(_stmt);
    }
  }

  @Override
  public void deleteSingleItem(final int itemId, final int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleItem.acquire();
    int _argIndex = 1;
    // The parameters arrive as (itemId, userId), but the SQL names userId first. So userId is
    // bound to placeholder 1 and itemId to placeholder 2. Swapping these would delete the wrong
    // pair.
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, itemId);
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is discarded, so deleting a pair that does not exist completes
        // quietly with no change.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSingleItem.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // No arguments are bound. The statement is still acquired and released, so the shared instance
    // stays available for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The delete runs in its own transaction, which is committed only when the statement
        // returns without throwing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flow<List<ItemLibrary>> getAllItem() {
    // Rows come back sorted by itemId ascending. The query has no user filter, so items of all
    // users are mixed in one list.
    final String _sql = "SELECT * FROM itemLibrary ORDER BY itemId";
    // The query holds zero bind arguments. It is acquired once and kept alive for the whole life
    // of the Flow, because the Callable below runs again on every emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the table named in this array and calls the Callable again each time a write
    // commits to itemLibrary. Each result is emitted as a new list. The false argument means each
    // run is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"itemLibrary"}, new Callable<List<ItemLibrary>>() {
      @Override
      public List<ItemLibrary> call() throws Exception {
        // A fresh cursor is opened on every emission. No cancellation signal is passed, so a
        // running query is not interrupted.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name rather than by position, so the column order returned by
          // SELECT * does not matter. A column missing from the table makes this lookup throw.
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
          final int _cursorIndexOfEditionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "editionCode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfMetaKey = CursorUtil.getColumnIndexOrThrow(_cursor, "metaKey");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfIssueNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "issueNumber");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfIsAllowDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllowDownload");
          final int _cursorIndexOfProgressReading = CursorUtil.getColumnIndexOrThrow(_cursor, "progressReading");
          final int _cursorIndexOfRecentSelector = CursorUtil.getColumnIndexOrThrow(_cursor, "recentSelector");
          final int _cursorIndexOfMaxPage = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPage");
          final int _cursorIndexOfFontFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "fontFamily");
          final int _cursorIndexOfFontScale = CursorUtil.getColumnIndexOrThrow(_cursor, "fontScale");
          final int _cursorIndexOfLineHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "lineHeight");
          final int _cursorIndexOfTextAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "textAlign");
          final int _cursorIndexOfReadingMode = CursorUtil.getColumnIndexOrThrow(_cursor, "readingMode");
          final int _cursorIndexOfAnimationStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "animationStyle");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfIsComicOrManga = CursorUtil.getColumnIndexOrThrow(_cursor, "isComicOrManga");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is presized to the row count. An empty table yields an empty list, not null.
          final List<ItemLibrary> _result = new ArrayList<ItemLibrary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ItemLibrary _item;
            final int _tmpItemId;
            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            final int _tmpBrandId;
            _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
            final String _tmpEditionCode;
            _tmpEditionCode = _cursor.getString(_cursorIndexOfEditionCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpFileType;
            _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
            final String _tmpFilePath;
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final int _tmpDownloadId;
            _tmpDownloadId = _cursor.getInt(_cursorIndexOfDownloadId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpMetaKey;
            _tmpMetaKey = _cursor.getString(_cursorIndexOfMetaKey);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final boolean _tmpIsPremium;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPremium);
            // Any nonzero stored value counts as true, and only 0 counts as false.
            _tmpIsPremium = _tmp != 0;
            final String _tmpItemType;
            _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            final String _tmpIssueNumber;
            _tmpIssueNumber = _cursor.getString(_cursorIndexOfIssueNumber);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            final boolean _tmpIsAllowDownload;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAllowDownload);
            _tmpIsAllowDownload = _tmp_1 != 0;
            final int _tmpProgressReading;
            _tmpProgressReading = _cursor.getInt(_cursorIndexOfProgressReading);
            final String _tmpRecentSelector;
            // The isNull check keeps a NULL recentSelector as Java null instead of reading it as
            // text.
            if (_cursor.isNull(_cursorIndexOfRecentSelector)) {
              _tmpRecentSelector = null;
            } else {
              _tmpRecentSelector = _cursor.getString(_cursorIndexOfRecentSelector);
            }
            final int _tmpMaxPage;
            _tmpMaxPage = _cursor.getInt(_cursorIndexOfMaxPage);
            final String _tmpFontFamily;
            if (_cursor.isNull(_cursorIndexOfFontFamily)) {
              _tmpFontFamily = null;
            } else {
              _tmpFontFamily = _cursor.getString(_cursorIndexOfFontFamily);
            }
            final double _tmpFontScale;
            // Both typography values come back as doubles, the same type used when binding them on
            // insert.
            _tmpFontScale = _cursor.getDouble(_cursorIndexOfFontScale);
            final double _tmpLineHeight;
            _tmpLineHeight = _cursor.getDouble(_cursorIndexOfLineHeight);
            final String _tmpTextAlign;
            _tmpTextAlign = _cursor.getString(_cursorIndexOfTextAlign);
            final int _tmpReadingMode;
            _tmpReadingMode = _cursor.getInt(_cursorIndexOfReadingMode);
            final int _tmpAnimationStyle;
            _tmpAnimationStyle = _cursor.getInt(_cursorIndexOfAnimationStyle);
            final String _tmpTheme;
            _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            final boolean _tmpIsComicOrManga;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsComicOrManga);
            _tmpIsComicOrManga = _tmp_2 != 0;
            // The constructor takes every column except id. The order of the arguments here must
            // match the ItemLibrary constructor's parameter order exactly.
            _item = new ItemLibrary(_tmpItemId,_tmpBrandId,_tmpEditionCode,_tmpName,_tmpFileType,_tmpFilePath,_tmpImage,_tmpDownloadId,_tmpCreatedAt,_tmpMetaKey,_tmpUserId,_tmpIsPremium,_tmpItemType,_tmpIssueNumber,_tmpSlug,_tmpThumbnail,_tmpIsAllowDownload,_tmpProgressReading,_tmpRecentSelector,_tmpMaxPage,_tmpFontFamily,_tmpFontScale,_tmpLineHeight,_tmpTextAlign,_tmpReadingMode,_tmpAnimationStyle,_tmpTheme,_tmpIsComicOrManga);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // id is applied after construction, because the constructor does not accept it.
            // Without this line every loaded item would keep its default id.
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The query object stays alive because the
          // Flow may call this Callable again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is released only when this Callable is garbage-collected. This is why
        // it survives repeated emissions instead of being released after the first run.
        _statement.release();
      }
    });
  }

  @Override
  public List<ItemLibrary> getAllItemByUserId(final int userId) {
    // createdAt is stored as text, so DESC ordering compares strings. Newer items come first only
    // when the stored format sorts in time order character by character.
    final String _sql = "SELECT * FROM itemLibrary WHERE userId = ? ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder receives userId, which limits the list to that user's rows.
    _statement.bindLong(_argIndex, userId);
    // The check comes before the query, so a call from inside a suspending transaction fails
    // before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // The query runs directly on the calling thread and blocks it until the whole result is read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfEditionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "editionCode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfMetaKey = CursorUtil.getColumnIndexOrThrow(_cursor, "metaKey");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfIssueNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "issueNumber");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfIsAllowDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllowDownload");
      final int _cursorIndexOfProgressReading = CursorUtil.getColumnIndexOrThrow(_cursor, "progressReading");
      final int _cursorIndexOfRecentSelector = CursorUtil.getColumnIndexOrThrow(_cursor, "recentSelector");
      final int _cursorIndexOfMaxPage = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPage");
      final int _cursorIndexOfFontFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "fontFamily");
      final int _cursorIndexOfFontScale = CursorUtil.getColumnIndexOrThrow(_cursor, "fontScale");
      final int _cursorIndexOfLineHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "lineHeight");
      final int _cursorIndexOfTextAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "textAlign");
      final int _cursorIndexOfReadingMode = CursorUtil.getColumnIndexOrThrow(_cursor, "readingMode");
      final int _cursorIndexOfAnimationStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "animationStyle");
      final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
      final int _cursorIndexOfIsComicOrManga = CursorUtil.getColumnIndexOrThrow(_cursor, "isComicOrManga");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // When the user has no rows, the loop never runs and the caller gets an empty list.
      final List<ItemLibrary> _result = new ArrayList<ItemLibrary>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemLibrary _item;
        final int _tmpItemId;
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        final int _tmpBrandId;
        _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
        final String _tmpEditionCode;
        _tmpEditionCode = _cursor.getString(_cursorIndexOfEditionCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final int _tmpDownloadId;
        _tmpDownloadId = _cursor.getInt(_cursorIndexOfDownloadId);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmpMetaKey;
        _tmpMetaKey = _cursor.getString(_cursorIndexOfMetaKey);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final boolean _tmpIsPremium;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPremium);
        _tmpIsPremium = _tmp != 0;
        final String _tmpItemType;
        _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        final String _tmpIssueNumber;
        _tmpIssueNumber = _cursor.getString(_cursorIndexOfIssueNumber);
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        final boolean _tmpIsAllowDownload;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAllowDownload);
        _tmpIsAllowDownload = _tmp_1 != 0;
        final int _tmpProgressReading;
        _tmpProgressReading = _cursor.getInt(_cursorIndexOfProgressReading);
        final String _tmpRecentSelector;
        if (_cursor.isNull(_cursorIndexOfRecentSelector)) {
          _tmpRecentSelector = null;
        } else {
          _tmpRecentSelector = _cursor.getString(_cursorIndexOfRecentSelector);
        }
        final int _tmpMaxPage;
        _tmpMaxPage = _cursor.getInt(_cursorIndexOfMaxPage);
        final String _tmpFontFamily;
        if (_cursor.isNull(_cursorIndexOfFontFamily)) {
          _tmpFontFamily = null;
        } else {
          _tmpFontFamily = _cursor.getString(_cursorIndexOfFontFamily);
        }
        final double _tmpFontScale;
        _tmpFontScale = _cursor.getDouble(_cursorIndexOfFontScale);
        final double _tmpLineHeight;
        _tmpLineHeight = _cursor.getDouble(_cursorIndexOfLineHeight);
        final String _tmpTextAlign;
        _tmpTextAlign = _cursor.getString(_cursorIndexOfTextAlign);
        final int _tmpReadingMode;
        _tmpReadingMode = _cursor.getInt(_cursorIndexOfReadingMode);
        final int _tmpAnimationStyle;
        _tmpAnimationStyle = _cursor.getInt(_cursorIndexOfAnimationStyle);
        final String _tmpTheme;
        _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
        final boolean _tmpIsComicOrManga;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsComicOrManga);
        _tmpIsComicOrManga = _tmp_2 != 0;
        // The mapping here is the same as in getAllItem, so a change to ItemLibrary's constructor
        // affects all four readers.
        _item = new ItemLibrary(_tmpItemId,_tmpBrandId,_tmpEditionCode,_tmpName,_tmpFileType,_tmpFilePath,_tmpImage,_tmpDownloadId,_tmpCreatedAt,_tmpMetaKey,_tmpUserId,_tmpIsPremium,_tmpItemType,_tmpIssueNumber,_tmpSlug,_tmpThumbnail,_tmpIsAllowDownload,_tmpProgressReading,_tmpRecentSelector,_tmpMaxPage,_tmpFontFamily,_tmpFontScale,_tmpLineHeight,_tmpTextAlign,_tmpReadingMode,_tmpAnimationStyle,_tmpTheme,_tmpIsComicOrManga);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This query runs only once, so both the cursor and the query object are released as soon as
      // the list is built.
      _statement.release();
    }
  }

  @Override
  public Object getSingleItemWithWithUserId(final int userId, final int itemId,
      final Continuation<? super ItemLibrary> $completion) {
    // LIMIT 1 stops after the first match. If several rows share this userId and itemId, the query
    // has no ORDER BY, so which row is returned is not fixed.
    final String _sql = "SELECT * FROM itemLibrary WHERE userId = ? AND itemId = ? LIMIT 1";
    // There are two placeholders: userId fills the first and itemId the second. This matches the
    // order of the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemId);
    // The signal is handed to the query below, so Room can stop the query if the calling coroutine
    // is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // This is a Kotlin suspend function, seen from Java: the Continuation is passed last and the
    // return type is Object. Room runs the Callable off the caller's thread and resumes the
    // coroutine with the mapped item or with null.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ItemLibrary>() {
      @Override
      public ItemLibrary call() throws Exception {
        // Unlike the Flow readers, this query receives the cancellation signal created above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
          final int _cursorIndexOfEditionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "editionCode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfMetaKey = CursorUtil.getColumnIndexOrThrow(_cursor, "metaKey");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfIssueNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "issueNumber");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfIsAllowDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllowDownload");
          final int _cursorIndexOfProgressReading = CursorUtil.getColumnIndexOrThrow(_cursor, "progressReading");
          final int _cursorIndexOfRecentSelector = CursorUtil.getColumnIndexOrThrow(_cursor, "recentSelector");
          final int _cursorIndexOfMaxPage = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPage");
          final int _cursorIndexOfFontFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "fontFamily");
          final int _cursorIndexOfFontScale = CursorUtil.getColumnIndexOrThrow(_cursor, "fontScale");
          final int _cursorIndexOfLineHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "lineHeight");
          final int _cursorIndexOfTextAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "textAlign");
          final int _cursorIndexOfReadingMode = CursorUtil.getColumnIndexOrThrow(_cursor, "readingMode");
          final int _cursorIndexOfAnimationStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "animationStyle");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfIsComicOrManga = CursorUtil.getColumnIndexOrThrow(_cursor, "isComicOrManga");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final ItemLibrary _result;
          // moveToFirst returns false when no row matched. In that case the result is null, so
          // callers must handle a missing item.
          if (_cursor.moveToFirst()) {
            final int _tmpItemId;
            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            final int _tmpBrandId;
            _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
            final String _tmpEditionCode;
            _tmpEditionCode = _cursor.getString(_cursorIndexOfEditionCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpFileType;
            _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
            final String _tmpFilePath;
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final int _tmpDownloadId;
            _tmpDownloadId = _cursor.getInt(_cursorIndexOfDownloadId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpMetaKey;
            _tmpMetaKey = _cursor.getString(_cursorIndexOfMetaKey);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final boolean _tmpIsPremium;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPremium);
            _tmpIsPremium = _tmp != 0;
            final String _tmpItemType;
            _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            final String _tmpIssueNumber;
            _tmpIssueNumber = _cursor.getString(_cursorIndexOfIssueNumber);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            final boolean _tmpIsAllowDownload;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAllowDownload);
            _tmpIsAllowDownload = _tmp_1 != 0;
            final int _tmpProgressReading;
            _tmpProgressReading = _cursor.getInt(_cursorIndexOfProgressReading);
            final String _tmpRecentSelector;
            if (_cursor.isNull(_cursorIndexOfRecentSelector)) {
              _tmpRecentSelector = null;
            } else {
              _tmpRecentSelector = _cursor.getString(_cursorIndexOfRecentSelector);
            }
            final int _tmpMaxPage;
            _tmpMaxPage = _cursor.getInt(_cursorIndexOfMaxPage);
            final String _tmpFontFamily;
            if (_cursor.isNull(_cursorIndexOfFontFamily)) {
              _tmpFontFamily = null;
            } else {
              _tmpFontFamily = _cursor.getString(_cursorIndexOfFontFamily);
            }
            final double _tmpFontScale;
            _tmpFontScale = _cursor.getDouble(_cursorIndexOfFontScale);
            final double _tmpLineHeight;
            _tmpLineHeight = _cursor.getDouble(_cursorIndexOfLineHeight);
            final String _tmpTextAlign;
            _tmpTextAlign = _cursor.getString(_cursorIndexOfTextAlign);
            final int _tmpReadingMode;
            _tmpReadingMode = _cursor.getInt(_cursorIndexOfReadingMode);
            final int _tmpAnimationStyle;
            _tmpAnimationStyle = _cursor.getInt(_cursorIndexOfAnimationStyle);
            final String _tmpTheme;
            _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            final boolean _tmpIsComicOrManga;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsComicOrManga);
            _tmpIsComicOrManga = _tmp_2 != 0;
            _result = new ItemLibrary(_tmpItemId,_tmpBrandId,_tmpEditionCode,_tmpName,_tmpFileType,_tmpFilePath,_tmpImage,_tmpDownloadId,_tmpCreatedAt,_tmpMetaKey,_tmpUserId,_tmpIsPremium,_tmpItemType,_tmpIssueNumber,_tmpSlug,_tmpThumbnail,_tmpIsAllowDownload,_tmpProgressReading,_tmpRecentSelector,_tmpMaxPage,_tmpFontFamily,_tmpFontScale,_tmpLineHeight,_tmpTextAlign,_tmpReadingMode,_tmpAnimationStyle,_tmpTheme,_tmpIsComicOrManga);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query object is released right after its single run, because this Callable is
          // never called a second time.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<ItemLibrary> getSingleItemWithWithUserIdFlow(final int userId, final int itemId) {
    // This is the same lookup as getSingleItemWithWithUserId, but it keeps watching for changes
    // instead of answering once.
    final String _sql = "SELECT * FROM itemLibrary WHERE userId = ? AND itemId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemId);
    // Any committed write to itemLibrary causes a new run, even a write to rows other than this
    // user and item. The same item may therefore be emitted again unchanged.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"itemLibrary"}, new Callable<ItemLibrary>() {
      @Override
      public ItemLibrary call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
          final int _cursorIndexOfEditionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "editionCode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfMetaKey = CursorUtil.getColumnIndexOrThrow(_cursor, "metaKey");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfIssueNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "issueNumber");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfIsAllowDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllowDownload");
          final int _cursorIndexOfProgressReading = CursorUtil.getColumnIndexOrThrow(_cursor, "progressReading");
          final int _cursorIndexOfRecentSelector = CursorUtil.getColumnIndexOrThrow(_cursor, "recentSelector");
          final int _cursorIndexOfMaxPage = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPage");
          final int _cursorIndexOfFontFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "fontFamily");
          final int _cursorIndexOfFontScale = CursorUtil.getColumnIndexOrThrow(_cursor, "fontScale");
          final int _cursorIndexOfLineHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "lineHeight");
          final int _cursorIndexOfTextAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "textAlign");
          final int _cursorIndexOfReadingMode = CursorUtil.getColumnIndexOrThrow(_cursor, "readingMode");
          final int _cursorIndexOfAnimationStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "animationStyle");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfIsComicOrManga = CursorUtil.getColumnIndexOrThrow(_cursor, "isComicOrManga");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final ItemLibrary _result;
          // When the row is absent, or is deleted later, the Flow emits null. Collectors must
          // accept null values.
          if (_cursor.moveToFirst()) {
            final int _tmpItemId;
            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            final int _tmpBrandId;
            _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
            final String _tmpEditionCode;
            _tmpEditionCode = _cursor.getString(_cursorIndexOfEditionCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpFileType;
            _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
            final String _tmpFilePath;
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final int _tmpDownloadId;
            _tmpDownloadId = _cursor.getInt(_cursorIndexOfDownloadId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpMetaKey;
            _tmpMetaKey = _cursor.getString(_cursorIndexOfMetaKey);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final boolean _tmpIsPremium;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPremium);
            _tmpIsPremium = _tmp != 0;
            final String _tmpItemType;
            _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            final String _tmpIssueNumber;
            _tmpIssueNumber = _cursor.getString(_cursorIndexOfIssueNumber);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            final boolean _tmpIsAllowDownload;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAllowDownload);
            _tmpIsAllowDownload = _tmp_1 != 0;
            final int _tmpProgressReading;
            _tmpProgressReading = _cursor.getInt(_cursorIndexOfProgressReading);
            final String _tmpRecentSelector;
            if (_cursor.isNull(_cursorIndexOfRecentSelector)) {
              _tmpRecentSelector = null;
            } else {
              _tmpRecentSelector = _cursor.getString(_cursorIndexOfRecentSelector);
            }
            final int _tmpMaxPage;
            _tmpMaxPage = _cursor.getInt(_cursorIndexOfMaxPage);
            final String _tmpFontFamily;
            if (_cursor.isNull(_cursorIndexOfFontFamily)) {
              _tmpFontFamily = null;
            } else {
              _tmpFontFamily = _cursor.getString(_cursorIndexOfFontFamily);
            }
            final double _tmpFontScale;
            _tmpFontScale = _cursor.getDouble(_cursorIndexOfFontScale);
            final double _tmpLineHeight;
            _tmpLineHeight = _cursor.getDouble(_cursorIndexOfLineHeight);
            final String _tmpTextAlign;
            _tmpTextAlign = _cursor.getString(_cursorIndexOfTextAlign);
            final int _tmpReadingMode;
            _tmpReadingMode = _cursor.getInt(_cursorIndexOfReadingMode);
            final int _tmpAnimationStyle;
            _tmpAnimationStyle = _cursor.getInt(_cursorIndexOfAnimationStyle);
            final String _tmpTheme;
            _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            final boolean _tmpIsComicOrManga;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsComicOrManga);
            _tmpIsComicOrManga = _tmp_2 != 0;
            _result = new ItemLibrary(_tmpItemId,_tmpBrandId,_tmpEditionCode,_tmpName,_tmpFileType,_tmpFilePath,_tmpImage,_tmpDownloadId,_tmpCreatedAt,_tmpMetaKey,_tmpUserId,_tmpIsPremium,_tmpItemType,_tmpIssueNumber,_tmpSlug,_tmpThumbnail,_tmpIsAllowDownload,_tmpProgressReading,_tmpRecentSelector,_tmpMaxPage,_tmpFontFamily,_tmpFontScale,_tmpLineHeight,_tmpTextAlign,_tmpReadingMode,_tmpAnimationStyle,_tmpTheme,_tmpIsComicOrManga);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // As in the other readers, id is read separately and set after construction.
            _result.setId(_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The bound query is kept for later runs and is released
          // in finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing the query object here, and not in call, keeps it usable for every emission of
        // this Flow.
        _statement.release();
      }
    });
  }

  // The list is empty because every column maps to a primitive or a String, and the booleans are
  // converted inline as 1 or 0. No extra type converter class is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
