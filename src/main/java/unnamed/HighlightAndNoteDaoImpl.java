/*
 * Provides Room-backed data access for highlight-and-note entities. Each write (insert, update,
 * delete by id, delete all onsite) wraps a task object and runs it through
 * RoomCoroutineUtils.performSuspending on the database. The read returns a Flow built by RoomFlow
 * with highlightAndNote as its table list. The static converters map HighlightColor to and from
 * its exact constant names.
 */
package unnamed;

import androidx.room.RoomDatabase;

import com.torberio.scoop.data.local.dao.HighlightAndNoteDao;
import com.torberio.scoop.data.local.entity.highlightAndNote.HighlightAndNoteEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HighlightAndNoteDaoImpl implements HighlightAndNoteDao {
    public static final int $stable = 8;
    public static final Companion Companion = new Companion(null);
    public final EntityConverters converter;
    public final RoomDatabase database;
    public final RoomInserter insertionAdapter;


    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public HighlightAndNoteDaoImpl(RoomDatabase database) {
        // getClass forces a NullPointerException on a null database before any field is assigned.
        database.getClass();
        this.converter = new EntityConverters();
        this.database = database;
        this.insertionAdapter = new RoomInserter(this, 2);
    }

    /**
     * Matching is exact and case-sensitive, so "blue" or any unknown name goes to
     * ErrorReporter.throwIllegalArgument with the value appended; the null after that call is
     * reached only if it returns, and a null value makes the switch throw NullPointerException.
     */
    public static HighlightColor stringToHighlightColor(String value) {
        switch (value) {
            case "Blue":
                return HighlightColor.Blue;
            case "Red":
                return HighlightColor.Red;
            case "Green":
                return HighlightColor.Green;
            case "Orange":
                return HighlightColor.Orange;
            case "Purple":
                return HighlightColor.Purple;
            default:
                ErrorReporter.throwIllegalArgument("Can't convert value to enum, unknown value: ".concat(value));
                return null;
        }
    }
    /**
     * This is the inverse of stringToHighlightColor, so a round trip such as Red to "Red" and back
     * gives the same constant; a null value makes the switch throw NullPointerException.
     */
    public static String highlightColorToString(HighlightColor value) {
        switch (value) {
            case Blue:
                return "Blue";
            case Red:
                return "Red";
            case Green:
                return "Green";
            case Orange:
                return "Orange";
            case Purple:
                return "Purple";
        }
        // Reached only when the enum holds a constant that is not listed above.
        ErrorReporter.throwNoWhenBranchMatched();
        return null;
    }

    /**
     * A static accessor in which dao.getClass only forces a null check on dao before the
     * conversion.
     */
    public static final String access$__HighlightColor_enumToString(HighlightAndNoteDaoImpl dao, HighlightColor value) {
        dao.getClass();
        return highlightColorToString(value);
    }

    @Override
    public final Object insertHighlightAndNote(HighlightAndNoteEntity[] values, Continuation continuation) {
        SwitchLambda2 switchLambda2 = new SwitchLambda2(11, this, values);
        Object withTransaction = RoomCoroutineUtils.performSuspending(this.database, false, true, switchLambda2, continuation);
        // The COROUTINE_SUSPENDED marker is returned as it is so the caller suspends; any other
        // result is replaced with Unit, and the write methods below follow the same pattern.
        return withTransaction == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? withTransaction : Unit.INSTANCE;
    }
    @Override
    public final Flow getHighlightAndNotesByItemIdAndUserId(int itemId, int userid, boolean isOnsite) {
        String[] tableNames = {"highlightAndNote"};
        HighlightAndNoteQuery query = new HighlightAndNoteQuery(itemId, userid, isOnsite, this);
        return RoomFlow.createFlow(this.database, false, tableNames, query);
    }

    @Override
    public final Object updateHighlightAndNote(String key, String text, HighlightColor highlightColor, String note, int itemId, int userId, boolean isOnsite, Continuation continuation) {
        // The arguments reach HighlightUpdater in a different order from this method's parameters,
        // so keep the two in step when changing either.
        HighlightUpdater updater = new HighlightUpdater(this, highlightColor, note, itemId, userId, text, key, isOnsite);
        Object withTransaction = RoomCoroutineUtils.performSuspending(this.database, false, true, updater, continuation);
        return withTransaction == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? withTransaction : Unit.INSTANCE;
    }

    @Override
    public final Object deleteHighlightAndNoteById(Integer id, String key, int userId, boolean isOnsite, Continuation continuation) {
        // Unlike the updater, the deleter is not given this DAO, and because id is a boxed
        // Integer, null is a possible value.
        HighlightDeleter deleter = new HighlightDeleter(id, key, userId, isOnsite);
        Object withTransaction = RoomCoroutineUtils.performSuspending(this.database, false, true, deleter, continuation);
        return withTransaction == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? withTransaction : Unit.INSTANCE;
    }

    @Override
    public final Object deleteAllOnsiteHighlightAndNote(Continuation continuation) {
        LoadStateKeySelector loadStateKeySelector = new LoadStateKeySelector(2);
        Object withTransaction = RoomCoroutineUtils.performSuspending(this.database, false, true, loadStateKeySelector, continuation);
        return withTransaction == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? withTransaction : Unit.INSTANCE;
    }
}
