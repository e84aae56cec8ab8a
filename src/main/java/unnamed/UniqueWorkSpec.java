/*
 * Names a work spec whose policy is always the shared default: version V_1, a null second value,
 * and unique.
 */
package unnamed;

public final class UniqueWorkSpec extends WorkSpecBase {
    public final String name;
    public static final Companion Companion = new Companion(null);
    /**
     * One policy object is shared by every instance, whatever its name.
     */
    public static final WorkSpecBase.Policy DEFAULT_POLICY = new WorkSpecBase.Policy(SpecVersion.V_1, null, Uniqueness.UNIQUE);

    public UniqueWorkSpec(String str) {
        // Passes null to the parent constructor; the name is kept only in this class.
        super(null);
        this.name = str;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final WorkSpecBase.Policy getPolicy() {
        return DEFAULT_POLICY;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
