/*
 * VersionedSpec identified by a name string. Every instance returns the same default builder,
 * built once from SpecVersion.V_1, SpecVersion.V_2 and Strategy.OPTIMAL.
 */
package unnamed;

public final class NamedVersionedSpec extends VersionedSpec {
    public static final Companion Companion = new Companion(null);
    /**
     * Static, so all instances share one builder object regardless of name.
     */
    public static final VersionedSpec.Builder defaultBuilder = new VersionedSpec.Builder(SpecVersion.V_1, SpecVersion.V_2, Strategy.OPTIMAL);
    public final String name;

    public NamedVersionedSpec(String str) {
        super(null);
        name = str;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final VersionedSpec.Builder getDefaultBuilder() {
        return defaultBuilder;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
