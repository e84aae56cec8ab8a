/*
 * Room-backed implementation of WorkNameDao. Each method rejects a null argument through
 * getClass() and then runs its work through RoomCoroutineUtils.performBlocking on the shared
 * database. The insert passes the boolean arguments false, true, and both lookups pass true,
 * false. Each lookup result is returned as an unchecked List.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkName;
import androidx.work.impl.model.WorkNameDao;

import java.util.List;

public final class WorkNameDaoImpl implements WorkNameDao {
    public static final Companion Companion = new Companion(null);
    public final RoomDatabase __db;
    public final InsertAdapter __insertAdapterOfWorkName;

    public WorkNameDaoImpl(RoomDatabase db) {
        db.getClass();
        this.__db = db;
        // The insert adapter is created once per DAO instance and kept for its lifetime.
        this.__insertAdapterOfWorkName = new InsertAdapter(11);
    }

    @Override // androidx.work.impl.model.WorkNameDao
    public final void insert(WorkName workName) {
        workName.getClass();
        RoomCoroutineUtils.performBlocking(this.__db, false, true, new DaoWriteLambda(19, this, workName));
    }

    @Override // androidx.work.impl.model.WorkNameDao
    public final List getNamesForWorkSpecId(String workSpecId) {
        workSpecId.getClass();
        return (List) RoomCoroutineUtils.performBlocking(this.__db, true, false, new IndexedMapper(workSpecId, 19));
    }

    @Override // androidx.work.impl.model.WorkNameDao
    public final List getWorkSpecIdsWithName(String name) {
        name.getClass();
        return (List) RoomCoroutineUtils.performBlocking(this.__db, true, false, new IndexedMapper(name, 18));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
