/*
 * Stores and reads three kinds of analytics records (app opens, downloads and readings) in a Room
 * SQLite database, one table each. The constructor builds one insertion adapter per table, each
 * using INSERT OR IGNORE, and one reusable DELETE statement per table keyed by userId. The save
 * and delete methods run these inside an explicit write transaction through
 * CoroutinesRoom.execute, so callers suspend until the work is done. Reads by user id come back
 * two ways: app opens and downloads as Flows that re-run their query whenever their table changes,
 * and readings as a one-shot suspend call that can be cancelled. The page-number list of a reading
 * is stored as one text column through ListConverter, both on insert and on read.
 */
package com.torberio.scoop.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torberio.scoop.data.local.converter.ListConverter;
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsAppOpen;
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsDownload;
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsReading;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InternalAnalyticsDao_Impl implements InternalAnalyticsDao {
  // Every adapter, shared statement, transaction and query in this class goes through this one
  // database handle.
  private final RoomDatabase db;

  // Holds the INSERT for app-open rows; the adapter keeps one compiled statement and rebinds it
  // for each entity inserted.
  private final EntityInsertionAdapter<AnalyticsAppOpen> __insertionAdapterOfAnalyticsAppOpen;

  private final EntityInsertionAdapter<AnalyticsDownload> __insertionAdapterOfAnalyticsDownload;

  private final EntityInsertionAdapter<AnalyticsReading> __insertionAdapterOfAnalyticsReading;

  // A SharedSQLiteStatement hands out one cached compiled statement per acquire/release pair, so
  // each acquire must be matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAppOpensByUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDownloadsByUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReadingsByUserId;

  // This single instance is used by both the readings insert bind and getReadingsByUserId, so the
  // string it writes for page numbers is the string it later parses.
  private final ListConverter __listConverter = new ListConverter();

  public InternalAnalyticsDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfAnalyticsAppOpen = new EntityInsertionAdapter<AnalyticsAppOpen>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE means a row that breaks a constraint on the table is skipped without error, so
        // saving a duplicate keeps the existing row and the save still completes normally.
        return "INSERT OR IGNORE INTO `analyticsAppOpens` (`deviceId`,`deviceModel`,`clientId`,`ipAddress`,`dateTime`,`userId`,`sessionName`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AnalyticsAppOpen entity) {
        // Placeholders are 1-based and follow the column list in createQuery, so index 1 is
        // deviceId and index 7 is sessionName; reordering either side without the other puts
        // values in the wrong columns.
        statement.bindString(1, entity.getDeviceId());
        statement.bindString(2, entity.getDeviceModel());
        // clientId is bound as an integer and read back with getInt in getAppOpensByUserId.
        statement.bindLong(3, entity.getClientId());
        statement.bindString(4, entity.getIpAddress());
        statement.bindString(5, entity.getDateTime());
        statement.bindString(6, entity.getUserId());
        statement.bindString(7, entity.getSessionName());
      }
    };
    this.__insertionAdapterOfAnalyticsDownload = new EntityInsertionAdapter<AnalyticsDownload>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `analyticsDownloads` (`deviceId`,`deviceModel`,`clientId`,`ipAddress`,`dateTime`,`userId`,`itemId`,`downloadStatus`,`sessionName`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AnalyticsDownload entity) {
        // Same 1-based order as the column list above: itemId goes to 7, downloadStatus to 8 and
        // sessionName to 9.
        statement.bindString(1, entity.getDeviceId());
        statement.bindString(2, entity.getDeviceModel());
        statement.bindLong(3, entity.getClientId());
        statement.bindString(4, entity.getIpAddress());
        statement.bindString(5, entity.getDateTime());
        statement.bindString(6, entity.getUserId());
        // itemId is stored as an integer, matching the getInt used when downloads are read back.
        statement.bindLong(7, entity.getItemId());
        statement.bindString(8, entity.getDownloadStatus());
        statement.bindString(9, entity.getSessionName());
      }
    };
    this.__insertionAdapterOfAnalyticsReading = new EntityInsertionAdapter<AnalyticsReading>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `analyticsReadings` (`deviceId`,`deviceModel`,`clientId`,`ipAddress`,`dateTime`,`userId`,`itemId`,`pageOrientation`,`duration`,`maxDuration`,`onlineStatus`,`pageNumber`,`sessionName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AnalyticsReading entity) {
        // Thirteen placeholders, filled in the column order of createQuery; pageNumber at 12 is
        // the only value that passes through a converter.
        statement.bindString(1, entity.getDeviceId());
        statement.bindString(2, entity.getDeviceModel());
        statement.bindLong(3, entity.getClientId());
        statement.bindString(4, entity.getIpAddress());
        statement.bindString(5, entity.getDateTime());
        statement.bindString(6, entity.getUserId());
        statement.bindLong(7, entity.getItemId());
        statement.bindString(8, entity.getPageOrientation());
        // duration and maxDuration are stored as integers and read back with getInt in
        // getReadingsByUserId.
        statement.bindLong(9, entity.getDuration());
        statement.bindLong(10, entity.getMaxDuration());
        statement.bindString(11, entity.getOnlineStatus());
        // The list of page numbers is flattened into one text value here and rebuilt with
        // toIntList on read; any change to that string format must keep both directions in step or
        // stored rows stop parsing.
        final String _tmp = __listConverter.fromIntList(entity.getPageNumber());
        statement.bindString(12, _tmp);
        statement.bindString(13, entity.getSessionName());
      }
    };
    // The single placeholder is filled with the user id each time deleteAppOpensByUserId acquires
    // this statement.
    this.__preparedStmtOfDeleteAppOpensByUserId = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM analyticsAppOpens WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDownloadsByUserId = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM analyticsDownloads WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReadingsByUserId = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM analyticsReadings WHERE userId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object saveAppOpens(final AnalyticsAppOpen appOpen,
      final Continuation<? super Unit> $completion) {
    // Passing true makes CoroutinesRoom run the Callable as a transactional write off the caller's
    // thread; the returned Object is either the result or the coroutine suspension marker.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if the insert returns, so an exception leaves
        // the transaction unmarked, endTransaction rolls it back, and the exception reaches the
        // awaiting coroutine.
        db.beginTransaction();
        try {
          __insertionAdapterOfAnalyticsAppOpen.insert(appOpen);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object saveDownloads(final AnalyticsDownload download,
      final Continuation<? super Unit> $completion) {
    // Follows the same transactional pattern as saveAppOpens, using the downloads adapter.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfAnalyticsDownload.insert(download);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object saveReadings(final AnalyticsReading reading,
      final Continuation<? super Unit> $completion) {
    // Follows the same transactional pattern as saveAppOpens, using the readings adapter and so
    // the page-number converter.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfAnalyticsReading.insert(reading);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAppOpensByUserId(final int userId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The user id is bound before the transaction opens; the outer finally releases the
        // statement even when the delete throws, otherwise the cached statement stays taken and
        // later calls compile a new one each time.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAppOpensByUserId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        try {
          db.beginTransaction();
          try {
            // The count of deleted rows is discarded, so deleting for a user with no rows still
            // commits and returns Unit.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAppOpensByUserId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteDownloadsByUserId(final int userId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same acquire, bind, transaction and release order as deleteAppOpensByUserId, against the
        // downloads table.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDownloadsByUserId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteDownloadsByUserId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteReadingsByUserId(final int userId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same acquire, bind, transaction and release order as deleteAppOpensByUserId, against the
        // readings table.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReadingsByUserId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteReadingsByUserId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<AnalyticsAppOpen>> getAppOpensByUserId(final int userId) {
    final String _sql = "SELECT * FROM analyticsAppOpens WHERE userId = ?";
    // The pooled query is acquired and bound once, outside the Callable, so every re-run of the
    // flow queries with the same userId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // false means no transaction is used; the table array tells Room which table's writes re-run
    // the Callable, so the saves and deletes above on analyticsAppOpens cause a fresh list to be
    // emitted.
    return CoroutinesRoom.createFlow(db, false, new String[] {"analyticsAppOpens"}, new Callable<List<AnalyticsAppOpen>>() {
      @Override
      @NonNull
      public List<AnalyticsAppOpen> call() throws Exception {
        // No cancellation signal is passed here; each run opens its own cursor and closes it in
        // finally.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name on every run and throw if a column is missing,
          // so a renamed column fails loudly instead of reading the wrong field.
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfSessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionName");
          // Sized from the row count; a user with no rows yields an empty list, not null.
          final List<AnalyticsAppOpen> _result = new ArrayList<AnalyticsAppOpen>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final String _tmpDeviceModel;
            _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            final int _tmpClientId;
            _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
            final String _tmpIpAddress;
            _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
            final String _tmpDateTime;
            _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpSessionName;
            _tmpSessionName = _cursor.getString(_cursorIndexOfSessionName);
            _result.add(new AnalyticsAppOpen(_tmpDeviceId,_tmpDeviceModel,_tmpClientId,_tmpIpAddress,_tmpDateTime,_tmpUserId,_tmpSessionName));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // A Flow has no definite last run, so the pooled query is returned only when this Callable
      // is finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<AnalyticsDownload>> getDownloadsByUserId(final int userId) {
    final String _sql = "SELECT * FROM analyticsDownloads WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.createFlow(db, false, new String[] {"analyticsDownloads"}, new Callable<List<AnalyticsDownload>>() {
      @Override
      @NonNull
      public List<AnalyticsDownload> call() throws Exception {
        // Each emission opens a fresh cursor with the shared bound query and closes it in finally.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // As in getAppOpensByUserId, positions are resolved by column name and throw if a column
          // is missing.
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
          final int _cursorIndexOfSessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionName");
          final List<AnalyticsDownload> _result = new ArrayList<AnalyticsDownload>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final String _tmpDeviceModel;
            _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            final int _tmpClientId;
            _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
            final String _tmpIpAddress;
            _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
            final String _tmpDateTime;
            _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final int _tmpItemId;
            // itemId is read back with getInt, matching the bindLong in the downloads adapter.
            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            final String _tmpDownloadStatus;
            _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
            final String _tmpSessionName;
            _tmpSessionName = _cursor.getString(_cursorIndexOfSessionName);
            _result.add(new AnalyticsDownload(_tmpDeviceId,_tmpDeviceModel,_tmpClientId,_tmpIpAddress,_tmpDateTime,_tmpUserId,_tmpItemId,_tmpDownloadStatus,_tmpSessionName));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query when the Callable is finalized, for the same reason as in
      // getAppOpensByUserId.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Unlike the two Flow reads, this returns a single snapshot; later writes to analyticsReadings
  // do not update the returned list.
  @Override
  public Object getReadingsByUserId(final int userId,
      final Continuation<? super List<AnalyticsReading>> $completion) {
    final String _sql = "SELECT * FROM analyticsReadings WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The same signal goes to execute and to the query, so cancelling the calling coroutine can
    // abort the running SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read without a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<AnalyticsReading>>() {
      @Override
      @NonNull
      public List<AnalyticsReading> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfPageOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "pageOrientation");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfMaxDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "maxDuration");
          final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
          final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNumber");
          final int _cursorIndexOfSessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionName");
          final List<AnalyticsReading> _result = new ArrayList<AnalyticsReading>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final String _tmpDeviceModel;
            _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            final int _tmpClientId;
            _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
            final String _tmpIpAddress;
            _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
            final String _tmpDateTime;
            _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final int _tmpItemId;
            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            final String _tmpPageOrientation;
            _tmpPageOrientation = _cursor.getString(_cursorIndexOfPageOrientation);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final int _tmpMaxDuration;
            _tmpMaxDuration = _cursor.getInt(_cursorIndexOfMaxDuration);
            final String _tmpOnlineStatus;
            _tmpOnlineStatus = _cursor.getString(_cursorIndexOfOnlineStatus);
            final List<Integer> _tmpPageNumber;
            final String _tmp;
            // The stored text is rebuilt into a list by the same converter instance that produced
            // it in the insert adapter.
            _tmp = _cursor.getString(_cursorIndexOfPageNumber);
            _tmpPageNumber = __listConverter.toIntList(_tmp);
            final String _tmpSessionName;
            _tmpSessionName = _cursor.getString(_cursorIndexOfSessionName);
            _result.add(new AnalyticsReading(_tmpDeviceId,_tmpDeviceModel,_tmpClientId,_tmpIpAddress,_tmpDateTime,_tmpUserId,_tmpItemId,_tmpPageOrientation,_tmpDuration,_tmpMaxDuration,_tmpOnlineStatus,_tmpPageNumber,_tmpSessionName));
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released after this single run, since
          // nothing re-runs it.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty because the only converter used, ListConverter, is created by this class itself rather
  // than supplied to the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
