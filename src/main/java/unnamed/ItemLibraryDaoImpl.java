/*
 * Implements the ItemLibrary DAO over a shared RoomDatabase: each method packs its arguments into
 * a small task object, most of them chosen by a trailing selector number, and hands that task to a
 * Room helper. Plain methods use performBlocking, Continuation methods use performSuspending, and
 * the Flow method uses RoomFlowBuilder. Blocking and suspending reads pass the flags true, false,
 * and writes pass false, true, so a new method should follow the same pairing as its neighbours.
 */
package unnamed;

import androidx.room.RoomDatabase;

import com.torberio.scoop.data.dao.ItemLibraryDao;
import com.torberio.scoop.domain.entity.ItemLibrary;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ItemLibraryDaoImpl implements ItemLibraryDao {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    public final RoomDatabase _db;
    public final ItemLibraryInsertAdapter __insertAdapterOfItemLibrary_1;

    static {
        $stable = 8;
    }

    public ItemLibraryDaoImpl(RoomDatabase _db) {
        // getClass() makes a null database fail here, at construction, rather than on the first
        // query.
        _db.getClass();
        this._db = _db;
        // Built once per DAO with selector 7 and kept for the DAO's lifetime.
        this.__insertAdapterOfItemLibrary_1 = new ItemLibraryInsertAdapter(7);
    }

    @Override  // com.torberio.scoop.data.dao.ItemLibraryDao
    public final void deleteAll() {
        LoadStateKeySelector query = new LoadStateKeySelector(8);
        // The helper's return value is ignored here; only the delete itself matters.
        RoomCoroutineUtils.performBlocking(this._db, false, true, query);
    }

    @Override  // com.torberio.scoop.data.dao.ItemLibraryDao
    public final void deleteAllPreviewFilesById(int id) {
        DatabaseQueryTask query = new DatabaseQueryTask(id, 20);
        RoomCoroutineUtils.performBlocking(this._db, false, true, query);
    }

    @Override  // com.torberio.scoop.data.dao.ItemLibraryDao
    public final void deleteSingleItem(int itemId, int userId) {
        // Arguments go in as userId then itemId, the reverse of every other ItemLibraryQuery call
        // in this class, so keep that order when editing.
        ItemLibraryQuery query = new ItemLibraryQuery(userId, itemId, 2);
        RoomCoroutineUtils.performBlocking(this._db, false, true, query);
    }

    @Override  // com.torberio.scoop.data.dao.ItemLibraryDao
    public final List getAllIsPreviewFiles(int userId) {
        DatabaseQueryTask query = new DatabaseQueryTask(userId, 21);
        // The helper returns Object, cast to List here; a task producing anything else would
        // surface as a ClassCastException at this cast.
        return (List) RoomCoroutineUtils.performBlocking(this._db, true, false, query);
    }

    @Override  // com.torberio.scoop.data.dao.ItemLibraryDao
    public final List getAllItemByUserId(int userId) {
        DatabaseQueryTask query = new DatabaseQueryTask(userId, 22);
        return (List) RoomCoroutineUtils.performBlocking(this._db, true, false, query);
    }

    @Override  // com.torberio.scoop.data.dao.ItemLibraryDao
    public final List getCollectionLibraryByItemType(int userId, String itemType) {
        // itemType is null-checked before the query task is built.
        itemType.getClass();
        RoomQuery query = new RoomQuery(userId, itemType, 1);
        return (List) RoomCoroutineUtils.performBlocking(this._db, true, false, query);
    }

    @Override  // com.torberio.scoop.data.dao.ItemLibraryDao
    public final Object getLastListenTime(int itemId, int userId, Continuation continuation) {
        ItemLibraryQuery query = new ItemLibraryQuery(itemId, userId, 5);
        // The helper's result, which may be COROUTINE_SUSPENDED, is returned as-is, so the
        // caller's coroutine receives the value when it resumes.
        return RoomCoroutineUtils.performSuspending(this._db, true, false, query, continuation);
    }

    @Override  // com.torberio.scoop.data.dao.ItemLibraryDao
    public final Object getSingleItemWithWithUserId(int itemId, int userId, Continuation continuation) {
        ItemLibraryQuery query = new ItemLibraryQuery(itemId, userId, 6);
        return RoomCoroutineUtils.performSuspending(this._db, true, false, query, continuation);
    }

    @Override  // com.torberio.scoop.data.dao.ItemLibraryDao
    public final Flow getSingleItemWithWithUserIdFlow(int itemId, int userId) {
        // The flow is built over the itemLibrary table alone, and selector 3 chooses the query it
        // runs.
        String[] tables = {"itemLibrary"};
        ItemLibraryQuery query = new ItemLibraryQuery(itemId, userId, 3);
        return RoomFlowBuilder.createFlow(this._db, false, tables, query);
    }

    @Override  // com.torberio.scoop.data.dao.ItemLibraryDao
    public final void insertDownloadItem(ItemLibrary... items) {
        items.getClass();
        // Selector 22, together with this DAO and the items array, forms the insert task.
        SwitchLambda2 insert = new SwitchLambda2(22, this, items);
        RoomCoroutineUtils.performBlocking(this._db, false, true, insert);
    }

    @Override  // com.torberio.scoop.data.dao.ItemLibraryDao
    public final Object resetAllOnsiteReadingProgress(Continuation continuation) {
        LoadStateKeySelector query = new LoadStateKeySelector(9);
        Object result = RoomCoroutineUtils.performSuspending(this._db, false, true, query, continuation);
        // If the write suspends, the marker must go back up unchanged so the coroutine machinery
        // can resume later; otherwise the helper's value is dropped and Unit is returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }

        return UnitResult.INSTANCE;
    }

    @Override  // com.torberio.scoop.data.dao.ItemLibraryDao
    public final void updateCategoriesValue(String categories, int itemId, int userId) {
        categories.getClass();
        // categories is null-checked first, and selector 3 chooses the update.
        ItemUpdateAction update = new ItemUpdateAction(categories, itemId, userId, 3);
        RoomCoroutineUtils.performBlocking(this._db, false, true, update);
    }

    @Override  // com.torberio.scoop.data.dao.ItemLibraryDao
    public final int updateItemStatus(int status, int itemId, int userId) {
        ItemLibraryUpdater update = new ItemLibraryUpdater(itemId, userId, status, 2);
        // The write's result comes back boxed as a Number and is unboxed to the int this method
        // returns.
        return ((Number) RoomCoroutineUtils.performBlocking(this._db, false, true, update)).intValue();
    }

    @Override  // com.torberio.scoop.data.dao.ItemLibraryDao
    public final Object updateLastListenTime(int itemId, int userId, long lastListenTime, Continuation continuation) {
        // LastListenTimeUpdater takes no selector, unlike the other tasks; the suspension handling
        // below mirrors resetAllOnsiteReadingProgress.
        LastListenTimeUpdater update = new LastListenTimeUpdater(itemId, userId, lastListenTime);
        Object result = RoomCoroutineUtils.performSuspending(this._db, false, true, update, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }

        return UnitResult.INSTANCE;
    }

    @Override  // com.torberio.scoop.data.dao.ItemLibraryDao
    public final void updateSyncedItemLibrary(int itemId, int userId) {
        ItemLibraryQuery query = new ItemLibraryQuery(itemId, userId, 4);
        RoomCoroutineUtils.performBlocking(this._db, false, true, query);
    }

    public static final class Companion {
        /**
         * Takes Kotlin's DefaultConstructorMarker; the only call shown passes null.
         */
        public Companion(DefaultConstructorMarker marker) {}
    }
}
