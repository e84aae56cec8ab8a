/*
 * A single-method contract that turns a value into a String under the given Options2.
 */
package unnamed;

public interface StringFormatter {

    public String format(Object value, Options2 options);
}
