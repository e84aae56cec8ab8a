/*
 * Implements the streak store on Room's connection API. Every method passes a lambda to
 * DBUtil.performSuspending, which runs it on a connection; the statements it prepares are closed
 * in finally. Single-column reads of long values go through readNow, and all of them except
 * getRemindMeLaterTimeInMillis then pass through orZero. Single-column writes go through update.
 * Only writeStreaks writes whole rows, through the insert adapter, and only getStreaksByUserId
 * reads them.
 */
package com.torberio.scoop.data.local.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.torberio.scoop.data.local.entity.streaks.StreaksEntity;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access for the `streaks` table, one row per user (AppDatabase_Impl creates it). Reads run
 * read-only without a transaction; every write runs inside one. A read for a user without a row
 * gives the column's empty value (0, false, or null for the nullable columns).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StreaksDao_Impl implements StreaksDao {
  private final RoomDatabase __db;

  // Built once and reused; it writes all nine columns of a StreaksEntity and replaces any row that
  // clashes on a key.
  private final EntityInsertAdapter<StreaksEntity> __insertAdapterOfStreaksEntity;

  public StreaksDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfStreaksEntity = new EntityInsertAdapter<StreaksEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // There is no nullif on userId, so the entity's own userId is written as given, including
        // 0.
        return "INSERT OR REPLACE INTO `streaks` (`userId`,`dailyReminderTimeMillis`,`isReminderEnabled`,`lastAchieveDate`,`achievedStreakCount`,`shouldShowReadingReminder`,`hasStreaksEndDialogBeenShown`,`remindMeLaterTimeMillis`,`reminderCount`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final StreaksEntity entity) {
        // Booleans are stored as 1L or 0L; the two nullable millis columns go through
        // bindNullableLong, so null becomes SQL NULL.
        statement.bindLong(1, entity.getUserId());
        bindNullableLong(statement, 2, entity.getDailyReminderTimeMillis());
        statement.bindLong(3, entity.isReminderEnabled() ? 1L : 0L);
        statement.bindText(4, entity.getLastAchieveDate());
        statement.bindLong(5, entity.getAchievedStreakCount());
        statement.bindLong(6, entity.getShouldShowReadingReminder() ? 1L : 0L);
        statement.bindLong(7, entity.getHasStreaksEndDialogBeenShown() ? 1L : 0L);
        bindNullableLong(statement, 8, entity.getRemindMeLaterTimeMillis());
        statement.bindLong(9, entity.getReminderCount());
      }
    };
  }

  // Binds a boxed Long that may be null; without the check, unboxing null for bindLong would
  // throw.
  private static void bindNullableLong(SQLiteStatement statement, int index, Long value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, value);
    }
  }

  /** Runs one UPDATE of the user's row in a transaction; value is bound first, userId last. */
  private Object update(final String sql, final int userId, final long value,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(sql);
      try {
        // Booleans arrive already turned into 1L or 0L, and counts are widened to long; for
        // example, setReminderCount(7, 3) binds 3 and then 7.
        _stmt.bindLong(1, value);
        _stmt.bindLong(2, userId);
        // The result of step is not checked: an UPDATE for a userId with no row changes nothing
        // and still returns normally.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Null, from a missing row or a NULL column, becomes 0; any other value must be a Long, or the
  // cast throws.
  private static long orZero(Object value) {
    return value == null ? 0L : (Long) value;
  }

  @Override
  public Object getAchievedStreakCount(final int userId, final Continuation<? super Integer> $completion) {
    // The long is narrowed to int, so a stored count beyond the int range would wrap.
    return DBUtil.performSuspending(__db, true, false, (SQLiteConnection _connection) ->
        (int) orZero(readNow(_connection, "SELECT achievedStreakCount FROM streaks WHERE userId = ?", userId)),
        $completion);
  }

  @Override
  public Object getLastAchieveDate(final int userId, final Continuation<? super String> $completion) {
    return DBUtil.performSuspending(__db, true, false, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare("SELECT lastAchieveDate FROM streaks WHERE userId = ?");
      try {
        _stmt.bindLong(1, userId);
        // step returns false when no row matches, and the method then returns null without reading
        // a column.
        return _stmt.step() ? _stmt.getText(0) : null;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getRemindMeLaterTimeInMillis(final int userId, final Continuation<? super Long> $completion) {
    // There is no orZero here, so unlike getReminderTimeInMillis, a missing row or a NULL column
    // gives null instead of 0.
    return DBUtil.performSuspending(__db, true, false, (SQLiteConnection _connection) ->
        readNow(_connection, "SELECT remindMeLaterTimeMillis FROM streaks WHERE userId = ?", userId),
        $completion);
  }

  @Override
  public Object getReminderCount(final int userId, final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, true, false, (SQLiteConnection _connection) ->
        (int) orZero(readNow(_connection, "SELECT reminderCount FROM streaks WHERE userId = ?", userId)),
        $completion);
  }

  @Override
  public Object getReminderTimeInMillis(final int userId, final Continuation<? super Long> $completion) {
    // Without a row the time reads as 0, as an unset reminder.
    return DBUtil.performSuspending(__db, true, false, (SQLiteConnection _connection) ->
        orZero(readNow(_connection, "SELECT dailyReminderTimeMillis FROM streaks WHERE userId = ?", userId)),
        $completion);
  }

  @Override
  public Object getStreaksByUserId(final int userId, final Continuation<? super StreaksEntity> $completion) {
    return DBUtil.performSuspending(__db, true, false, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM streaks WHERE userId = ?");
      try {
        _stmt.bindLong(1, userId);
        // Column positions are looked up by name before stepping, so a missing column throws even
        // when the user has no row.
        final int _userId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _daily = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dailyReminderTimeMillis");
        final int _enabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReminderEnabled");
        final int _lastDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastAchieveDate");
        final int _count = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "achievedStreakCount");
        final int _shouldShow = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shouldShowReadingReminder");
        final int _endShown = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasStreaksEndDialogBeenShown");
        final int _later = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remindMeLaterTimeMillis");
        final int _reminderCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reminderCount");
        // A user with no row gets null, not an entity filled with defaults.
        if (!_stmt.step()) {
          return null;
        }
        // The constructor arguments follow the entity's field order. Each boolean column reads
        // true when it is non-zero, and the two millis columns stay null when they are stored as
        // NULL.
        return new StreaksEntity(
            (int) _stmt.getLong(_userId),
            _stmt.isNull(_daily) ? null : _stmt.getLong(_daily),
            _stmt.getLong(_enabled) != 0L,
            _stmt.getText(_lastDate),
            (int) _stmt.getLong(_count),
            _stmt.getLong(_shouldShow) != 0L,
            _stmt.getLong(_endShown) != 0L,
            _stmt.isNull(_later) ? null : _stmt.getLong(_later),
            (int) _stmt.getLong(_reminderCount));
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object hasStreaksEndDialogBeenShown(final int userId, final Continuation<? super Boolean> $completion) {
    // Goes through orZero and compares with 0, so any non-zero stored value reads true;
    // isReminderEnabled and shouldShowReadingReminder below work the same way.
    return DBUtil.performSuspending(__db, true, false, (SQLiteConnection _connection) ->
        orZero(readNow(_connection, "SELECT hasStreaksEndDialogBeenShown FROM streaks WHERE userId = ?", userId)) != 0L,
        $completion);
  }

  @Override
  public Object isReminderEnabled(final int userId, final Continuation<? super Boolean> $completion) {
    return DBUtil.performSuspending(__db, true, false, (SQLiteConnection _connection) ->
        orZero(readNow(_connection, "SELECT isReminderEnabled FROM streaks WHERE userId = ?", userId)) != 0L,
        $completion);
  }

  @Override
  public Object markStreaksEndDialogAsShown(final int userId, final boolean shown,
      final Continuation<? super Unit> $completion) {
    // true binds 1L and false binds 0L, so this call can also clear the flag.
    return update("UPDATE streaks SET hasStreaksEndDialogBeenShown = ? WHERE userId = ?", userId, shown ? 1L : 0L, $completion);
  }

  @Override
  public Object saveAchievedStreaksForDate(final int userId, final int count, final String date,
      final Continuation<? super Unit> $completion) {
    // Writes both columns in one statement, so the count and its date change together; the bind
    // order is count, date, userId.
    return DBUtil.performSuspending(__db, false, true, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare("UPDATE streaks SET achievedStreakCount = ?, lastAchieveDate = ? WHERE userId = ?");
      try {
        _stmt.bindLong(1, count);
        _stmt.bindText(2, date);
        _stmt.bindLong(3, userId);
        // As in update, nothing changes when the user has no row.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object setRemindMeLaterTimeInMillis(final int userId, final long timeMillis,
      final Continuation<? super Unit> $completion) {
    return update("UPDATE streaks SET remindMeLaterTimeMillis = ? WHERE userId = ?", userId, timeMillis, $completion);
  }

  @Override
  public Object setReminderCount(final int userId, final int count,
      final Continuation<? super Unit> $completion) {
    // The int count is widened to long for the shared helper.
    return update("UPDATE streaks SET reminderCount = ? WHERE userId = ?", userId, count, $completion);
  }

  @Override
  public Object setReminderEnabled(final int userId, final boolean enabled,
      final Continuation<? super Unit> $completion) {
    return update("UPDATE streaks SET isReminderEnabled = ? WHERE userId = ?", userId, enabled ? 1L : 0L, $completion);
  }

  @Override
  public Object setReminderTimeInMillis(final int userId, final long timeMillis,
      final Continuation<? super Unit> $completion) {
    return update("UPDATE streaks SET dailyReminderTimeMillis = ? WHERE userId = ?", userId, timeMillis, $completion);
  }

  @Override
  public Object setShouldShowReadingReminder(final int userId, final boolean show,
      final Continuation<? super Unit> $completion) {
    return update("UPDATE streaks SET shouldShowReadingReminder = ? WHERE userId = ?", userId, show ? 1L : 0L, $completion);
  }

  @Override
  public Object shouldShowReadingReminder(final int userId, final Continuation<? super Boolean> $completion) {
    return DBUtil.performSuspending(__db, true, false, (SQLiteConnection _connection) ->
        orZero(readNow(_connection, "SELECT shouldShowReadingReminder FROM streaks WHERE userId = ?", userId)) != 0L,
        $completion);
  }

  @Override
  public Object writeStreaks(final StreaksEntity streaks, final Continuation<? super Unit> $completion) {
    // The only method that inserts a row, so the UPDATE-based setters have an effect only after it
    // has run for the user.
    return DBUtil.performSuspending(__db, false, true, (SQLiteConnection _connection) -> {
      // Every column takes the passed entity's value, so writing back an entity read earlier
      // overwrites any changes the setters made in between.
      __insertAdapterOfStreaksEntity.insert(_connection, streaks);
      return Unit.INSTANCE;
    }, $completion);
  }

  /** The first column of the user's row as a Long, or null when there is no row or it is NULL. */
  private static Long readNow(SQLiteConnection connection, String sql, int userId) {
    // Only the first column of the first matching row is read; later rows are never stepped to.
    final SQLiteStatement _stmt = connection.prepare(sql);
    try {
      _stmt.bindLong(1, userId);
      if (!_stmt.step() || _stmt.isNull(0)) {
        return null;
      }
      return _stmt.getLong(0);
    } finally {
      _stmt.close();
    }
  }

  // Empty: Room needs no type converters handed to it for this DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
