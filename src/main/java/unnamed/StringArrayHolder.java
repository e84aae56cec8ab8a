/*
 * Keeps the given string array in a public final field.
 */
package unnamed;

public final class StringArrayHolder {
    public final String[] values;

    public StringArrayHolder(String str, String[] values, int i) {
        this.values = values;
    }
}
