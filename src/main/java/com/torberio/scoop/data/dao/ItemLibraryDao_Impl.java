/*
 * Stores and reads rows of the itemLibrary table through a RoomDatabase, mapping each row to and
 * from an ItemLibrary object. Writes go through one insertion adapter and six reusable update and
 * delete statements that the constructor defines; each write method acquires its statement, binds
 * arguments in the SQL's placeholder order, runs it in its own transaction and then releases it.
 * Each read binds its arguments into a pooled query and walks the cursor. It looks up every column
 * by name and rebuilds ItemLibrary objects with the same conversion throughout: text may be null,
 * and booleans come back from 0 and 1. Blocking methods must not run inside a suspending
 * transaction; one lookup suspends through a coroutine continuation, and another returns a Flow
 * that runs again whenever the itemLibrary table changes.
 */
package com.torberio.scoop.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torberio.scoop.domain.entity.ItemLibrary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements ItemLibraryDao against a single RoomDatabase. Its only state is the database handle
 * plus the adapter and statements created in the constructor, which are reused across calls, so no
 * per-call data survives between method calls.
 */
@SuppressWarnings("unchecked")
public final class ItemLibraryDao_Impl implements ItemLibraryDao {
  /**
   * Database that every statement, transaction and query in this class runs against; it is set
   * once in the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Builds the INSERT OR REPLACE statement and binds an ItemLibrary's 39 values into it;
   * insertDownloadItem is its only user here.
   */
  private final EntityInsertionAdapter<ItemLibrary> __insertionAdapterOfItemLibrary;

