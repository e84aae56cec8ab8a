package unnamed;

public final class MeasurementFlags2 {
    /**
     * Boolean config flag under this key, created with true as its value.
     */
    @Deprecated
    public static final Flag2 sessionsFixBackgroundEngagementFlag = ConfigProvider.factory().createBoolean("measurement.client.sessions.enable_fix_background_engagement", true);
}
