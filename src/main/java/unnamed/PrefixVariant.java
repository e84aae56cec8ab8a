/*
 * Three named constants whose toString returns the given name; equals is not overridden, so
 * instances compare by identity.
 */
package unnamed;

public final class PrefixVariant {
    public static final PrefixVariant TINK = new PrefixVariant("TINK");
    public static final PrefixVariant CRUNCHY = new PrefixVariant("CRUNCHY");
    public static final PrefixVariant NO_PREFIX = new PrefixVariant("NO_PREFIX");
    public final String name;

    public PrefixVariant(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
