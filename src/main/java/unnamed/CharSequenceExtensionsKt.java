/*
 * Picks the largest or smallest character of a CharSequence, by natural order, by a Comparator or
 * by a key computed per character. max, min, maxWith and minWith delegate to CharSequenceHelpers.
 * maxBy and minBy return null for an empty sequence and otherwise make their own single pass,
 * calling the selector once per character. toSortedSet hands a new TreeSet to
 * CharSequenceHelpers.toCollection.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedSet;
import java.util.TreeSet;

public class CharSequenceExtensionsKt extends StringUtils {
    @SinceVersion
    public static final Character max(CharSequence charSequence) {
        return CharSequenceHelpers.maxOrNull(charSequence);
    }

    /**
     * Keeps the first character with the greatest key, because the strict comparison leaves ties
     * with the earlier one. For "aba" with a selector returning the char itself, the 'b' at index
     * 1 wins.
     */
    @SinceVersion
    public static final <R extends Comparable<? super R>> Character maxBy(CharSequence charSequence, OneArgFunction selector) {
        if (charSequence.length() == 0) {
            return null;
        }
        char charAt = charSequence.charAt(0);
        int lastIndex = StringUtils.getLastIndex(charSequence);
        // When getLastIndex reports 0, the first character is returned without calling the
        // selector.
        if (lastIndex == 0) {
            return Character.valueOf(charAt);
        }
        Comparable invoke = (Comparable) selector.invoke(Character.valueOf(charAt));
        for (int i = 1; i <= lastIndex; i++) {
            char charAt2 = charSequence.charAt(i);
            Comparable invoke2 = (Comparable) selector.invoke(Character.valueOf(charAt2));
            if (invoke.compareTo(invoke2) < 0) {
                charAt = charAt2;
                invoke = invoke2;
            }
        }
        return Character.valueOf(charAt);
    }

    @SinceVersion
    public static final Character maxWith(CharSequence charSequence, Comparator comparator) {
        return CharSequenceHelpers.maxWithOrNull(charSequence, comparator);
    }

    @SinceVersion
    public static final Character min(CharSequence charSequence) {
        return CharSequenceHelpers.minOrNull(charSequence);
    }

    /**
     * Mirror of maxBy with the comparison flipped; ties still keep the earliest character.
     */
    @SinceVersion
    public static final <R extends Comparable<? super R>> Character minBy(CharSequence charSequence, OneArgFunction selector) {
        if (charSequence.length() == 0) {
            return null;
        }
        char charAt = charSequence.charAt(0);
        int lastIndex = StringUtils.getLastIndex(charSequence);
        if (lastIndex == 0) {
            return Character.valueOf(charAt);
        }
        Comparable invoke = (Comparable) selector.invoke(Character.valueOf(charAt));
        for (int i = 1; i <= lastIndex; i++) {
            char charAt2 = charSequence.charAt(i);
            Comparable invoke2 = (Comparable) selector.invoke(Character.valueOf(charAt2));
            if (invoke.compareTo(invoke2) > 0) {
                charAt = charAt2;
                invoke = invoke2;
            }
        }
        return Character.valueOf(charAt);
    }

    @SinceVersion
    public static final Character minWith(CharSequence charSequence, Comparator comparator) {
        return CharSequenceHelpers.minWithOrNull(charSequence, comparator);
    }

    public static final SortedSet<Character> toSortedSet(CharSequence charSequence) {
        // A TreeSet orders Characters by their natural order and keeps one copy of each.
        return (SortedSet) CharSequenceHelpers.toCollection(charSequence, new TreeSet());
    }
}
