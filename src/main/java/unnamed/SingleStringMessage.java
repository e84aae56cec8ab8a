/*
 * Message class with one string field name_ and a presence bitField, registered with ype through
 * its static default instance. The dispatcher i answers 1-based request codes: 1 returns 1 as a
 * byte, 3 the mte description, 4 a fresh instance, 5 a gme builder and 6 the shared default.
 * newBuilder goes through DEFAULT_INSTANCE.k().
 */
package unnamed;

public final class SingleStringMessage extends ype {
    private static final SingleStringMessage DEFAULT_INSTANCE;
    private int bitField;
    private String name_ = "";

    static {
        SingleStringMessage defaultInstance = new SingleStringMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ype.d(SingleStringMessage.class, defaultInstance);
    }

    @Override
    public final Object i(int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new mte(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new SingleStringMessage();
            case 4:
                return new gme(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static gme newBuilder() {
        return (gme) DEFAULT_INSTANCE.k();
    }
}
