/*
 * Maps ReaderPublicationStorageAreaType ordinals to switch cases: LOCAL_STORAGE to 1,
 * SESSION_STORAGE to 2, and any other constant to 0.
 */
package unnamed;

import com.telnetro.readingsystem.base.ReaderPublicationStorageAreaType;

public abstract class StorageAreaSwitchMap {
    public static final int[] $SwitchMap$com$telnetro$readingsystem$base$ReaderPublicationStorageAreaType;

    static {
        int[] map = new int[ReaderPublicationStorageAreaType.values().length];
        try {
            map[ReaderPublicationStorageAreaType.LOCAL_STORAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ReaderPublicationStorageAreaType.SESSION_STORAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$telnetro$readingsystem$base$ReaderPublicationStorageAreaType = map;
    }
}
