/*
 * Creates two deprecated flags at class load from a single config source fetch, passing true for
 * the first and false for the second.
 */
package unnamed;

public final class MeasurementFlags {

    @Deprecated
    public static final Flag2 defaultEventParamsAppUpdateFlag;

    @Deprecated
    public static final Flag2 defaultEventParamsServiceOrderingFlag;

    static {
        ConfigSource2 configSource = ConfigProvider.getConfigSource();
        defaultEventParamsAppUpdateFlag = configSource.createFlag("measurement.set_default_event_parameters.fix_app_update_logging", true);
        defaultEventParamsServiceOrderingFlag = configSource.createFlag("measurement.set_default_event_parameters.fix_service_request_ordering", false);
    }
}