  /**
   * Shared statement for allowItemDownload. Acquire hands out a compiled statement and release
   * takes it back, so the SQL text is supplied by createQuery rather than rebuilt on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfAllowItemDownload;

  /**
   * Shared statement for deleteSingleItem; its placeholders are userId first, then itemId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleItem;

  /**
   * Shared statement for deleteAll; it takes no arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement for updateSyncedItemLibrary; its placeholders are itemId, then userId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncedItemLibrary;

  /**
   * Shared statement for updateCategoriesValue; its placeholders are the new categories string,
   * then itemId, then userId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCategoriesValue;

  /**
   * Shared statement for deleteAllPreviewFilesById; its one placeholder is userId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPreviewFilesById;

  /**
   * Defines the adapter and the six shared statements up front. No SQL runs here, because each
   * statement's text comes from createQuery only when that statement is acquired. The same
   * database object is passed to every one of them, so all writes share its transactions.
   */
  public ItemLibraryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter pairs createQuery, which fixes the column list, with bind, which fills
    // it. Both must change together when a column is added, removed or moved.
    this.__insertionAdapterOfItemLibrary = new EntityInsertionAdapter<ItemLibrary>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so 0 means "no id yet" and SQLite supplies the
        // value, while any other id is written as given. Under OR REPLACE, a row that clashes with
        // the new one on a unique column is deleted before the new row goes in. The column list
        // fixes the bind order used in bind() below: 39 placeholders, with id last.
        return "INSERT OR REPLACE INTO `itemLibrary` (`itemId`,`brandId`,`editionCode`,`name`,`fileType`,`filePath`,`image`,`downloadId`,`createdAt`,`metaKey`,`userId`,`isPremium`,`itemType`,`issueNumber`,`slug`,`thumbnail`,`isAllowDownload`,`isActive`,`progressReading`,`openPage`,`recentSelector`,`maxPage`,`fontFamily`,`fontScale`,`lineHeight`,`textAlign`,`readingMode`,`animationStyle`,`theme`,`isComicOrManga`,`alreadySynced`,`lastReadTime`,`categoriesSlug`,`isPreviewFile`,`isAdultContent`,`lastListenTime`,`isAudioSummary`,`isOnsite`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Fills placeholders 1 to 39 in exactly the column order of createQuery, so each index names
      // one column. For example, index 12 is isPremium and index 39 is id. Booleans are stored as
      // 1 for true and 0 for false, and the read methods below turn any non-zero value back into
      // true.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final ItemLibrary value) {
        // itemId and brandId are plain whole numbers, so bindLong takes them without a null check.
        stmt.bindLong(1, value.getItemId());
        stmt.bindLong(2, value.getBrandId());
        // editionCode, name, filePath, image and the other text columns without a null check go
        // straight to bindString, so their getters are expected to return non-null strings; only
        // recentSelector and fontFamily are checked.
        stmt.bindString(3, value.getEditionCode());
        stmt.bindString(4, value.getName());
        stmt.bindLong(5, value.getFileType());
        stmt.bindString(6, value.getFilePath());
        stmt.bindString(7, value.getImage());
        stmt.bindLong(8, value.getDownloadId());
        stmt.bindString(9, value.getCreatedAt());
        stmt.bindString(10, value.getMetaKey());
        stmt.bindLong(11, value.getUserId());
        // isPremium becomes 1 or 0 before binding, because SQLite has no separate boolean type;
        // the read side treats any non-zero value as true.
        final int _tmp = value.isPremium() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        stmt.bindString(13, value.getItemType());
        stmt.bindString(14, value.getIssueNumber());
        stmt.bindString(15, value.getSlug());
        stmt.bindString(16, value.getThumbnail());
        final int _tmp_1 = value.isAllowDownload() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        // isActive is converted inline with the same 1-or-0 rule as the other flags.
        stmt.bindLong(18, value.isActive() ? 1 : 0);
        stmt.bindLong(19, value.getProgressReading());
        stmt.bindLong(20, value.getOpenPage());
        // recentSelector may be null and is then written as SQL NULL. The read methods check this
        // column with isNull, so a stored NULL comes back as a Java null.
        if (value.getRecentSelector() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRecentSelector());
        }
        stmt.bindLong(22, value.getMaxPage());
        // fontFamily gets the same null handling as recentSelector: a null value is written as SQL
        // NULL instead of going through bindString.
        if (value.getFontFamily() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFontFamily());
        }
        // fontScale and lineHeight are bound as doubles and read back with getDouble, so
        // fractional values such as 1.25 keep their fraction.
        stmt.bindDouble(24, value.getFontScale());
        stmt.bindDouble(25, value.getLineHeight());
        stmt.bindString(26, value.getTextAlign());
        // readingMode and animationStyle are stored as the integers the object holds; this code
        // gives no meaning to particular values.
        stmt.bindLong(27, value.getReadingMode());
        stmt.bindLong(28, value.getAnimationStyle());
        stmt.bindString(29, value.getTheme());
        final int _tmp_2 = value.isComicOrManga() ? 1 : 0;
        stmt.bindLong(30, _tmp_2);
        // alreadySynced is written from the object here, so reinserting an item can store 0 and
        // undo an earlier updateSyncedItemLibrary.
        final int _tmp_3 = value.getAlreadySynced() ? 1 : 0;
        stmt.bindLong(31, _tmp_3);
        stmt.bindString(32, value.getLastReadTime());
        stmt.bindString(33, value.getCategoriesSlug());
        final int _tmp_4 = value.isPreviewFile() ? 1 : 0;
        stmt.bindLong(34, _tmp_4);
        stmt.bindLong(35, value.isAdultContent() ? 1 : 0);
        // lastListenTime is bound with bindLong and is the only column read back with getLong. The
        // other whole-number columns are read back with getInt.
        stmt.bindLong(36, value.getLastListenTime());
        stmt.bindLong(37, value.isAudioSummary() ? 1 : 0);
        stmt.bindLong(38, value.isOnsite() ? 1 : 0);
        // id must stay at index 39 so that its value lands inside nullif(?, 0); putting another
        // column at this index would route that column's value through nullif instead.
        stmt.bindLong(39, value.getId());
      }
    };
    // The SET value is placeholder 1 and itemId is placeholder 2. The WHERE clause has no userId
    // term, so every row with that itemId is updated, whichever user owns it. OR REPLACE means
    // that if the update breaks a unique constraint, the conflicting row is removed instead of the
    // update failing.
    this.__preparedStmtOfAllowItemDownload = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE OR REPLACE itemLibrary SET isAllowDownload = ? WHERE itemId = ?";
        return _query;
      }
    };
    // Deletes only the rows where both userId and itemId match. The placeholder order is the
    // reverse of the parameter order of deleteSingleItem, and that method binds its arguments to
    // match.
    this.__preparedStmtOfDeleteSingleItem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM itemLibrary WHERE userId = ? AND itemId = ?";
        return _query;
      }
    };
    // Removes every row of the table for every user, preview rows included.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM itemLibrary";
        return _query;
      }
    };
    // Sets alreadySynced to 1, which reads back as true, on rows matching both itemId and userId.
    // No statement here sets it back to 0; only a reinsert through insertDownloadItem can write
    // false.
    this.__preparedStmtOfUpdateSyncedItemLibrary = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE itemLibrary SET alreadySynced = 1 WHERE itemId = ? AND userId = ?";
        return _query;
      }
    };
    // Replaces only categoriesSlug and leaves the other columns of the matching row as they were.
    this.__preparedStmtOfUpdateCategoriesValue = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE itemLibrary SET categoriesSlug = ? WHERE itemId = ? AND userId = ?";
        return _query;
      }
    };
    // Removes the user's rows whose isPreviewFile is 1, which are the same rows that
    // getAllIsPreviewFiles returns. In SQLite, == and = mean the same thing.
    this.__preparedStmtOfDeleteAllPreviewFilesById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM itemLibrary WHERE isPreviewFile == 1 AND userId = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts every given item inside one transaction, so if one insert throws, none of the rows
   * from this call are kept. An empty array opens and commits a transaction that writes nothing.
   * Rows that clash on a unique column are replaced, as the statement's OR REPLACE says.
   */
  @Override
  public void insertDownloadItem(final ItemLibrary... itemLibrary) {
    // Throws if the thread is inside a suspending (coroutine) transaction, where a blocking call
    // like this one is not allowed. Every blocking method in this class starts with the same
    // check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes each item in turn, in array order, so when two items share
      // a unique value the later one wins.
      __insertionAdapterOfItemLibrary.insert(itemLibrary);
      // Marking the transaction successful before endTransaction is what commits the work. If
      // insert throws, this line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes allowed exactly as given, so callers should pass 0 or 1; any non-zero value, such as 2,
   * reads back as true. Returns the number of rows changed, which is 0 when no row has that itemId
   * and can be more than 1 when several users hold the item.
   */
  @Override
  public int allowItemDownload(final int itemId, final int allowed) {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared statement before binding. The outer finally always returns it, so the
    // next call can reuse the compiled SQL.
    final SupportSQLiteStatement _stmt = __preparedStmtOfAllowItemDownload.acquire();
    int _argIndex = 1;
    // allowed goes to placeholder 1 and itemId to placeholder 2, following the SET-before-WHERE
    // order of the SQL rather than the order of the parameters.
    _stmt.bindLong(_argIndex, allowed);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, itemId);
    // The outer try releases the statement even when the transaction throws, and the inner try
    // ends the transaction on every path; the write methods below all repeat this nesting.
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete reports the count of changed rows, and that count is returned only
        // after the commit has been marked.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfAllowItemDownload.release(_stmt);
    }
  }

  /**
   * Deletes this user's row for this itemId. A pair that matches nothing changes no rows and
   * raises no error, and the changed-row count is discarded.
   */
  @Override
  public void deleteSingleItem(final int itemId, final int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleItem.acquire();
    int _argIndex = 1;
    // userId binds first because it is the first placeholder in the SQL, even though it is the
    // second parameter. Swapping the two would delete whichever row has these numbers the other
    // way round.
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, itemId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSingleItem.release(_stmt);
    }
  }

  /**
   * Clears the whole table in one transaction. Nothing needs binding because the statement has no
   * placeholders.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Marks one user's copy of an item as synced. Here itemId is placeholder 1 and userId
   * placeholder 2, which is the same order as the parameters.
   */
  @Override
  public void updateSyncedItemLibrary(final int itemId, final int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncedItemLibrary.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, itemId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSyncedItemLibrary.release(_stmt);
    }
  }

  /**
   * Replaces categoriesSlug on the row matching both ids. categories goes through bindString with
   * no null check, so callers pass a non-null string; the read methods then return that string
   * unchanged.
   */
  @Override
  public void updateCategoriesValue(final String categories, final int itemId, final int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCategoriesValue.acquire();
    int _argIndex = 1;
    // Placeholders follow the SQL order: the new value first, then the two WHERE ids.
    _stmt.bindString(_argIndex, categories);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, itemId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateCategoriesValue.release(_stmt);
    }
  }

  /**
   * Removes only this user's preview rows. Rows with isPreviewFile set to 0, and rows of other
   * users, stay in the table.
   */
  @Override
  public void deleteAllPreviewFilesById(final int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPreviewFilesById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllPreviewFilesById.release(_stmt);
    }
  }

  /**
   * Returns the user's non-preview rows as a new list, with the greatest createdAt first. When
   * nothing matches, the result is an empty list, not null. The method runs on the calling thread
   * and blocks until every row has been read.
   */
  @Override
  public List<ItemLibrary> getAllItemByUserId(final int userId) {
    // Preview rows are left out here and are fetched separately by getAllIsPreviewFiles. Sorting
    // uses createdAt as it was stored through bindString.
    final String _sql = "SELECT * FROM itemLibrary WHERE userId = ? AND isPreviewFile = 0 ORDER BY createdAt DESC";
    // Takes a pooled query sized for one argument. The finally block below must release it so that
    // the pool gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Same blocking-call guard as the write methods. Reads do not open a transaction of their own.
    __db.assertNotSuspendingTransaction();
    // The false flag tells DBUtil not to copy the cursor into memory, and no cancellation signal
    // is passed, so this read cannot be cancelled from here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the column order of
      // SELECT * does not matter. A missing column throws here instead of reading the wrong field.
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
      // id is looked up like every other column but is applied with setId after construction,
      // because the constructor does not take it.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfOpenPage = CursorUtil.getColumnIndexOrThrow(_cursor, "openPage");
      final int _cursorIndexOfIsAdultContent = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdultContent");
      final int _cursorIndexOfLastListenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastListenTime");
      final int _cursorIndexOfIsAudioSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "isAudioSummary");
      final int _cursorIndexOfIsOnsite = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnsite");
      // The list is presized to the row count so it does not grow while rows are added; an empty
      // cursor yields an empty list.
      final List<ItemLibrary> _result = new ArrayList<ItemLibrary>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once, including the
      // first.
      while (_cursor.moveToNext()) {
        final ItemLibrary _item;
        final int _tmpItemId;
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        final int _tmpBrandId;
        _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
        final String _tmpEditionCode;
        // Text columns are checked for NULL first so that a SQL NULL becomes a Java null. The same
        // pattern repeats for every text column below.
        if (_cursor.isNull(_cursorIndexOfEditionCode)) {
          _tmpEditionCode = null;
        } else {
          _tmpEditionCode = _cursor.getString(_cursorIndexOfEditionCode);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpFileType;
        // Whole-number columns such as fileType are read with getInt directly, with no NULL check.
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final int _tmpDownloadId;
        _tmpDownloadId = _cursor.getInt(_cursorIndexOfDownloadId);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpMetaKey;
        if (_cursor.isNull(_cursorIndexOfMetaKey)) {
          _tmpMetaKey = null;
        } else {
          _tmpMetaKey = _cursor.getString(_cursorIndexOfMetaKey);
        }
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final boolean _tmpIsPremium;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPremium);
        // Any non-zero stored value maps to true: 1 gives true, 0 gives false, and a stored 2
        // would also give true.
        _tmpIsPremium = _tmp != 0;
        final String _tmpItemType;
        if (_cursor.isNull(_cursorIndexOfItemType)) {
          _tmpItemType = null;
        } else {
          _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        }
        final String _tmpIssueNumber;
        if (_cursor.isNull(_cursorIndexOfIssueNumber)) {
          _tmpIssueNumber = null;
        } else {
          _tmpIssueNumber = _cursor.getString(_cursorIndexOfIssueNumber);
        }
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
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
        // fontScale and lineHeight come back as doubles, the same type they were bound with.
        _tmpFontScale = _cursor.getDouble(_cursorIndexOfFontScale);
        final double _tmpLineHeight;
        _tmpLineHeight = _cursor.getDouble(_cursorIndexOfLineHeight);
        final String _tmpTextAlign;
        if (_cursor.isNull(_cursorIndexOfTextAlign)) {
          _tmpTextAlign = null;
        } else {
          _tmpTextAlign = _cursor.getString(_cursorIndexOfTextAlign);
        }
        final int _tmpReadingMode;
        _tmpReadingMode = _cursor.getInt(_cursorIndexOfReadingMode);
        final int _tmpAnimationStyle;
        _tmpAnimationStyle = _cursor.getInt(_cursorIndexOfAnimationStyle);
        final String _tmpTheme;
        if (_cursor.isNull(_cursorIndexOfTheme)) {
          _tmpTheme = null;
        } else {
          _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
        }
        final boolean _tmpIsComicOrManga;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsComicOrManga);
        _tmpIsComicOrManga = _tmp_2 != 0;
        final boolean _tmpAlreadySynced;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAlreadySynced);
        _tmpAlreadySynced = _tmp_3 != 0;
        final String _tmpLastReadTime;
        if (_cursor.isNull(_cursorIndexOfLastReadTime)) {
          _tmpLastReadTime = null;
        } else {
          _tmpLastReadTime = _cursor.getString(_cursorIndexOfLastReadTime);
        }
        final String _tmpCategoriesSlug;
        if (_cursor.isNull(_cursorIndexOfCategoriesSlug)) {
          _tmpCategoriesSlug = null;
        } else {
          _tmpCategoriesSlug = _cursor.getString(_cursorIndexOfCategoriesSlug);
        }
        final boolean _tmpIsPreviewFile;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPreviewFile);
        // isPreviewFile is read even though the WHERE clause already requires 0, so every object
        // in this list holds false here.
        _tmpIsPreviewFile = _tmp_4 != 0;
        // Arguments follow the constructor's order, not the order of the lookups above. isActive
        // sits between isAllowDownload and progressReading, and openPage between progressReading
        // and recentSelector, so both are read inline at those positions. There are 38 arguments;
        // id is not among them.
        _item = new ItemLibrary(_tmpItemId,_tmpBrandId,_tmpEditionCode,_tmpName,_tmpFileType,_tmpFilePath,_tmpImage,_tmpDownloadId,_tmpCreatedAt,_tmpMetaKey,_tmpUserId,_tmpIsPremium,_tmpItemType,_tmpIssueNumber,_tmpSlug,_tmpThumbnail,_tmpIsAllowDownload,_cursor.getInt(_cursorIndexOfIsActive) != 0,_tmpProgressReading,_cursor.getInt(_cursorIndexOfOpenPage),_tmpRecentSelector,_tmpMaxPage,_tmpFontFamily,_tmpFontScale,_tmpLineHeight,_tmpTextAlign,_tmpReadingMode,_tmpAnimationStyle,_tmpTheme,_tmpIsComicOrManga,_tmpAlreadySynced,_tmpLastReadTime,_tmpCategoriesSlug,_tmpIsPreviewFile,_cursor.getInt(_cursorIndexOfIsAdultContent) != 0,_cursor.getLong(_cursorIndexOfLastListenTime),_cursor.getInt(_cursorIndexOfIsAudioSummary) != 0,_cursor.getInt(_cursorIndexOfIsOnsite) != 0);
        // The id is set after construction. Without this line the object would not carry the row's
        // id, and insertDownloadItem binds getId() into the id column.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, including when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The Continuation parameter and the Object return type make this a Kotlin suspend function.
   * CoroutinesRoom.execute runs the Callable on Room's query dispatcher and resumes the coroutine
   * with the ItemLibrary, or with null when no row matches.
   */
  @Override
  public Object getSingleItemWithWithUserId(final int userId, final int itemId,
      final Continuation<? super ItemLibrary> continuation) {
    // LIMIT 1 caps the result at one row. If several rows shared the same userId and itemId, the
    // SQL has no ORDER BY to decide which one is returned.
    final String _sql = "SELECT * FROM itemLibrary WHERE userId = ? AND itemId = ? LIMIT 1";
    // userId is placeholder 1 and itemId placeholder 2, matching the parameter order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemId);
    // The signal is handed to the query so that cancelling the coroutine can stop a read that is
    // already running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means the Callable is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ItemLibrary>() {
      @Override
      @Nullable
      public ItemLibrary call() throws Exception {
        // The statement is released in this Callable's finally, so the Callable is built for a
        // single run, and execute calls it once.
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
          final ItemLibrary _result;
          // moveToFirst returns false on an empty result, which leads to the null branch below.
          if (_cursor.moveToFirst()) {
            final int _tmpItemId;
            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            final int _tmpBrandId;
            _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
            final String _tmpEditionCode;
            if (_cursor.isNull(_cursorIndexOfEditionCode)) {
              _tmpEditionCode = null;
            } else {
              _tmpEditionCode = _cursor.getString(_cursorIndexOfEditionCode);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpFileType;
            _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final int _tmpDownloadId;
            _tmpDownloadId = _cursor.getInt(_cursorIndexOfDownloadId);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpMetaKey;
            if (_cursor.isNull(_cursorIndexOfMetaKey)) {
              _tmpMetaKey = null;
            } else {
              _tmpMetaKey = _cursor.getString(_cursorIndexOfMetaKey);
            }
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final boolean _tmpIsPremium;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPremium);
            _tmpIsPremium = _tmp != 0;
            final String _tmpItemType;
            if (_cursor.isNull(_cursorIndexOfItemType)) {
              _tmpItemType = null;
            } else {
              _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            }
            final String _tmpIssueNumber;
            if (_cursor.isNull(_cursorIndexOfIssueNumber)) {
              _tmpIssueNumber = null;
            } else {
              _tmpIssueNumber = _cursor.getString(_cursorIndexOfIssueNumber);
            }
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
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
            if (_cursor.isNull(_cursorIndexOfTextAlign)) {
              _tmpTextAlign = null;
            } else {
              _tmpTextAlign = _cursor.getString(_cursorIndexOfTextAlign);
            }
            final int _tmpReadingMode;
            _tmpReadingMode = _cursor.getInt(_cursorIndexOfReadingMode);
            final int _tmpAnimationStyle;
            _tmpAnimationStyle = _cursor.getInt(_cursorIndexOfAnimationStyle);
            final String _tmpTheme;
            if (_cursor.isNull(_cursorIndexOfTheme)) {
              _tmpTheme = null;
            } else {
              _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            }
            final boolean _tmpIsComicOrManga;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsComicOrManga);
            _tmpIsComicOrManga = _tmp_2 != 0;
            final boolean _tmpAlreadySynced;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfAlreadySynced);
            _tmpAlreadySynced = _tmp_3 != 0;
            final String _tmpLastReadTime;
            if (_cursor.isNull(_cursorIndexOfLastReadTime)) {
              _tmpLastReadTime = null;
            } else {
              _tmpLastReadTime = _cursor.getString(_cursorIndexOfLastReadTime);
            }
            final String _tmpCategoriesSlug;
            if (_cursor.isNull(_cursorIndexOfCategoriesSlug)) {
              _tmpCategoriesSlug = null;
            } else {
              _tmpCategoriesSlug = _cursor.getString(_cursorIndexOfCategoriesSlug);
            }
            final boolean _tmpIsPreviewFile;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPreviewFile);
            _tmpIsPreviewFile = _tmp_4 != 0;
            // Same constructor order as in the list reads, with isActive, openPage and the last
            // four columns read inline.
            _result = new ItemLibrary(_tmpItemId,_tmpBrandId,_tmpEditionCode,_tmpName,_tmpFileType,_tmpFilePath,_tmpImage,_tmpDownloadId,_tmpCreatedAt,_tmpMetaKey,_tmpUserId,_tmpIsPremium,_tmpItemType,_tmpIssueNumber,_tmpSlug,_tmpThumbnail,_tmpIsAllowDownload,_cursor.getInt(_cursorIndexOfIsActive) != 0,_tmpProgressReading,_cursor.getInt(_cursorIndexOfOpenPage),_tmpRecentSelector,_tmpMaxPage,_tmpFontFamily,_tmpFontScale,_tmpLineHeight,_tmpTextAlign,_tmpReadingMode,_tmpAnimationStyle,_tmpTheme,_tmpIsComicOrManga,_tmpAlreadySynced,_tmpLastReadTime,_tmpCategoriesSlug,_tmpIsPreviewFile,_cursor.getInt(_cursorIndexOfIsAdultContent) != 0,_cursor.getLong(_cursorIndexOfLastListenTime),_cursor.getInt(_cursorIndexOfIsAudioSummary) != 0,_cursor.getInt(_cursorIndexOfIsOnsite) != 0);
            // Without this step the row's id would be lost, and a later reinsert could not bind it
            // as the id column.
            _result.setId(_cursor.getInt(_cursorIndexOfId));
          } else {
            // With no matching row the coroutine resumes with null, so callers must handle a
            // missing item.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike in the Flow version, the statement is released right after this one run.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns a Flow that runs the same one-row query and runs it again after every change Room
   * records on the itemLibrary table, including changes to unrelated rows. Each run emits the
   * current row, or null while no row matches.
   */
  @Override
  public Flow<ItemLibrary> getSingleItemWithWithUserIdFlow(final int userId, final int itemId) {
    final String _sql = "SELECT * FROM itemLibrary WHERE userId = ? AND itemId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemId);
    // The table-name array tells Room which table's invalidations trigger a new run. The false
    // argument keeps each run outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"itemLibrary"}, new Callable<ItemLibrary>() {
      @Override
      @Nullable
      public ItemLibrary call() throws Exception {
        // No cancellation signal is passed here. Every run opens a fresh cursor from the same
        // bound statement.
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
          final ItemLibrary _result;
          // An empty result on any run emits null; for example, after deleteSingleItem removes the
          // row, the next emission is null.
          if (_cursor.moveToFirst()) {
            final int _tmpItemId;
            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            final int _tmpBrandId;
            _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
            final String _tmpEditionCode;
            if (_cursor.isNull(_cursorIndexOfEditionCode)) {
              _tmpEditionCode = null;
            } else {
              _tmpEditionCode = _cursor.getString(_cursorIndexOfEditionCode);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpFileType;
            _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final int _tmpDownloadId;
            _tmpDownloadId = _cursor.getInt(_cursorIndexOfDownloadId);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpMetaKey;
            if (_cursor.isNull(_cursorIndexOfMetaKey)) {
              _tmpMetaKey = null;
            } else {
              _tmpMetaKey = _cursor.getString(_cursorIndexOfMetaKey);
            }
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final boolean _tmpIsPremium;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPremium);
            _tmpIsPremium = _tmp != 0;
            final String _tmpItemType;
            if (_cursor.isNull(_cursorIndexOfItemType)) {
              _tmpItemType = null;
            } else {
              _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            }
            final String _tmpIssueNumber;
            if (_cursor.isNull(_cursorIndexOfIssueNumber)) {
              _tmpIssueNumber = null;
            } else {
              _tmpIssueNumber = _cursor.getString(_cursorIndexOfIssueNumber);
            }
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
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
            if (_cursor.isNull(_cursorIndexOfTextAlign)) {
              _tmpTextAlign = null;
            } else {
              _tmpTextAlign = _cursor.getString(_cursorIndexOfTextAlign);
            }
            final int _tmpReadingMode;
            _tmpReadingMode = _cursor.getInt(_cursorIndexOfReadingMode);
            final int _tmpAnimationStyle;
            _tmpAnimationStyle = _cursor.getInt(_cursorIndexOfAnimationStyle);
            final String _tmpTheme;
            if (_cursor.isNull(_cursorIndexOfTheme)) {
              _tmpTheme = null;
            } else {
              _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            }
            final boolean _tmpIsComicOrManga;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsComicOrManga);
            _tmpIsComicOrManga = _tmp_2 != 0;
            final boolean _tmpAlreadySynced;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfAlreadySynced);
            _tmpAlreadySynced = _tmp_3 != 0;
            final String _tmpLastReadTime;
            if (_cursor.isNull(_cursorIndexOfLastReadTime)) {
              _tmpLastReadTime = null;
            } else {
              _tmpLastReadTime = _cursor.getString(_cursorIndexOfLastReadTime);
            }
            final String _tmpCategoriesSlug;
            if (_cursor.isNull(_cursorIndexOfCategoriesSlug)) {
              _tmpCategoriesSlug = null;
            } else {
              _tmpCategoriesSlug = _cursor.getString(_cursorIndexOfCategoriesSlug);
            }
            final boolean _tmpIsPreviewFile;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPreviewFile);
            _tmpIsPreviewFile = _tmp_4 != 0;
            _result = new ItemLibrary(_tmpItemId,_tmpBrandId,_tmpEditionCode,_tmpName,_tmpFileType,_tmpFilePath,_tmpImage,_tmpDownloadId,_tmpCreatedAt,_tmpMetaKey,_tmpUserId,_tmpIsPremium,_tmpItemType,_tmpIssueNumber,_tmpSlug,_tmpThumbnail,_tmpIsAllowDownload,_cursor.getInt(_cursorIndexOfIsActive) != 0,_tmpProgressReading,_cursor.getInt(_cursorIndexOfOpenPage),_tmpRecentSelector,_tmpMaxPage,_tmpFontFamily,_tmpFontScale,_tmpLineHeight,_tmpTextAlign,_tmpReadingMode,_tmpAnimationStyle,_tmpTheme,_tmpIsComicOrManga,_tmpAlreadySynced,_tmpLastReadTime,_tmpCategoriesSlug,_tmpIsPreviewFile,_cursor.getInt(_cursorIndexOfIsAdultContent) != 0,_cursor.getLong(_cursorIndexOfLastListenTime),_cursor.getInt(_cursorIndexOfIsAudioSummary) != 0,_cursor.getInt(_cursorIndexOfIsOnsite) != 0);
            // Each emitted object gets its id from the row, as in the other reads.
            _result.setId(_cursor.getInt(_cursorIndexOfId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement stays bound because later runs
          // reuse it.
          _cursor.close();
        }
      }

      // The statement is released when the Callable is garbage-collected, not after a run, since
      // the Flow can run the Callable many times while it is being collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the user's non-preview rows whose itemType equals the given string exactly, with the
   * highest progressReading first. Text comparison with = in SQLite is case-sensitive by default,
   * and an empty match gives an empty list.
   */
  @Override
  public List<ItemLibrary> getCollectionLibraryByItemType(final int userId, final String itemType) {
    // progressReading is an integer column, so the sort is numeric: 80 comes before 9.
    final String _sql = "SELECT * FROM itemLibrary WHERE userId = ? AND isPreviewFile = 0 AND itemType = ? ORDER BY progressReading DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // itemType goes through bindString with no null check, so a non-null string is expected. A row
    // whose itemType is NULL never matches =.
    _statement.bindString(_argIndex, itemType);
    __db.assertNotSuspendingTransaction();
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
      // Presized from the row count, as in getAllItemByUserId; the mapping below is identical to
      // that method's.
      final List<ItemLibrary> _result = new ArrayList<ItemLibrary>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemLibrary _item;
        final int _tmpItemId;
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        final int _tmpBrandId;
        _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
        final String _tmpEditionCode;
        if (_cursor.isNull(_cursorIndexOfEditionCode)) {
          _tmpEditionCode = null;
        } else {
          _tmpEditionCode = _cursor.getString(_cursorIndexOfEditionCode);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final int _tmpDownloadId;
        _tmpDownloadId = _cursor.getInt(_cursorIndexOfDownloadId);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpMetaKey;
        if (_cursor.isNull(_cursorIndexOfMetaKey)) {
          _tmpMetaKey = null;
        } else {
          _tmpMetaKey = _cursor.getString(_cursorIndexOfMetaKey);
        }
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final boolean _tmpIsPremium;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPremium);
        _tmpIsPremium = _tmp != 0;
        final String _tmpItemType;
        if (_cursor.isNull(_cursorIndexOfItemType)) {
          _tmpItemType = null;
        } else {
          _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        }
        final String _tmpIssueNumber;
        if (_cursor.isNull(_cursorIndexOfIssueNumber)) {
          _tmpIssueNumber = null;
        } else {
          _tmpIssueNumber = _cursor.getString(_cursorIndexOfIssueNumber);
        }
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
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
        if (_cursor.isNull(_cursorIndexOfTextAlign)) {
          _tmpTextAlign = null;
        } else {
          _tmpTextAlign = _cursor.getString(_cursorIndexOfTextAlign);
        }
        final int _tmpReadingMode;
        _tmpReadingMode = _cursor.getInt(_cursorIndexOfReadingMode);
        final int _tmpAnimationStyle;
        _tmpAnimationStyle = _cursor.getInt(_cursorIndexOfAnimationStyle);
        final String _tmpTheme;
        if (_cursor.isNull(_cursorIndexOfTheme)) {
          _tmpTheme = null;
        } else {
          _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
        }
        final boolean _tmpIsComicOrManga;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsComicOrManga);
        _tmpIsComicOrManga = _tmp_2 != 0;
        final boolean _tmpAlreadySynced;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAlreadySynced);
        _tmpAlreadySynced = _tmp_3 != 0;
        final String _tmpLastReadTime;
        if (_cursor.isNull(_cursorIndexOfLastReadTime)) {
          _tmpLastReadTime = null;
        } else {
          _tmpLastReadTime = _cursor.getString(_cursorIndexOfLastReadTime);
        }
        final String _tmpCategoriesSlug;
        if (_cursor.isNull(_cursorIndexOfCategoriesSlug)) {
          _tmpCategoriesSlug = null;
        } else {
          _tmpCategoriesSlug = _cursor.getString(_cursorIndexOfCategoriesSlug);
        }
        final boolean _tmpIsPreviewFile;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPreviewFile);
        _tmpIsPreviewFile = _tmp_4 != 0;
        // Same argument order as the other reads: the inline values fill the constructor positions
        // that have no temporary variable.
        _item = new ItemLibrary(_tmpItemId,_tmpBrandId,_tmpEditionCode,_tmpName,_tmpFileType,_tmpFilePath,_tmpImage,_tmpDownloadId,_tmpCreatedAt,_tmpMetaKey,_tmpUserId,_tmpIsPremium,_tmpItemType,_tmpIssueNumber,_tmpSlug,_tmpThumbnail,_tmpIsAllowDownload,_cursor.getInt(_cursorIndexOfIsActive) != 0,_tmpProgressReading,_cursor.getInt(_cursorIndexOfOpenPage),_tmpRecentSelector,_tmpMaxPage,_tmpFontFamily,_tmpFontScale,_tmpLineHeight,_tmpTextAlign,_tmpReadingMode,_tmpAnimationStyle,_tmpTheme,_tmpIsComicOrManga,_tmpAlreadySynced,_tmpLastReadTime,_tmpCategoriesSlug,_tmpIsPreviewFile,_cursor.getInt(_cursorIndexOfIsAdultContent) != 0,_cursor.getLong(_cursorIndexOfLastListenTime),_cursor.getInt(_cursorIndexOfIsAudioSummary) != 0,_cursor.getInt(_cursorIndexOfIsOnsite) != 0);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only this user's preview rows. The SQL has no ORDER BY, so their order is not fixed.
   * This is the read counterpart of deleteAllPreviewFilesById.
   */
  @Override
  public List<ItemLibrary> getAllIsPreviewFiles(final int userId) {
    final String _sql = "SELECT * FROM itemLibrary WHERE isPreviewFile == 1 AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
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
      // An empty result, when the user has no preview rows, gives an empty list rather than null.
      final List<ItemLibrary> _result = new ArrayList<ItemLibrary>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemLibrary _item;
        final int _tmpItemId;
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        final int _tmpBrandId;
        _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
        final String _tmpEditionCode;
        if (_cursor.isNull(_cursorIndexOfEditionCode)) {
          _tmpEditionCode = null;
        } else {
          _tmpEditionCode = _cursor.getString(_cursorIndexOfEditionCode);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final int _tmpDownloadId;
        _tmpDownloadId = _cursor.getInt(_cursorIndexOfDownloadId);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpMetaKey;
        if (_cursor.isNull(_cursorIndexOfMetaKey)) {
          _tmpMetaKey = null;
        } else {
          _tmpMetaKey = _cursor.getString(_cursorIndexOfMetaKey);
        }
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final boolean _tmpIsPremium;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPremium);
        _tmpIsPremium = _tmp != 0;
        final String _tmpItemType;
        if (_cursor.isNull(_cursorIndexOfItemType)) {
          _tmpItemType = null;
        } else {
          _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        }
        final String _tmpIssueNumber;
        if (_cursor.isNull(_cursorIndexOfIssueNumber)) {
          _tmpIssueNumber = null;
        } else {
          _tmpIssueNumber = _cursor.getString(_cursorIndexOfIssueNumber);
        }
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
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
        if (_cursor.isNull(_cursorIndexOfTextAlign)) {
          _tmpTextAlign = null;
        } else {
          _tmpTextAlign = _cursor.getString(_cursorIndexOfTextAlign);
        }
        final int _tmpReadingMode;
        _tmpReadingMode = _cursor.getInt(_cursorIndexOfReadingMode);
        final int _tmpAnimationStyle;
        _tmpAnimationStyle = _cursor.getInt(_cursorIndexOfAnimationStyle);
        final String _tmpTheme;
        if (_cursor.isNull(_cursorIndexOfTheme)) {
          _tmpTheme = null;
        } else {
          _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
        }
        final boolean _tmpIsComicOrManga;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsComicOrManga);
        _tmpIsComicOrManga = _tmp_2 != 0;
        final boolean _tmpAlreadySynced;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAlreadySynced);
        _tmpAlreadySynced = _tmp_3 != 0;
        final String _tmpLastReadTime;
        if (_cursor.isNull(_cursorIndexOfLastReadTime)) {
          _tmpLastReadTime = null;
        } else {
          _tmpLastReadTime = _cursor.getString(_cursorIndexOfLastReadTime);
        }
        final String _tmpCategoriesSlug;
        if (_cursor.isNull(_cursorIndexOfCategoriesSlug)) {
          _tmpCategoriesSlug = null;
        } else {
          _tmpCategoriesSlug = _cursor.getString(_cursorIndexOfCategoriesSlug);
        }
        final boolean _tmpIsPreviewFile;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPreviewFile);
        // Because the WHERE clause requires isPreviewFile to be 1, this flag is true on every
        // object this method returns.
        _tmpIsPreviewFile = _tmp_4 != 0;
        _item = new ItemLibrary(_tmpItemId,_tmpBrandId,_tmpEditionCode,_tmpName,_tmpFileType,_tmpFilePath,_tmpImage,_tmpDownloadId,_tmpCreatedAt,_tmpMetaKey,_tmpUserId,_tmpIsPremium,_tmpItemType,_tmpIssueNumber,_tmpSlug,_tmpThumbnail,_tmpIsAllowDownload,_cursor.getInt(_cursorIndexOfIsActive) != 0,_tmpProgressReading,_cursor.getInt(_cursorIndexOfOpenPage),_tmpRecentSelector,_tmpMaxPage,_tmpFontFamily,_tmpFontScale,_tmpLineHeight,_tmpTextAlign,_tmpReadingMode,_tmpAnimationStyle,_tmpTheme,_tmpIsComicOrManga,_tmpAlreadySynced,_tmpLastReadTime,_tmpCategoriesSlug,_tmpIsPreviewFile,_cursor.getInt(_cursorIndexOfIsAdultContent) != 0,_cursor.getLong(_cursorIndexOfLastListenTime),_cursor.getInt(_cursorIndexOfIsAudioSummary) != 0,_cursor.getInt(_cursorIndexOfIsOnsite) != 0);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the pooled query here pairs with the acquire at the top of the method, on every
      // exit path.
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column here uses the built-in handling for int, long,
   * double, boolean stored as an int, or String, so no type converter class is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
