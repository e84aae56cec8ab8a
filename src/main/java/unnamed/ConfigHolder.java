/*
 * Keeps one lazily created ConfigHolder. It also holds a shared all-zero and all-false default
 * ConfigValues and a mutable config field on the instance.
 */
package unnamed;

public final class ConfigHolder {
    public static ConfigHolder instance;
    public static final ConfigValues DEFAULT_CONFIG = new ConfigValues(0, false, false, 0, 0);
    public ConfigValues config;

    /**
     * Locks on the class object, so concurrent first calls create a single instance, and every
     * later call returns that instance.
     */
    public static synchronized ConfigHolder getInstance() {
        ConfigHolder configHolder;
        synchronized (ConfigHolder.class) {
            configHolder = instance;
            if (configHolder == null) {
                configHolder = new ConfigHolder();
                instance = configHolder;
            }
        }
        return configHolder;
    }
}
