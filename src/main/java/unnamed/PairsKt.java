package unnamed;

import java.util.List;

public abstract class PairsKt {
    public static final <A, B> StringPair to(A a, B b) {
        return new StringPair(a, b);
    }

    /**
     * Lists first, second, third in that order; a null triple throws NullPointerException.
     */
    public static final <T> List<T> toList(TripleValue triple) {
        triple.getClass();
        return CollectionsKt2.listOf(triple.first, triple.second, triple.third);
    }

    /**
     * Same for a pair: first, then second.
     */
    public static final <T> List<T> toList(StringPair pair) {
        pair.getClass();
        return CollectionsKt2.listOf(pair.first, pair.second);
    }
}
