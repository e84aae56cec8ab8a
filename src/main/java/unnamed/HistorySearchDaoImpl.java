/*
 * Implements the search-history data access object on a Room database. Each delete or insert call
 * wraps its argument in a new block and runs it through performBlocking on the database. getAll
 * wraps a query block in a Flow tied to the historySearch table. The adapter and binder are
 * created once, in the constructor.
 */
package unnamed;

import androidx.room.RoomDatabase;

import com.torberio.scoop.data.local.dao.HistorySearchDao;
import com.torberio.scoop.data.local.entity.search.SearchHistoryEntity;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HistorySearchDaoImpl implements HistorySearchDao {
    public final RoomDatabase db;
    public final RoomInsertAdapter insertAdapter;
    public final EntityStatementBinder statementBinder;
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;

    public HistorySearchDaoImpl(RoomDatabase __db) {
        super();
        this.db = __db;
        this.insertAdapter = new RoomInsertAdapter(3);
        this.statementBinder = new EntityStatementBinder(1);
    }

    @Override
    public final void delete(SearchHistoryEntity entity) {
        // The block receives this DAO along with the entity to remove.
        SwitchLambda2 block = new SwitchLambda2(12, this, entity);
        RoomCoroutineUtils.performBlocking(this.db, false, true, block);
    }

    @Override
    public final void deleteAll() {
        LoadStateKeySelector block = new LoadStateKeySelector(3);
        RoomCoroutineUtils.performBlocking(this.db, false, true, block);
    }

    @Override
    public final Flow getAll() {
        // Names the table that the returned flow is tied to.
        String[] tableNames = new String[]{"historySearch"};
        LoadStateKeySelector block = new LoadStateKeySelector(4);
        return RoomFlowFactory.createFlow(this.db, false, tableNames, block);
    }

    @Override
    public final void insertLastSearch(SearchHistoryEntity... entities) {
        // The varargs array goes to the block as it is; a call with no arguments passes an empty
        // array.
        SwitchLambda2 block = new SwitchLambda2(13, this, entities);
        RoomCoroutineUtils.performBlocking(this.db, false, true, block);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
