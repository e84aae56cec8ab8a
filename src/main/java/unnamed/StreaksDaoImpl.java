/*
 * Implements StreaksDao on a Room database, where each method wraps one read or update keyed by an
 * int id in a small task object and runs it through DBUtil.performSuspending. Reads pass
 * isReadOnly true and inTransaction false, while writes pass false and true so that each update
 * runs in a transaction. Tasks of the same class are told apart by a trailing integer, so one
 * class serves several methods. Write methods give back the suspension marker while suspended and
 * Unit once done.
 */
package unnamed;

import androidx.room.util.DBUtil;
import kotlin.Unit;

import androidx.room.RoomDatabase;

import com.torberio.scoop.data.local.dao.StreaksDao;
import com.torberio.scoop.data.local.entity.streaks.StreaksEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class StreaksDaoImpl implements StreaksDao {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;

    public final RoomDatabase __db;

    /**
     * Built once for each DAO with selector 9.
     */
    public final SwitchAdapter typeConverter;

    static {
        $stable = 8;
    }

    public StreaksDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.typeConverter = new SwitchAdapter(9);
    }

    @Override // com.torberio.scoop.data.local.dao.StreaksDao
    public final Object getAchievedStreakCount(int i, Continuation $completion) {
        // The Object returned is either the query result or COROUTINE_SUSPENDED when the call
        // suspends.
        return DBUtil.performSuspending(this.__db, true, false, new DatabaseQueryTask(i, 28), $completion);
    }

    @Override // com.torberio.scoop.data.local.dao.StreaksDao
    public final Object getLastAchieveDate(int i, Continuation $completion) {
        return DBUtil.performSuspending(this.__db, true, false, new IntQueryTask(i, 2), $completion);
    }

    @Override // com.torberio.scoop.data.local.dao.StreaksDao
    public final Object getRemindMeLaterTimeInMillis(int i, Continuation $completion) {
        // The DatabaseQueryTask reads use selectors 26, 27, 28 and 29, one for each method, so
        // reusing a number would merge two reads.
        return DBUtil.performSuspending(this.__db, true, false, new DatabaseQueryTask(i, 26), $completion);
    }

    @Override // com.torberio.scoop.data.local.dao.StreaksDao
    public final Object getReminderCount(int i, Continuation $completion) {
        return DBUtil.performSuspending(this.__db, true, false, new IntQueryTask(i, 4), $completion);
    }

    @Override // com.torberio.scoop.data.local.dao.StreaksDao
    public final Object getReminderTimeInMillis(int i, Continuation $completion) {
        return DBUtil.performSuspending(this.__db, true, false, new DatabaseQueryTask(i, 29), $completion);
    }

    @Override // com.torberio.scoop.data.local.dao.StreaksDao
    public final Object getStreaksByUserId(int i, Continuation $completion) {
        // The IntQueryTask reads use selectors 0 to 4, one for each method.
        return DBUtil.performSuspending(this.__db, true, false, new IntQueryTask(i, 1), $completion);
    }

    @Override // com.torberio.scoop.data.local.dao.StreaksDao
    public final Object hasStreaksEndDialogBeenShown(int i, Continuation $completion) {
        return DBUtil.performSuspending(this.__db, true, false, new IntQueryTask(i, 0), $completion);
    }

    @Override // com.torberio.scoop.data.local.dao.StreaksDao
    public final Object isReminderEnabled(int i, Continuation $completion) {
        return DBUtil.performSuspending(this.__db, true, false, new DatabaseQueryTask(i, 27), $completion);
    }

    @Override // com.torberio.scoop.data.local.dao.StreaksDao
    public final Object markStreaksEndDialogAsShown(int i, boolean z, Continuation $completion) {
        // BooleanUpdateTask carries the flag, the id and a selector, and selectors 0 to 2 are
        // split across the three boolean setters.
        Object objPerformSuspending = DBUtil.performSuspending(this.__db, false, true, new BooleanUpdateTask(z, i, 1), $completion);
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends, and any other
        // result is dropped in favour of Unit.
        return objPerformSuspending == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objPerformSuspending : Unit.INSTANCE;
    }

    @Override // com.torberio.scoop.data.local.dao.StreaksDao
    public final Object saveAchievedStreaksForDate(int i, int i2, String str, Continuation $completion) {
        // The task takes i2 and str before the id i, so the order differs from this method's
        // parameters.
        Object objPerformSuspending = DBUtil.performSuspending(this.__db, false, true, new StreakDateUpdateTask(i2, str, i), $completion);
        return objPerformSuspending == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objPerformSuspending : Unit.INSTANCE;
    }

    @Override // com.torberio.scoop.data.local.dao.StreaksDao
    public final Object setRemindMeLaterTimeInMillis(int i, long j, Continuation $completion) {
        // CheckoutUpdater takes the id, a selector and the millis value, with selector 1 here and
        // 2 in setReminderTimeInMillis.
        Object objPerformSuspending = DBUtil.performSuspending(this.__db, false, true, new CheckoutUpdater(i, 1, j), $completion);
        return objPerformSuspending == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objPerformSuspending : Unit.INSTANCE;
    }

    @Override // com.torberio.scoop.data.local.dao.StreaksDao
    public final Object setReminderCount(int i, int i2, Continuation $completion) {
        // ItemLibraryQuery gets the count before the id, with selector 7.
        Object objPerformSuspending = DBUtil.performSuspending(this.__db, false, true, new ItemLibraryQuery(i2, i, 7), $completion);
        return objPerformSuspending == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objPerformSuspending : Unit.INSTANCE;
    }

    @Override // com.torberio.scoop.data.local.dao.StreaksDao
    public final Object setReminderEnabled(int i, boolean z, Continuation $completion) {
        Object objPerformSuspending = DBUtil.performSuspending(this.__db, false, true, new BooleanUpdateTask(z, i, 2), $completion);
        return objPerformSuspending == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objPerformSuspending : Unit.INSTANCE;
    }

    @Override // com.torberio.scoop.data.local.dao.StreaksDao
    public final Object setReminderTimeInMillis(int i, long j, Continuation $completion) {
        Object objPerformSuspending = DBUtil.performSuspending(this.__db, false, true, new CheckoutUpdater(i, 2, j), $completion);
        return objPerformSuspending == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objPerformSuspending : Unit.INSTANCE;
    }

    @Override // com.torberio.scoop.data.local.dao.StreaksDao
    public final Object setShouldShowReadingReminder(int i, boolean z, Continuation $completion) {
        Object objPerformSuspending = DBUtil.performSuspending(this.__db, false, true, new BooleanUpdateTask(z, i, 0), $completion);
        return objPerformSuspending == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objPerformSuspending : Unit.INSTANCE;
    }

    @Override // com.torberio.scoop.data.local.dao.StreaksDao
    public final Object shouldShowReadingReminder(int i, Continuation $completion) {
        return DBUtil.performSuspending(this.__db, true, false, new IntQueryTask(i, 3), $completion);
    }

    @Override // com.torberio.scoop.data.local.dao.StreaksDao
    public final Object writeStreaks(final StreaksEntity streaks, Continuation $completion) {
        // The whole entity goes to a SwitchedLambda with selector 23 along with this DAO, so that
        // task can reach the DAO's fields.
        Object objPerformSuspending = DBUtil.performSuspending(this.__db, false, true, new SwitchedLambda(23, this, streaks), $completion);
        return objPerformSuspending == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objPerformSuspending : Unit.INSTANCE;
    }

    public static final class Companion {
        /**
         * Holds no state, and the marker argument is not read.
         */
        public Companion(ConstructorMarker marker) {}
    }
}
