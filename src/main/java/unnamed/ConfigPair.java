/*
 * Immutable pair of a primary and a secondary component; builder() returns a new
 * RegistrationBuilder whose enabled flag starts as true.
 */
package unnamed;

public final class ConfigPair {
    public final PrimaryComponent primary;
    public final SecondaryComponent secondary;

    public ConfigPair(PrimaryComponent primary, SecondaryComponent secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public static <A extends ConnectionHandler, L> RegistrationBuilder builder() {
        RegistrationBuilder builder = new RegistrationBuilder();
        builder.enabled = true;
        return builder;
    }
}
