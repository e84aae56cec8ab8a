/*
 * Adds two deprecated string key constants to LocationSource.
 */
package unnamed;

public interface LocationKeys extends LocationSource {
    @Deprecated
    public static final String KEY_MOCK_LOCATION = "mockLocation";

    @Deprecated
    public static final String KEY_VERTICAL_ACCURACY = "verticalAccuracy";
}
