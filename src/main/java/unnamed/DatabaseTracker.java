/*
 * Holds a RoomDatabase and a set of close-blocking support listeners that starts empty and
 * compares members by identity, so listeners that are equal but distinct objects are kept
 * separately.
 */
package unnamed;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseTracker {
    public final Set closeBlockingSupportListeners;
    public final RoomDatabase db;

    public DatabaseTracker(RoomDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        this.db = db;
        this.closeBlockingSupportListeners = Collections.newSetFromMap(new IdentityHashMap<>());
    }
}
