/*
 * A k14 identified only by a required name: a() returns that name and b() returns the same static
 * options object for every instance.
 */
package unnamed;

public final class NamedSource extends k14 {
    public static final Companion Companion = new Companion(null);
    public static final k14.a DEFAULT_OPTIONS = new k14.a(s04.V_2, null, l6b.OPTIMAL);
    public final String name;

    public NamedSource(String name) {
        super(null);
        // Forces a NullPointerException for a null name.
        name.getClass();
        this.name = name;
    }

    @Override
    public final String a() {
        return this.name;
    }

    @Override
    public final k14.a b() {
        return DEFAULT_OPTIONS;
    }

    public static final class Companion {
        public Companion(eo2 marker) {
        }
    }
}
