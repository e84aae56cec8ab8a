/*
 * Stores and reads rows of the `account` table, whose only column is `userId`. `insertAccount`
 * writes a batch in one transaction. `getUserAccount` exposes one account as a Flow that re-runs
 * whenever the `account` table changes. `getAllBooksWithItemId` reads matching accounts in two
 * passes over one cursor: the first collects distinct `userId` keys, then the private fetch helper
 * fills a list per key with `itemLibrary` rows from one `IN` query, and the second pass pairs each
 * account with its list. All of that runs in one transaction, so accounts and items are read from
 * the same state.
 */
package com.torberio.scoop.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torberio.scoop.data.local.entity.account.AccountEntity;
import com.torberio.scoop.data.local.entity.relation.accountWithLibrary.AccountWithItemLibrary;
import com.torberio.scoop.domain.entity.ItemLibrary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("unchecked")
public final class AccountDao_Impl implements AccountDao {
  /**
   * Database handle used by every query here; the insertion adapter below is bound to it as well.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by each insert: it compiles the statement from
   * `createQuery` and calls `bind` once per entity.
   */
  private final EntityInsertionAdapter<AccountEntity> __insertionAdapterOfAccountEntity;

  public AccountDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountEntity = new EntityInsertionAdapter<AccountEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // `OR REPLACE` means a row that conflicts on a unique or primary key constraint is
        // replaced instead of failing the insert.
        return "INSERT OR REPLACE INTO `account` (`userId`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AccountEntity entity) {
        // The statement has a single placeholder, so `userId` is bound at index 1 as a long.
        statement.bindLong(1, entity.getUserId());
      }
    };
  }

  /**
   * Inserts the whole array all-or-nothing: if any row throws, `endTransaction` runs without
   * `setTransactionSuccessful` and every row of the batch is rolled back. An empty array inserts
   * nothing and still commits.
   */
  @Override
  public Object insertAccount(final AccountEntity[] account,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAccountEntity.insert(account);
          // Must run before the `finally` block; without it `endTransaction` rolls the inserts
          // back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns one `AccountWithItemLibrary` per `account` row whose `userId` equals the argument, or
   * an empty list when none match.
   */
  @Override
  public Object getAllBooksWithItemId(final int userId,
      final Continuation<? super List<AccountWithItemLibrary>> $completion) {
    final String _sql = "SELECT * FROM account WHERE userId = ?";
    // Takes a pooled query with one argument slot; it is released in the inner `finally` only
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Lets cancellation of the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<AccountWithItemLibrary>>() {
      @Override
      public List<AccountWithItemLibrary> call() throws Exception {
        // Both cursor passes and the relation query run inside this one transaction, so the item
        // lists match the accounts that were read.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, _cancellationSignal);
          try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            // One list per distinct `userId`. For example, two account rows with `userId` 7
            // produce a single key 7 and a single shared list.
            final LongSparseArray<ArrayList<ItemLibrary>> _collectionItemLibrary = new LongSparseArray<ArrayList<ItemLibrary>>();
            while (_cursor.moveToNext()) {
              final long _key;
              _key = _cursor.getLong(_cursorIndexOfUserId);
              // The check keeps a repeated key from replacing a list that is already stored.
              if (!_collectionItemLibrary.containsKey(_key)) {
                _collectionItemLibrary.put(_key, new ArrayList<ItemLibrary>());
              }
            }
            // Rewinds to before the first row so the second `while` loop reads the same rows from
            // the start.
            _cursor.moveToPosition(-1);
            // Fills the stored lists in place. A key with no matching items keeps its empty list
            // rather than getting null.
            __fetchRelationshipitemLibraryAscomTorberioScoopDomainEntityItemLibrary(_collectionItemLibrary);
            final List<AccountWithItemLibrary> _result = new ArrayList<AccountWithItemLibrary>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final AccountWithItemLibrary _item;
              final AccountEntity _tmpAccount;
              final int _tmpUserId;
              // The same column is read as an int for the entity and, below, as a long for the map
              // lookup, because the map is keyed by long.
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
              _tmpAccount = new AccountEntity(_tmpUserId);
              final ArrayList<ItemLibrary> _tmpItemLibraryCollection;
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
              // The first pass stored a list under every key this cursor holds, so the lookup
              // returns the list the helper filled.
              _tmpItemLibraryCollection = _collectionItemLibrary.get(_tmpKey);
              _item = new AccountWithItemLibrary(_tmpAccount,_tmpItemLibraryCollection);
              _result.add(_item);
            }
            // Marks the read transaction successful so that `endTransaction` commits instead of
            // rolling back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closes the cursor and returns the pooled query, whether or not building the result
            // threw.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Emits the account with this `userId`, or null when no such row exists, and emits again each
   * time the `account` table is invalidated.
   */
  @Override
  public Flow<AccountEntity> getUserAccount(final int userId) {
    // `LIMIT 1` caps the result at one row, so at most one account is built per emission.
    final String _sql = "SELECT * FROM account WHERE userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Only the `account` table is observed; writes to other tables, including `itemLibrary`, do
    // not trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"account"}, new Callable<AccountEntity>() {
      @Override
      public AccountEntity call() throws Exception {
        // No cancellation signal is passed. The cursor is closed after each run, but the statement
        // is kept so that later re-runs can reuse it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final AccountEntity _result;
          // `moveToFirst` returns false on an empty result, which yields a null emission.
          if (_cursor.moveToFirst()) {
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _result = new AccountEntity(_tmpUserId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Because the callable can run many times over the Flow's life, the statement is released
      // only when the callable object is finalized, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list, since no type converters are needed by these queries.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * For each key in `_map`, appends every `itemLibrary` row whose `userId` equals that key to the
   * key's list. The lists are changed in place and nothing is returned; the caller is expected to
   * hold the transaction.
   */
  private void __fetchRelationshipitemLibraryAscomTorberioScoopDomainEntityItemLibrary(
      @NonNull final LongSparseArray<ArrayList<ItemLibrary>> _map) {
    // With no keys there is nothing to look up, and an empty `IN ()` clause is never built.
    if (_map.isEmpty()) {
      return;
    }
    // Split the lookup into chunks that fit SQLite's bind-parameter limit.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Splits `_map` into smaller maps and calls this method back on each one, so every chunk
      // takes the single-query path below.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipitemLibraryAscomTorberioScoopDomainEntityItemLibrary(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `itemId`,`brandId`,`editionCode`,`name`,`fileType`,`filePath`,`image`,`downloadId`,`createdAt`,`metaKey`,`userId`,`isPremium`,`itemType`,`issueNumber`,`slug`,`thumbnail`,`isAllowDownload`,`progressReading`,`recentSelector`,`maxPage`,`fontFamily`,`fontScale`,`lineHeight`,`textAlign`,`readingMode`,`animationStyle`,`theme`,`isComicOrManga`,`alreadySynced`,`lastReadTime`,`categoriesSlug`,`isPreviewFile`,`id`,`isActive`,`openPage`,`isAdultContent`,`lastListenTime`,`isAudioSummary`,`isOnsite` FROM `itemLibrary` WHERE `userId` IN (");
    final int _inputSize = _map.size();
    // Writes one `?` per key, comma separated. For example, 3 keys give `IN (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query has no fixed placeholders, so the argument count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in map order starting at index 1, matching the placeholders one for one.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // `getColumnIndex` returns -1 when the column is absent; in that case the lists are left as
      // they are.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These indexes are fixed positions in the `SELECT` column list above. Adding, removing or
      // reordering a column there requires renumbering every index.
      final int _cursorIndexOfItemId = 0;
      final int _cursorIndexOfBrandId = 1;
      final int _cursorIndexOfEditionCode = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfFileType = 4;
      final int _cursorIndexOfFilePath = 5;
      final int _cursorIndexOfImage = 6;
      final int _cursorIndexOfDownloadId = 7;
      final int _cursorIndexOfCreatedAtId = 8;
      final int _cursorIndexOfMetaKey = 9;
      final int _cursorIndexOfUserId = 10;
      final int _cursorIndexOfIsPremium = 11;
      final int _cursorIndexOfItemType = 12;
      final int _cursorIndexOfIssueNumber = 13;
      final int _cursorIndexOfSlug = 14;
      final int _cursorIndexOfThumbnail = 15;
      final int _cursorIndexOfIsAllowDownload = 16;
      final int _cursorIndexOfProgressReading = 17;
      final int _cursorIndexOfRecentSelector = 18;
      final int _cursorIndexOfMaxPage = 19;
      final int _cursorIndexOfFontFamily = 20;
      final int _cursorIndexOfFontScale = 21;
      final int _cursorIndexOfLineHeight = 22;
      final int _cursorIndexOfTextAlign = 23;
      final int _cursorIndexOfReadingMode = 24;
      final int _cursorIndexOfAnimationStyle = 25;
      final int _cursorIndexOfTheme = 26;
      final int _cursorIndexOfIsComicOrManga = 27;
      final int _cursorIndexOfAlreadySynced = 28;
      final int _cursorIndexOfLastReadTime = 29;
      final int _cursorIndexOfCategoriesSlug = 30;
      final int _cursorIndexOfIsPreviewFile = 31;
      final int _cursorIndexOfId = 32;
      final int _cursorIndexOfIsActive = 33;
      final int _cursorIndexOfOpenPage = 34;
      final int _cursorIndexOfIsAdultContent = 35;
      final int _cursorIndexOfLastListenTime = 36;
      final int _cursorIndexOfIsAudioSummary = 37;
      final int _cursorIndexOfIsOnsite = 38;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose key has no list are skipped; with the `IN` filter, each row's `userId` should
        // be one of the keys.
        final ArrayList<ItemLibrary> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ItemLibrary _item_1;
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
          final String _tmpCreatedAtId;
          _tmpCreatedAtId = _cursor.getString(_cursorIndexOfCreatedAtId);
          final String _tmpMetaKey;
          _tmpMetaKey = _cursor.getString(_cursorIndexOfMetaKey);
          final int _tmpUserId;
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
          final boolean _tmpIsPremium;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsPremium);
          // Booleans are stored as integers: any nonzero value reads as true, and 0 reads as
          // false.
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
          // Only `recentSelector` and `fontFamily` get an `isNull` check; the other string columns
          // are read directly with `getString`.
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
          // The arguments follow the constructor's parameter order, not the column order. For
          // example, `isActive` and `openPage` are read inline between `isAllowDownload` and
          // `recentSelector`, so any change must keep both lists aligned.
          _item_1 = new ItemLibrary(_tmpItemId,_tmpBrandId,_tmpEditionCode,_tmpName,_tmpFileType,_tmpFilePath,_tmpImage,_tmpDownloadId,_tmpCreatedAtId,_tmpMetaKey,_tmpUserId,_tmpIsPremium,_tmpItemType,_tmpIssueNumber,_tmpSlug,_tmpThumbnail,_tmpIsAllowDownload,_cursor.getInt(_cursorIndexOfIsActive) != 0,_tmpProgressReading,_cursor.getInt(_cursorIndexOfOpenPage),_tmpRecentSelector,_tmpMaxPage,_tmpFontFamily,_tmpFontScale,_tmpLineHeight,_tmpTextAlign,_tmpReadingMode,_tmpAnimationStyle,_tmpTheme,_tmpIsComicOrManga,_tmpAlreadySynced,_tmpLastReadTime,_tmpCategoriesSlug,_tmpIsPreviewFile,_cursor.getInt(_cursorIndexOfIsAdultContent) != 0,_cursor.getLong(_cursorIndexOfLastListenTime),_cursor.getInt(_cursorIndexOfIsAudioSummary) != 0,_cursor.getInt(_cursorIndexOfIsOnsite) != 0);
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          // `id` is not a constructor parameter, so it is set after the object is built.
          _item_1.setId(_tmpId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
