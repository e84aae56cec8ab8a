/*
 * Single-method contract mapping one Object to another, so a lambda can implement it.
 */
package unnamed;

public interface ValueConverter {
    Object convert(Object obj);
}
