/*
 * Two-argument operation that takes and returns untyped objects.
 */
package unnamed;

public interface BinaryOperation {
    Object apply(Object t, Object u);
}
