package unnamed;

/** Argument checks of the licence requests. */
public final class ParamChecks {
    private ParamChecks() {
    }

    /** Throws NullPointerException when any of the values is null. */
    public static void checkNotNull(Object... values) {
        for (Object value : values) {
            if (value == null) {
                throw new NullPointerException("A parameter that must not be null is null");
            }
        }
    }
}
