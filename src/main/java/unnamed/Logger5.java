package unnamed;

/**
 * Failure reports of the generated bindings and messages: a missing required view or value ends
 * with a NullPointerException that carries the message; an unserved switch case with an
 * UnsupportedOperationException.
 */
public final class Logger5 {

    private Logger5() {
    }

    public static void error(String message) {
        throw new NullPointerException(message);
    }

    public static void log(String message) {
        throw new NullPointerException(message);
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void report(String message) {
        throw new NullPointerException(message);
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    /** A message-type switch reached a case it does not serve. */
    public static void reportUnexpectedCase() {
        throw new UnsupportedOperationException();
    }
}
