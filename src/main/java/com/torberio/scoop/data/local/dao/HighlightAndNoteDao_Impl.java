/*
 * Implements the highlight DAO on Room. The constructor builds one insertion adapter and two
 * shared statements, and every call reuses them. Each write runs inside a database transaction on
 * Room's coroutine path. The read maps cursor rows to entities inside an observable Flow. Rows and
 * entities are linked by fixed column orders, by the two private colour helpers and by the
 * DateConverter for the date.
 */
package com.torberio.scoop.data.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torberio.scoop.data.local.converter.DateConverter;
import com.torberio.scoop.data.local.entity.highlightAndNote.HighlightAndNoteEntity;
import com.torberio.scoop.data.utils.enums.reader.highlight.HighlightColor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room access for the `highlightAndNote` table. The colour is stored as the enum entry's name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HighlightAndNoteDao_Impl implements HighlightAndNoteDao {
  // Passed in by the constructor and shared by every statement and transaction in this class.
  private final RoomDatabase __db;

  // Built once; it compiles the insert and binds each entity's ten fields in column order.
  private final EntityInsertionAdapter<HighlightAndNoteEntity> __insertionAdapterOfHighlightAndNoteEntity;

  // One converter instance works in both directions: it turns the entity's Date into a long on
  // insert and turns it back on read.
  private final DateConverter __dateConverter = new DateConverter();

  // A shared statement holds one compiled statement that acquire hands out and release takes back,
  // so the SQL is not compiled again on each call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateHighlightAndNote;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHighlightAndNoteById;

  public HighlightAndNoteDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHighlightAndNoteEntity = new EntityInsertionAdapter<HighlightAndNoteEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The ten placeholders follow the column list. nullif turns an id of 0 into NULL, so an
        // entity with no id yet is inserted without one. INSERT OR REPLACE deletes any row that
        // clashes on a unique key and then writes the new one.
        return "INSERT OR REPLACE INTO `highlightAndNote` (`itemId`,`sourceUrl`,`selectors`,`highlightColor`,`selectedText`,`note`,`userId`,`date`,`isOnsite`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HighlightAndNoteEntity entity) {
        // Bind indices start at 1 and must match the column order above; nullable strings get
        // bindNull instead of a null string.
        statement.bindLong(1, entity.getItemId());
        if (entity.getSourceUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSourceUrl());
        }
        if (entity.getSelectors() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSelectors());
        }
        // The colour is stored as the enum name, for example HighlightColor.Orange writes
        // "Orange", and this column is never bound to NULL.
        statement.bindString(4, __HighlightColor_enumToString(entity.getHighlightColor()));
        if (entity.getSelectedText() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSelectedText());
        }
        if (entity.getNote() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getNote());
        }
        statement.bindLong(7, entity.getUserId());
        final long _tmp = __dateConverter.fromDateToTimeMillis(entity.getDate());
        statement.bindLong(8, _tmp);
        // SQLite has no boolean type, so isOnsite is stored as 1 or 0.
        final int _tmp_1 = entity.isOnsite() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        statement.bindLong(10, entity.getId());
      }
    };
    // The placeholder order (colour, note, sourceUrl, selectors, itemId, userId) sets the bind
    // indices used in updateHighlightAndNote.
    this.__preparedStmtOfUpdateHighlightAndNote = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE highlightAndNote SET highlightColor = ?, note = ? WHERE sourceUrl = ? AND selectors = ? AND itemId = ? AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteHighlightAndNoteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM highlightAndNote WHERE itemId = ? AND selectors = ? AND userId = ?";
        return _query;
      }
    };
  }

  // true asks Room to run the callable on its transaction executor. The explicit transaction makes
  // a multi-entity insert all or nothing: if the third of three entities fails, none of them is
  // kept.
  @Override
  public Object insertHighlightAndNote(final HighlightAndNoteEntity[] highlight,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // endTransaction in the finally block commits only when setTransactionSuccessful has run;
        // otherwise it rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfHighlightAndNoteEntity.insert(highlight);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Binds all six values before opening the transaction and then executes once; the number of
  // changed rows is not passed back.
  @Override
  public Object updateHighlightAndNote(final String sourceUrl, final String selectors,
      final HighlightColor highlightColor, final String note, final int itemId, final int userId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHighlightAndNote.acquire();
        int _argIndex = 1;
        // The colour must be non-null, because the helper switches on it and a null would throw.
        _stmt.bindString(_argIndex, __HighlightColor_enumToString(highlightColor));
        _argIndex = 2;
        if (note == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, note);
        }
        _argIndex = 3;
        if (sourceUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, sourceUrl);
        }
        _argIndex = 4;
        if (selectors == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, selectors);
        }
        _argIndex = 5;
        _stmt.bindLong(_argIndex, itemId);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, userId);
        // The outer finally releases the statement, so it goes back for reuse even when the update
        // throws.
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
          __preparedStmtOfUpdateHighlightAndNote.release(_stmt);
        }
      }
    }, $completion);
  }

  // itemId is a boxed Integer because the interface declares it nullable; a null binds SQL NULL.
  @Override
  public Object deleteHighlightAndNoteById(final Integer itemId, final String selectors,
      final int userId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHighlightAndNoteById.acquire();
        int _argIndex = 1;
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
        _argIndex = 3;
        _stmt.bindLong(_argIndex, userId);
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
          __preparedStmtOfDeleteHighlightAndNoteById.release(_stmt);
        }
      }
    }, $completion);
  }

  // The arguments are bound into a pooled RoomSQLiteQuery once, when the Flow is created. The
  // callable runs that same query again each time highlightAndNote changes, so every emission uses
  // the original itemId and userId.
  @Override
  public Flow<List<HighlightAndNoteEntity>> getHighlightAndNotesByItemIdAndUserId(final int itemId,
      final int userId) {
    final String _sql = "SELECT * FROM highlightAndNote WHERE itemId = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    // false means the query runs without a transaction; the table array lists what Room watches
    // for changes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"highlightAndNote"}, new Callable<List<HighlightAndNoteEntity>>() {
      @Override
      @NonNull
      public List<HighlightAndNoteEntity> call() throws Exception {
        // Column positions are looked up by name on each run, so they stay correct even if SELECT
        // * returns the columns in another order; a missing column throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
          final int _cursorIndexOfSelectors = CursorUtil.getColumnIndexOrThrow(_cursor, "selectors");
          final int _cursorIndexOfHighlightColor = CursorUtil.getColumnIndexOrThrow(_cursor, "highlightColor");
          final int _cursorIndexOfSelectedText = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedText");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfIsOnsite = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnsite");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Each matched row adds one entity, so no match gives an empty list, not null.
          final List<HighlightAndNoteEntity> _result = new ArrayList<HighlightAndNoteEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HighlightAndNoteEntity _item;
            final int _tmpItemId;
            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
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
            final HighlightColor _tmpHighlightColor;
            // There is no null check here. A stored value outside the five names, such as
            // "Yellow", makes the helper throw IllegalArgumentException, and that emission fails.
            _tmpHighlightColor = __HighlightColor_stringToEnum(_cursor.getString(_cursorIndexOfHighlightColor));
            final String _tmpSelectedText;
            if (_cursor.isNull(_cursorIndexOfSelectedText)) {
              _tmpSelectedText = null;
            } else {
              _tmpSelectedText = _cursor.getString(_cursorIndexOfSelectedText);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final Date _tmpDate;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfDate);
            _tmpDate = __dateConverter.fromTimeMillisToDate(_tmp);
            final boolean _tmpIsOnsite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOnsite);
            // Any non-zero integer counts as true, so both 1 and 2 read as onsite.
            _tmpIsOnsite = _tmp_1 != 0;
            // id is not a constructor parameter, so it is set from its own column after the entity
            // is built.
            _item = new HighlightAndNoteEntity(_tmpItemId,_tmpSourceUrl,_tmpSelectors,_tmpHighlightColor,_tmpSelectedText,_tmpNote,_tmpUserId,_tmpDate,_tmpIsOnsite);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The finally block closes the cursor, so an exception during mapping does not leave it
          // open.
          _cursor.close();
        }
      }

      // When this callable is garbage-collected, the pooled query goes back to the pool; until
      // then the Flow may run it many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Room reads this list for converters that must be handed to its builder; it is empty because
  // this class creates its DateConverter itself.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each of the five colours to its exact name; the default branch is reached only by an enum
  // entry that has no case here.
  private String __HighlightColor_enumToString(@NonNull final HighlightColor _value) {
    switch (_value) {
      case Blue: return "Blue";
      case Red: return "Red";
      case Green: return "Green";
      case Orange: return "Orange";
      case Purple: return "Purple";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverses the helper above and is case-sensitive: "Red" gives Red, but "red" throws. If an enum
  // entry is renamed, rows that store the old name can no longer be read.
  private HighlightColor __HighlightColor_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "Blue": return HighlightColor.Blue;
      case "Red": return HighlightColor.Red;
      case "Green": return HighlightColor.Green;
      case "Orange": return HighlightColor.Orange;
      case "Purple": return HighlightColor.Purple;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
