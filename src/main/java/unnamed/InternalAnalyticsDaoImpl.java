/*
 * Room-backed store for per-user analytics records of four kinds: app opens, downloads, listening
 * events and readings. Each save or delete builds a small statement object and passes it to
 * RoomQueries.performSuspending on the shared database. App-open and download reads come back as
 * Flows tied to their table names, and listening and reading reads are one-shot suspending
 * queries. The insert, upsert and update adapters are built once in the constructor and held for
 * the object's lifetime.
 */
package unnamed;

import androidx.room.RoomDatabase;

import com.torberio.scoop.data.local.dao.InternalAnalyticsDao;
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsAppOpen;
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsDownload;
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsListening;
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsReading;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;

public final class InternalAnalyticsDaoImpl implements InternalAnalyticsDao {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    public final GsonWrapper gson;
    /**
     * Every query, write and flow in this DAO runs against this one database.
     */
    public final RoomDatabase __db;
    public final InsertAdapterImpl __insertAdapterOfAnalyticsAppOpen;
    public final InsertAdapterImpl __insertAdapterOfAnalyticsDownload;
    public final DaoInsertAdapter __upsertAdapterOfAnalyticsListening;
    public final UpsertAdapter __upsertAdapterOfAnalyticsReading;

    static {
        $stable = 8;
    }

    public InternalAnalyticsDaoImpl(RoomDatabase database) {
        gson = new GsonWrapper();
        __db = database;
        __insertAdapterOfAnalyticsAppOpen = new InsertAdapterImpl(4);
        this.__insertAdapterOfAnalyticsDownload = new InsertAdapterImpl(5);
        __upsertAdapterOfAnalyticsListening = new DaoInsertAdapter(this, 3);
        // Pairs an insert adapter with an update adapter, the shape Room uses for upserts, where a
        // row is inserted or, on conflict, updated.
        __upsertAdapterOfAnalyticsReading = new UpsertAdapter(new InsertAdapterImpl(6), new UpdateAdapterImpl(2));
    }

    @Override
    public final Object deleteAppOpensByUserId(int userId, Continuation continuation) {
        UserIdStatement statement = new UserIdStatement(userId, 18);
        // The flags make this a write (not read-only) run inside a transaction.
        Object result = RoomQueries.performSuspending(__db, false, true, statement, continuation);
        // A suspended call must hand the COROUTINE_SUSPENDED marker back unchanged so the caller
        // resumes later. Only a finished call is mapped to Unit, and every other delete and save
        // below follows the same pattern.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object deleteDownloadsByUserId(int userId, Continuation continuation) {
        UserIdStatement statement = new UserIdStatement(userId, 19);
        Object result = RoomQueries.performSuspending(__db, false, true, statement, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object deleteListeningEvents(int userId, Continuation continuation) {
        UserIdStatement statement = new UserIdStatement(userId, 15);
        Object result = RoomQueries.performSuspending(__db, false, true, statement, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object deleteReadingsByUserId(int userId, Continuation continuation) {
        UserIdStatement statement = new UserIdStatement(userId, 13);
        Object result = RoomQueries.performSuspending(__db, false, true, statement, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Flow getAppOpensByUserId(int userId) {
        // The table names tell the flow which tables to watch for changes before it runs the
        // statement again.
        String[] tables = {"analyticsAppOpens"};
        UserIdStatement statement = new UserIdStatement(userId, 17);
        return RoomFlows.createFlow(__db, false, tables, statement);
    }

    @Override
    public final Flow getDownloadsByUserId(int userId) {
        String[] tables = {"analyticsDownloads"};
        UserIdStatement statement = new UserIdStatement(userId, 14);
        return RoomFlows.createFlow(__db, false, tables, statement);
    }

    @Override
    public final Object getListeningEventsByUserId(int userId, Continuation continuation) {
        UserIdStatement statement = new UserIdStatement(userId, 16);
        // Runs read-only and outside a transaction, and returns the query result directly or the
        // suspension marker.
        return RoomQueries.performSuspending(__db, true, false, statement, continuation);
    }

    @Override
    public final Object getReadingsByUserId(int userId, Continuation continuation) {
        // Readings use a DaoIntQuery that is also given this DAO, unlike the other reads, which
        // use UserIdStatement.
        DaoIntQuery query = new DaoIntQuery(userId, this, 4);
        return RoomQueries.performSuspending(__db, true, false, query, continuation);
    }

    @Override
    public final Object saveAppOpens(AnalyticsAppOpen appOpen, Continuation continuation) {
        // The write is given both this DAO and the entity, runs in a transaction, and its result
        // is dropped in favour of Unit once it completes.
        DaoEntityWrite write = new DaoEntityWrite(17, this, appOpen);
        Object result = RoomQueries.performSuspending(__db, false, true, write, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object saveDownloads(AnalyticsDownload download, Continuation continuation) {
        DaoEntityWrite write = new DaoEntityWrite(18, this, download);
        Object result = RoomQueries.performSuspending(__db, false, true, write, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object saveListeningEvent(AnalyticsListening event, Continuation continuation) {
        DaoEntityWrite write = new DaoEntityWrite(20, this, event);
        Object result = RoomQueries.performSuspending(__db, false, true, write, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object saveReadings(AnalyticsReading article, Continuation continuation) {
        DaoEntityWrite write = new DaoEntityWrite(19, this, article);
        Object result = RoomQueries.performSuspending(__db, false, true, write, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    /**
     * This overload binds a second int alongside userId into its statement, unlike the
     * single-argument delete.
     */
    @Override
    public final Object deleteListeningEvents(int userId, int value, Continuation continuation) {
        IntPairStatement statement = new IntPairStatement(userId, value, 1);
        Object result = RoomQueries.performSuspending(__db, false, true, statement, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Holds no state; its constructor takes only a marker argument.
     */
    public static final class Companion {
        public Companion(ConstructorMarker marker) {}
    }
}
