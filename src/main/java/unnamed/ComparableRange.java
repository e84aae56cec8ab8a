/*
 * A range of Comparable values that exposes its start, its end, emptiness and a membership test.
 */
package unnamed;

public interface ComparableRange<T extends Comparable<? super T>> {
    boolean contains(T value);

    T getEnd();

    T getStart();

    boolean isEmpty();
}
