/*
 * A pair of two final fields that compares by value. equals and hashCode both use both fields, so
 * equal pairs hash alike, and component1 and component2 let Kotlin code destructure it.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

/**
 * Two values of any types, read as first and second.
 */
public final class StringPair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public StringPair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A component1() {
        return first;
    }

    public B component2() {
        return second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Type arguments are erased, so pairs with equal values are equal whatever their declared
        // types. Null fields compare through Objects.equals.
        if (!(other instanceof StringPair)) {
            return false;
        }
        StringPair<?, ?> pair = (StringPair<?, ?>) other;
        return Objects.equals(first, pair.first) && Objects.equals(second, pair.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
