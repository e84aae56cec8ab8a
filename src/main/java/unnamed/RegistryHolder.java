/*
 * Holds two shared empty registry constants, per-instance maps keyed by name and by number, and a
 * cachedRegistry that starts as null.
 */
package unnamed;

import java.util.HashMap;

public final class RegistryHolder {

    public static final Registry emptyRegistry =
            new Registry(0);

    public static final LiteRegistry
            emptyLiteRegistry = new LiteRegistry(0);

    public final HashMap extensionsByName =
            new HashMap<>();


    public final HashMap extensionsByNumber =
            new HashMap<>();

    public LiteRegistry cachedRegistry = null;
}
