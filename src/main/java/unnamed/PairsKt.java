/*
 * Helpers that build a pair and turn a pair or a triple into a list of its components, in order.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PairsKt {
    public static final <A, B> StringPair to(A a, B b) {
        return new StringPair(a, b);
    }

    public static final <T> List<T> toList(TripleValue triple) {
        // A null argument throws NullPointerException here.
        triple.getClass();
        return (List<T>) CollectionsKt.listOf(triple.getFirst(), triple.getSecond(), triple.getThird());
    }

    public static final <T> List<T> toList(StringPair pair) {
        pair.getClass();
        // Yields a two-element list of first and second.
        return (List<T>) CollectionsKt.listOf(pair.first, pair.second);
    }
}
