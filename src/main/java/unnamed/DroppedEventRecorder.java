/*
 * Packs two objects and a long into one value-holder that acts in four unrelated roles, and which
 * role applies depends only on which interface method is called. Each method casts first and
 * second to the types its role needs, so an instance must be built with the matching objects and
 * be called only through that role's method. The roles forward a config fetch to
 * ConfigFetchHandler, schedule a delayed task on an event store, update counts of dropped log
 * events in SQLite, and send a serialized session result.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;

public final class DroppedEventRecorder implements ApiCallable, Executable, ResultMapper, Keyed {

    public final Object first;
    public final Object second;
    public final long value;

    /**
     * The fetch role: the handler and map are later passed back to ConfigFetchHandler.e unchanged.
     */
    public DroppedEventRecorder(ConfigFetchHandler handler, long value, HashMap map) {
        this.first = handler;
        this.value = value;
        this.second = map;
    }

    /**
     * The general form used by the other roles; argument order differs from the field order.
     */
    public DroppedEventRecorder(Object first, long value, Object second) {
        this.first = first;
        this.second = second;
        this.value = value;
    }

    @Override // unnamed.ApiCallable
    public Object call(Task2 task) {
        ConfigFetchHandler configFetchHandler = (ConfigFetchHandler) this.first;
        HashMap hashMap = (HashMap) this.second;
        // Forwards the task together with the stored value and map; the result is whatever
        // ConfigFetchHandler.e returns.
        return ConfigFetchHandler.e(configFetchHandler, this.value, hashMap, task);
    }

    @Override // unnamed.Executable
    public Object execute() {
        TaskContext taskContext = (TaskContext) this.first;
        Destination destination = (Destination) this.second;
        TaskHost taskHost = taskContext.host;
        // value is an offset added to the clock's current time, so a clock time of 1000 and a
        // value of 500 schedules the task at 1500.
        long timestamp = taskContext.clock.getTime() + this.value;
        // The host must actually be an EventStore, or this cast throws.
        EventStore eventStore = (EventStore) taskHost;
        eventStore.runTask(new DelayedTask(timestamp, destination));
        return null;
    }

    @Override // unnamed.ResultMapper
    public Object apply(Object obj) {
        String logSource = (String) this.first;
        DropReason dropReason = (DropReason) this.second;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        String[] args = {logSource, Integer.toString(dropReason.getNumber())};
        // Checks whether a row for this log source and reason already exists
        boolean exists = (Boolean) EventStore.tryWithCursor(database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args), new CursorFunction(2));
        long count = this.value;
        // Runs an upsert: an existing row has its count raised by value, so a stored 3 plus value
        // 2 gives 5; otherwise a new row starts at value.
        if (exists) {
            // The long count is written into the SQL text, while log source and reason stay bound
            // parameters.
            database.execSQL(HashCodeUtils.concat("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ", count, " WHERE log_source = ? AND reason = ?"), new String[]{logSource, Integer.toString(dropReason.getNumber())});
            return null;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("log_source", logSource);
        contentValues.put("reason", Integer.valueOf(dropReason.getNumber()));
        contentValues.put("events_dropped_count", Long.valueOf(count));
        database.insert("log_event_dropped", null, contentValues);
        return null;
    }

    @Override // unnamed.Keyed
    public void send(SessionCallbackStub sessionCallbackStub, int i) throws RemoteException {
        androidx.media3.session.b session = (androidx.media3.session.b) this.first;
        // Sends the session's serialized state, built by the bundle serializer from session.b1(),
        // with the stored value as the final argument.
        sessionCallbackStub.sendResult(session.c, i, ((BundleSerializer) this.second).serialize(session.b1(), true), this.value);
    }
}
