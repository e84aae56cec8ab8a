/*
 * Data holder for a request configuration. newBuilder returns a builder whose nested settings
 * builder already has enabled set to true.
 */
package unnamed;

import java.util.ArrayList;

public final class RequestConfig {
    public String id;
    public String name;
    public RequestSettings settings;
    public AbstractImmutableList extra;
    public ArrayList items;
    public boolean enabled;

    public static RequestConfigBuilder newBuilder() {
        RequestConfigBuilder builder = new RequestConfigBuilder();
        RequestSettingsBuilder settingsBuilder = RequestSettings.newBuilder();
        // Settings start enabled unless the caller changes this on the builder.
        settingsBuilder.enabled = true;
        builder.settingsBuilder = settingsBuilder;
        return builder;
    }
}
