/*
 * A Room-backed WorkProgressDao in which each method runs one blocking database operation through
 * RoomCoroutineUtils.performBlocking, passing a small function object that carries the arguments.
 * The three writes pass false, true as the two flags, and the single read passes true, false.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.work.Data;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkProgressDao;

public final class WorkProgressDaoImpl implements WorkProgressDao {

    public static final Companion Companion = new Companion(null);
    public final RoomDatabase database;
    public final WorkProgressInsertAdapter converter;

    public WorkProgressDaoImpl(RoomDatabase database) {
        this.database = database;
        // One WorkProgressInsertAdapter is created per DAO and kept for its lifetime.
        this.converter = new WorkProgressInsertAdapter();
    }


    @Override
    public final void insert(WorkProgress progress) {
        RoomCoroutineUtils.performBlocking(this.database, false, true, new LambdaDispatcher2(20, this, progress));
    }

    @Override
    public final void delete(String workSpecId) {
        RoomCoroutineUtils.performBlocking(this.database, false, true, new IndexedMapper(workSpecId, 21));
    }

    @Override
    public final void deleteAll() {
        RoomCoroutineUtils.performBlocking(this.database, false, true, new MixedQueryFunction(26));
    }

    @Override
    public final Data getProgressForWorkSpecId(String workSpecId) {
        // The cast expects the function to return Data or null; any other result throws
        // ClassCastException.
        Object object = RoomCoroutineUtils.performBlocking(this.database, true, false, new IndexedMapper(workSpecId, 20));
        return (Data) object;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
