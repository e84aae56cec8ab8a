/*
 * Creates two deprecated boolean flags on the default measurement flag source, both defaulting to
 * false, once during class initialization.
 */
package unnamed;

public final class MeasurementFlags3 {
    @Deprecated
    public static final ConfigSource2Flag gbraidFlag;
    @Deprecated
    public static final ConfigSource2Flag stopLgclidFlag;

    static {
        final ConfigSource2 source = MeasurementFlagSources.defaultSource();
        gbraidFlag = source.a("45753512", false);
        stopLgclidFlag = source.a("measurement.gbraid_campaign.stop_lgclid", false);
    }
}
