/*
 * Opens connections by name and reports whether pooling is enabled; the static method has an empty
 * body.
 */
package unnamed;

public interface ConnectionSource {
    boolean isPoolEnabled();

    Connection openConnection(String str);

    static void hasConnectionPool$annotations() {
    }
}
