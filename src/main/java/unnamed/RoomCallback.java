/*
 * A no-argument callback on a km5 whose action depends on kind: 0 calls c() and 1 calls a() on the
 * owner's uc0 when one is set, both returning cfc.INSTANCE, and any other kind returns a Boolean
 * about the owner's RoomDatabase.
 */
package unnamed;

import androidx.room.RoomDatabase;

public final class RoomCallback implements bg4 {
    public final int kind;
    public final km5 owner;

    public RoomCallback(km5 tracker, int kind) {
        this.kind = kind;
        this.owner = tracker;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        km5 owner = this.owner;
        switch (kind) {
            case 0:
                {
                    uc0 autoCloser = owner.f;
                    if (autoCloser != null) {
                        autoCloser.c();
                    }
                    return cfc.INSTANCE;
                }
            case 1:
                {
                    uc0 autoCloser = owner.f;
                    if (autoCloser != null) {
                        autoCloser.a();
                    }
                    return cfc.INSTANCE;
                }
            default:
                {
                    RoomDatabase roomDatabase = owner.a;
                    // True when the database is not in compatibility mode, or when it is in that
                    // mode and already open.
                    return !roomDatabase.inCompatibilityMode() || roomDatabase.isOpenInternal$room_runtime();
                }
        }
    }
}
