/*
 * Holds a single empty persistent composition-local map, created once when the class loads and
 * shared by every reader of emptyLocalMap.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap;
import androidx.compose.runtime.internal.PersistentCompositionLocalMapKt;

public final class EmptyLocals {
    public static final EmptyLocals INSTANCE = new EmptyLocals();
    public static final PersistentHashMap emptyLocalMap =
            PersistentCompositionLocalMapKt.persistentCompositionLocalHashMapOf();
}
