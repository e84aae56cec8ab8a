/*
 * A singleton AppConfig subclass; INSTANCE is built once, passing a null marker to the superclass
 * constructor.
 */
package unnamed;

public final class EmptyAppConfig extends AppConfig {
    public static final int $stable = 0;
    public static final EmptyAppConfig INSTANCE = new EmptyAppConfig(null);

    public EmptyAppConfig(ConstructorMarker marker) {
        super(marker);
    }
}
