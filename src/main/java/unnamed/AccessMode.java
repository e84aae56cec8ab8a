/*
 * Enum of two access modes, each carrying a string value that getValue returns.
 */
package unnamed;

public enum AccessMode {
    READ(""),
    WRITE("");

    public final String value;

    AccessMode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
