/*
 * Creates one deprecated flag at class load from the config source, passing its key string and
 * false.
 */
package unnamed;

public final class ConflictingApisFlags {

    @Deprecated
    public static final Flag2 removeConflictingFirstPartyApisFlag = ConfigProvider.getConfigSource().createFlag("measurement.remove_conflicting_first_party_apis.dev", false);
}
