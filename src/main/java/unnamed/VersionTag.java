/*
 * TaggedValue carrying an int: getLabel gives its decimal text, so 42 yields "42", and every
 * instance returns the one DEFAULT_CONFIG built in the static initialiser from SchemaVersion.V_2,
 * null and Stability.STABLE. Companion has no members.
 */
package unnamed;

public final class VersionTag extends TaggedValue {
    public static final Companion Companion;
    public static final TaggedValue.Config DEFAULT_CONFIG;
    public final int value;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    static {
        Companion companion = new Companion(null);
        Companion = companion;
        DEFAULT_CONFIG = new TaggedValue.Config(SchemaVersion.V_2, null, Stability.STABLE);
    }

    public VersionTag(int i) {
        super(null);
        this.value = i;
    }

    @Override
    public final String getLabel() {
        return String.valueOf(this.value);
    }

    @Override
    public final TaggedValue.Config getConfig() {
        return DEFAULT_CONFIG;
    }
}
