/*
 * Writes per-item reading progress and display settings into `itemLibrary` rows selected by
 * `itemId` and `userId`, and reads the saved progress back. Each update method follows the same
 * order: acquire a `SharedSQLiteStatement` compiled once in the constructor, bind values by
 * position, execute inside a transaction, then release the statement for reuse. The update methods
 * are blocking. `getProgressItemLibrary` suspends through `CoroutinesRoom.execute`.
 */
package com.torberio.scoop.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class BookConfigurationDao_Impl implements BookConfigurationDao {
  /**
   * Handle that every statement and query in this class runs against.
   */
  private final RoomDatabase db;

  /**
   * Each of these fields holds one reusable `UPDATE`, and each call does one acquire/release pair
   * on it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateProgressItemLibrary;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFontFamily;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFontScale;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLineHeight;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTextAlign;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReadingMode;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAnimationStyle;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTheme;

  public BookConfigurationDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.__preparedStmtOfUpdateProgressItemLibrary = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The placeholder order is progress, selector, maxPage, lastReadTime, itemId, userId; the
        // binds in `updateProgressItemLibrary` must follow this order.
        final String _query = "UPDATE itemLibrary SET progressReading = ?, recentSelector = ?, maxPage = ?, lastReadTime = ? WHERE itemId = ? AND userId = ?";
        return _query;
      }
    };
    // The remaining statements share one shape: the new value at index 1, `itemId` at 2 and
    // `userId` at 3.
    this.__preparedStmtOfUpdateFontFamily = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE itemLibrary SET fontFamily = ? WHERE itemId = ? AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFontScale = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE itemLibrary SET fontScale = ? WHERE itemId = ? AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLineHeight = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE itemLibrary SET lineHeight = ? WHERE itemId = ? AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTextAlign = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE itemLibrary SET textAlign = ? WHERE itemId = ? AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReadingMode = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE itemLibrary SET readingMode = ? WHERE itemId = ? AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAnimationStyle = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE itemLibrary SET animationStyle = ? WHERE itemId = ? AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTheme = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE itemLibrary SET theme = ? WHERE itemId = ? AND userId = ?";
        return _query;
      }
    };
  }

  /**
   * Updates every row matching `itemId` and `userId`. When none match, nothing changes and no
   * error is raised, because the affected-row count from `executeUpdateDelete` is ignored.
   */
  @Override
  public void updateProgressItemLibrary(final int progress, final String recentSelector,
      final int maxPage, final int itemId, final int userId, final String lastReadTime) {
    // Fails fast if called while a suspending Room transaction is open, since this blocking write
    // would run outside that transaction.
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgressItemLibrary.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, progress);
    _argIndex = 2;
    _stmt.bindString(_argIndex, recentSelector);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, maxPage);
    _argIndex = 4;
    // `lastReadTime` is the last method parameter but fills placeholder 4, before the two key
    // columns.
    _stmt.bindString(_argIndex, lastReadTime);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, itemId);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, userId);
    // The inner `try` rolls back if the update throws. The outer `finally` returns the statement
    // to its pool even if `beginTransaction` itself throws.
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      // Without this release, the shared statement would stay held and could not be reused by
      // later calls.
      __preparedStmtOfUpdateProgressItemLibrary.release(_stmt);
    }
  }

  @Override
  public void updateFontFamily(final String fontFamily, final int itemId, final int userId) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFontFamily.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, fontFamily);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, itemId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateFontFamily.release(_stmt);
    }
  }

  @Override
  public void updateFontScale(final double fontScale, final int itemId, final int userId) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFontScale.acquire();
    int _argIndex = 1;
    // The scale is a floating-point value, so it is bound with `bindDouble` rather than
    // `bindLong`.
    _stmt.bindDouble(_argIndex, fontScale);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, itemId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateFontScale.release(_stmt);
    }
  }

  @Override
  public void updateLineHeight(final double lineHeight, final int itemId, final int userId) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLineHeight.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, lineHeight);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, itemId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLineHeight.release(_stmt);
    }
  }

  @Override
  public void updateTextAlign(final String textAlign, final int itemId, final int userId) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTextAlign.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, textAlign);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, itemId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTextAlign.release(_stmt);
    }
  }

  @Override
  public void updateReadingMode(final int readingMode, final int itemId, final int userId) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadingMode.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, readingMode);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, itemId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateReadingMode.release(_stmt);
    }
  }

  @Override
  public void updateAnimationStyle(final int animationStyle, final int itemId, final int userId) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAnimationStyle.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, animationStyle);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, itemId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAnimationStyle.release(_stmt);
    }
  }

  @Override
  public void updateTheme(final String theme, final int itemId, final int userId) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTheme.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, theme);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, itemId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTheme.release(_stmt);
    }
  }

  /**
   * Returns the saved progress, or null when no row matches or the stored value is NULL. If
   * several rows match, the first row's value is returned.
   */
  @Override
  public Object getProgressItemLibrary(final int itemId, final int userId,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT progressReading FROM itemLibrary WHERE itemId = ? AND userId = ?";
    // Takes a pooled query with two slots, bound as `itemId` then `userId` to match the `WHERE`
    // clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A single read needs no transaction; the cancellation signal lets coroutine cancellation
    // abort the query.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // Column 0 is the only selected column, `progressReading`; it is checked for NULL
            // before being boxed into an `Integer`.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor and returns the pooled query whether or not reading threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list, since none of these statements need type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
