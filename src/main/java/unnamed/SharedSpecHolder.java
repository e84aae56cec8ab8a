/*
 * Builds one shared EntryCache from the global config source when the class loads.
 */
package unnamed;

public final class SharedSpecHolder {
    public static final EntryCache defaultSpec;

    static {
        ConfigSource2 configSource = ConfigProvider.getConfigSource();
        defaultSpec = new EntryCache(configSource, 81);
    }
}
