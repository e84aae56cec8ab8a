/*
 * Names a configuration entry whose options are fixed: every instance returns the same shared
 * Options, built once at class load with format version V_2, a null second argument and optimal
 * optimization level, so instances differ only by name.
 */
package unnamed;

public final class ConfigOption extends ConfigEntry {
    public static final Companion Companion = new Companion(
            (DefaultConstructorMarker) null);
    public static final ConfigEntry.Options defaultOptions;
    public final String name;

    static {
        FormatVersion version = FormatVersion.V_2;
        ConfigEntry.Options options = new ConfigEntry.Options(version, null, OptimizationLevel.OPTIMAL);
        defaultOptions = options;
    }

    public ConfigOption(String name) {
        super((DefaultConstructorMarker) null);
        this.name = name;
    }

    @Override
    public ConfigEntry.Options getOptions() {
        return defaultOptions;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
