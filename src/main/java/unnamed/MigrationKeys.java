/*
 * Holds one shared, initially empty set of keys that keeps insertion order; the getter returns
 * that same mutable set.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class MigrationKeys {

    public static final LinkedHashSet migrateAllKeys = new LinkedHashSet<>();

    public static final Set<String> getMIGRATE_ALL_KEYS() {
        return migrateAllKeys;
    }

}
