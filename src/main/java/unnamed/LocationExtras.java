package unnamed;

/**
 * Holds two deprecated string constants used as location keys.
 */
public interface LocationExtras {
    @Deprecated
    public static final String KEY_LOCATION_CHANGED = "com.google.android.location.LOCATION";
    @Deprecated
    public static final String KEY_MOCK_LOCATION = "mockLocation";
}
