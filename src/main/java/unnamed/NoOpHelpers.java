/*
 * Two static methods that do nothing; loading the class creates one InitMarker.
 */
package unnamed;

public abstract class NoOpHelpers {

    static {
        new InitMarker();
    }

    public static void doNothing() {
    }

    public static void doNothingWithCode(int i) {
    }
}
