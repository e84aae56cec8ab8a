/*
 * VersionedTemplate backed by a plain string value. Its one shared default Parameters object is
 * built from schema versions V_1 and V_2 and the OPTIMAL level.
 */
package unnamed;

public final class StringBasedTemplate extends VersionedTemplate {
    public static final Companion Companion = new Companion(null);
    public static final VersionedTemplate.Parameters DEFAULT_PARAMS = new VersionedTemplate.Parameters(SchemaVersion.V_1, SchemaVersion.V_2, OptimizationLevel.OPTIMAL);
    public final String value;

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
        }
    }

    @Override
    public final VersionedTemplate.Parameters getDefaultParameters() {
        // Returns the same shared instance on every call, not a fresh copy.
        return DEFAULT_PARAMS;
    }

    public StringBasedTemplate(String value) {
        super(null);
        this.value = value;
    }

    @Override
    public final String getValue() {
        return this.value;
    }
}
