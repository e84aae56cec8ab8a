/*
 * Matches characters that fall in any of several inclusive char ranges, given as parallel start
 * and end arrays, by binary search over the starts; toString returns the given description.
 */
package unnamed;

import com.google.common.base.CharMatcher;
import com.google.common.base.Preconditions;
import java.util.Arrays;

public abstract class RangeCharMatcher extends CharMatcher {
    public final String description;
    public final char[] rangeStarts;
    public final char[] rangeEnds;

    public RangeCharMatcher(String description, char[] rangeStarts, char[] rangeEnds) {
        this.description = description;
        this.rangeStarts = rangeStarts;
        this.rangeEnds = rangeEnds;
        // The arrays must pair up, each range needs start <= end, and each range must end before
        // the next one starts, which keeps the starts sorted for binarySearch.
        Preconditions.checkArgument(rangeStarts.length == rangeEnds.length);
        int i = 0;
        while (i < rangeStarts.length) {
            Preconditions.checkArgument(rangeStarts[i] <= rangeEnds[i]);
            int next = i + 1;
            if (next < rangeStarts.length) {
                Preconditions.checkArgument(rangeEnds[i] < rangeStarts[next]);
            }
            i = next;
        }
    }

    @Override
    public final boolean matches(char c) {
        int index = Arrays.binarySearch(this.rangeStarts, c);
        if (index >= 0) {
            return true;
        }
        // c is not itself a start, so the insertion point minus one is the last range starting
        // below c. With starts {a, x} and ends {f, z}, 'c' gives point 1 and matches because 'c'
        // <= 'f'; 'm' fails; chars below 'a' give point 0 and fail.
        int insertionPoint = ~index;
        return insertionPoint > 0 && c <= this.rangeEnds[insertionPoint + (-1)];
    }

    @Override
    public final String toString() {
        return this.description;
    }
}
