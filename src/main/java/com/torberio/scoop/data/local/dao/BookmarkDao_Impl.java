/*
 * Stores bookmark rows in the `bookmark` table and reads item library rows together with their
 * bookmarks. The three writes are suspending calls that run through CoroutinesRoom.execute, each
 * inside its own transaction. The read returns a Flow: it loads the matching itemLibrary rows,
 * gathers their itemIds into a LongSparseArray, fills that map with one batched IN query on
 * `bookmark`, and then builds one ItemLibraryWithBookmark per library row from the map. One
 * DateConverter instance is shared by insert binding and the relation read, so createdAt is
 * converted the same way in both directions.
 */
package com.torberio.scoop.data.local.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torberio.scoop.data.local.converter.DateConverter;
import com.torberio.scoop.data.local.entity.bookmark.BookmarkEntity;
import com.torberio.scoop.data.local.entity.relation.libraryWithBookmark.ItemLibraryWithBookmark;
import com.torberio.scoop.domain.entity.ItemLibrary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements BookmarkDao over a single RoomDatabase; every statement object is built once in the
 * constructor and reused by later calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookmarkDao_Impl implements BookmarkDao {
  // Every statement, query and transaction in this class runs against this database.
  private final RoomDatabase __db;

  // Created per DAO instance and never null; it turns a Date into the Long stored in createdAt and
  // turns that Long back into a Date.
  private final DateConverter __dateConverter = new DateConverter();

  // Binds one BookmarkEntity into the INSERT OR REPLACE statement, so one adapter serves every
  // insert call.
  private final EntityInsertionAdapter<BookmarkEntity> __insertionAdapterOfBookmarkEntity;

  // Pooled statement: each use must pair acquire() with release() so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookmarkSingle;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBookmark;

  // Only wires the adapter and the two shared statements to the database; no SQL runs here.
  public BookmarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmarkEntity = new EntityInsertionAdapter<BookmarkEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, BookmarkEntity value) {
        // itemId, sourceUrl and selectors may be null and become SQL NULL; positions 1 to 10 must
        // stay in the same order as the column list in createQuery.
        if (value.getItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getItemId());
        }
        if (value.getSourceUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSourceUrl());
        }
        if (value.getSelectors() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSelectors());
        }
        // Unlike the three fields above, these three strings are bound with no null branch, so the
        // entity is expected to supply a string for each.
        stmt.bindString(4, value.getPage());
        stmt.bindString(5, value.getTocPosition());
        stmt.bindString(6, value.getContent());
        // The date is converted first; a null date stays null and is stored as NULL at position 7.
        final Long _tmp;
        if (value.getDate() == null) {
          _tmp = null;
        } else {
          _tmp = __dateConverter.fromDateToTimeMillis(value.getDate());
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        stmt.bindLong(8, value.getUserId());
        // Works with nullif(?, 0) in the SQL: a bookmarkId of 0 is stored as NULL, so the table's
        // key rule picks the id, while a value such as 42 is stored as 42 and replaces any row
        // already holding it.
        stmt.bindLong(9, value.getBookmarkId());
        // The boolean is stored as an integer: true becomes 1 and false becomes 0.
        final int _tmpIsOnsite = value.isOnsite() ? 1 : 0;
        stmt.bindLong(10, _tmpIsOnsite);
      }

      @Override
      protected String createQuery() {
        // OR REPLACE removes any existing row that conflicts on a unique or primary key before the
        // new row is written, so inserting again acts as an update.
        return "INSERT OR REPLACE INTO `bookmark` (`itemId`,`sourceUrl`,`selectors`,`page`,`tocPosition`,`content`,`createdAt`,`userId`,`bookmarkId`,`isOnsite`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0),?)";
      }
    };
    this.__preparedStmtOfDeleteBookmarkSingle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both tests use =, so a null itemId or selectors bound here matches no row, because NULL
        // = NULL is not true in SQL.
        final String _query = "DELETE FROM bookmark WHERE itemId = ? AND selectors = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBookmark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause and clears the whole table.
        final String _query = "DELETE FROM bookmark";
        return _query;
      }
    };
  }

  // Inserts the whole array in one transaction, so either every row commits or none does; an empty
  // array opens and commits a transaction that writes nothing.
  @Override
  public Object insertBookmark(final BookmarkEntity[] bookmarkEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is only reached if every insert succeeds; endTransaction in
        // finally then commits, or it rolls back when an insert has thrown.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBookmarkEntity.insert(bookmarkEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the bookmarks whose itemId and selectors both equal the arguments; more than one row
  // can match.
  @Override
  public Object deleteBookmarkSingle(final Integer itemId, final String selectors,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken from the shared pool, and the outer finally returns it even when
        // the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookmarkSingle.acquire();
        int _argIndex = 1;
        // Arguments are bound before the transaction opens; a null argument is bound as NULL and
        // so deletes nothing.
        if (itemId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, itemId);
        }
        _argIndex = 2;
        if (selectors == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, selectors);
        }
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is ignored, so no match is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteBookmarkSingle.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllBookmark(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Uses the same acquire, transaction and release nesting as the single delete, but binds
        // no arguments.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBookmark.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllBookmark.release(_stmt);
        }
      }
    }, $completion);
  }

  // The itemId is bound once when the Flow is built, and the same bound query is re-run each time
  // the Flow refreshes.
  @Override
  public Flow<List<ItemLibraryWithBookmark>> getAllBookmarkWithItemId(final int itemId) {
    final String _sql = "SELECT * FROM itemLibrary WHERE itemId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    // Any write to `bookmark` or `itemLibrary` re-runs the Callable and emits a fresh list, so the
    // bookmark lists stay in step with both tables.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"bookmark",
        "itemLibrary"}, new Callable<List<ItemLibraryWithBookmark>>() {
      @Override
      public List<ItemLibraryWithBookmark> call() throws Exception {
        // The library rows and their bookmarks are read inside one transaction, so both come from
        // the same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Indexes are looked up by name once per run; getColumnIndexOrThrow fails the run if
            // the itemLibrary table lacks any of these columns.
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
            final int _cursorIndexOfAlreadySynced = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadySynced");
            final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
            final int _cursorIndexOfCategoriesSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "categoriesSlug");
            final int _cursorIndexOfIsPreviewFile = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreviewFile");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfOpenPage = CursorUtil.getColumnIndexOrThrow(_cursor, "openPage");
            final int _cursorIndexOfIsAdultContent = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdultContent");
            final int _cursorIndexOfLastListenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastListenTime");
            final int _cursorIndexOfIsAudioSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "isAudioSummary");
            final int _cursorIndexOfIsOnsite = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnsite");
            // First pass: collects each distinct itemId with an empty list; the containsKey check
            // keeps a single list per key even when rows repeat an itemId.
            final LongSparseArray<ArrayList<BookmarkEntity>> _collectionBookmark = new LongSparseArray<ArrayList<BookmarkEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfItemId);
              if (!_collectionBookmark.containsKey(_tmpKey)) {
                _collectionBookmark.put(_tmpKey, new ArrayList<BookmarkEntity>());
              }
            }
            // Rewinds to before the first row so the second loop walks every row again.
            _cursor.moveToPosition(-1);
            // Fills the lists in place with the bookmarks of every collected itemId.
            __fetchRelationshipbookmarkAscomTorberioScoopDataLocalEntityBookmarkBookmarkEntity(_collectionBookmark);
            final List<ItemLibraryWithBookmark> _result = new ArrayList<ItemLibraryWithBookmark>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ItemLibraryWithBookmark _item;
              final ArrayList<BookmarkEntity> _tmpBookmarkCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfItemId);
              // This lookup always finds a list, because the first pass added every key; the list
              // is empty when an item has no bookmarks.
              _tmpBookmarkCollection = _collectionBookmark.get(_tmpKey_1);
              final ItemLibrary _tmpItemLibrary;
              final int _tmpItemId;
              // The same itemId column is read twice: as a long for the map key and as an int for
              // the entity.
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
              // Boolean columns are stored as integers, and any nonzero value counts as true.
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
              // recentSelector and fontFamily get an explicit NULL check so that a missing value
              // becomes a Java null.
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
              final boolean _tmpAlreadySynced;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfAlreadySynced);
              _tmpAlreadySynced = _tmp_3 != 0;
              final String _tmpLastReadTime;
              _tmpLastReadTime = _cursor.getString(_cursorIndexOfLastReadTime);
              final String _tmpCategoriesSlug;
              _tmpCategoriesSlug = _cursor.getString(_cursorIndexOfCategoriesSlug);
              final boolean _tmpIsPreviewFile;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsPreviewFile);
              _tmpIsPreviewFile = _tmp_4 != 0;
              // isActive, openPage, isAdultContent, lastListenTime, isAudioSummary and isOnsite
              // are read inline as arguments; the argument order must match ItemLibrary's
              // constructor exactly.
              _tmpItemLibrary = new ItemLibrary(_tmpItemId,_tmpBrandId,_tmpEditionCode,_tmpName,_tmpFileType,_tmpFilePath,_tmpImage,_tmpDownloadId,_tmpCreatedAt,_tmpMetaKey,_tmpUserId,_tmpIsPremium,_tmpItemType,_tmpIssueNumber,_tmpSlug,_tmpThumbnail,_tmpIsAllowDownload,_cursor.getInt(_cursorIndexOfIsActive) != 0,_tmpProgressReading,_cursor.getInt(_cursorIndexOfOpenPage),_tmpRecentSelector,_tmpMaxPage,_tmpFontFamily,_tmpFontScale,_tmpLineHeight,_tmpTextAlign,_tmpReadingMode,_tmpAnimationStyle,_tmpTheme,_tmpIsComicOrManga,_tmpAlreadySynced,_tmpLastReadTime,_tmpCategoriesSlug,_tmpIsPreviewFile,_cursor.getInt(_cursorIndexOfIsAdultContent) != 0,_cursor.getLong(_cursorIndexOfLastListenTime),_cursor.getInt(_cursorIndexOfIsAudioSummary) != 0,_cursor.getInt(_cursorIndexOfIsOnsite) != 0);
              // id is not a constructor argument, so it is set after construction.
              _tmpItemLibrary.setId(_cursor.getInt(_cursorIndexOfId));
              // Rows that repeat an itemId receive the same ArrayList instance, not copies.
              _item = new ItemLibraryWithBookmark(_tmpItemLibrary,_tmpBookmarkCollection);
              _result.add(_item);
            }
            // Marks the read transaction successful so that endTransaction closes it normally
            // rather than rolling it back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the bound query to the pool only once this Callable is finalized, because the Flow
      // may re-run the query many times before that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list; the DateConverter used here is created directly by this class rather
  // than supplied through this list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Adds to each list in _map the bookmarks whose itemId equals that list's key.
  private void __fetchRelationshipbookmarkAscomTorberioScoopDataLocalEntityBookmarkBookmarkEntity(
      final LongSparseArray<ArrayList<BookmarkEntity>> _map) {
    // With no keys there is nothing to fetch, so no query runs.
    if (_map.isEmpty()) {
      return;
    }
    // Above the bind-parameter limit, RelationUtil splits the keys into chunks within the limit
    // and calls this method on each; with the collection flag set, the chunk maps hold the same
    // list objects, so results land in the caller's map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        Unit _unit = Unit.INSTANCE;
        __fetchRelationshipbookmarkAscomTorberioScoopDataLocalEntityBookmarkBookmarkEntity(map);
        return _unit;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are listed explicitly so that the fixed cursor positions below match this order.
    _stringBuilder.append("SELECT `itemId`,`sourceUrl`,`selectors`,`page`,`tocPosition`,`content`,`createdAt`,`userId`,`bookmarkId`,`isOnsite` FROM `bookmark` WHERE `itemId` IN (");
    final int _inputSize = _map.size();
    // One placeholder is added per key; for example, three keys give "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's own index order, starting at parameter 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The itemId column index is resolved by name; -1 means the column is absent, and the lists
      // are then left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "itemId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 9 match the column order of the SELECT above.
      final int _cursorIndexOfItemId = 0;
      final int _cursorIndexOfSourceUrl = 1;
      final int _cursorIndexOfSelectors = 2;
      final int _cursorIndexOfPage = 3;
      final int _cursorIndexOfTocPosition = 4;
      final int _cursorIndexOfContent = 5;
      final int _cursorIndexOfDate = 6;
      final int _cursorIndexOfUserId = 7;
      final int _cursorIndexOfBookmarkId = 8;
      final int _cursorIndexOfIsOnsite = 9;
      while (_cursor.moveToNext()) {
        Long _tmpKey;
        // A bookmark with a NULL itemId belongs to no item and is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        if (_tmpKey == null) {
          continue;
        }
        // Rows whose itemId has no list in this map are skipped.
        final ArrayList<BookmarkEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final BookmarkEntity _item_1;
          final Integer _tmpItemId;
          if (_cursor.isNull(_cursorIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
          }
          final String _tmpSourceUrl;
          if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
            _tmpSourceUrl = null;
          } else {
            _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
          }
          final String _tmpSelectors;
          if (_cursor.isNull(_cursorIndexOfSelectors)) {
            _tmpSelectors = null;
          } else {
            _tmpSelectors = _cursor.getString(_cursorIndexOfSelectors);
          }
          final String _tmpPage;
          _tmpPage = _cursor.getString(_cursorIndexOfPage);
          final String _tmpTocPosition;
          _tmpTocPosition = _cursor.getString(_cursorIndexOfTocPosition);
          final String _tmpContent;
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
          final Date _tmpDate;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfDate);
          }
          // A NULL createdAt stays null; any other value is turned back into a Date by the same
          // converter that stored it.
          _tmpDate = _tmp == null ? null : __dateConverter.fromTimeMillisToDate(_tmp);
          final int _tmpUserId;
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
          // bookmarkId is not a constructor argument, so it is set right after construction.
          _item_1 = new BookmarkEntity(_tmpItemId,_tmpSourceUrl,_tmpSelectors,_tmpPage,_tmpTocPosition,_tmpContent,_tmpDate,_tmpUserId,_cursor.getInt(_cursorIndexOfIsOnsite) != 0);
          _item_1.setBookmarkId(_cursor.getInt(_cursorIndexOfBookmarkId));
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
