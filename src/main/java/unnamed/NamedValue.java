/*
 * Keeps a value; the name argument is only checked for null, which throws NullPointerException,
 * and is not stored.
 */
package unnamed;

public abstract class NamedValue {
    public final Object value;

    public NamedValue(String s, Object value) {
        s.getClass();
        this.value = value;
    }
}
