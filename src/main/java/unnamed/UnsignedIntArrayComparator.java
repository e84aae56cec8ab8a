/*
 * Compares int arrays element by element as unsigned values. The first differing element decides;
 * when one array is a prefix of the other, the shorter one sorts first.
 */
package unnamed;
import com.google.common.primitives.UnsignedInts;

import java.util.Comparator;

public enum UnsignedIntArrayComparator implements Comparator<int[]> {
    INSTANCE;

    @Override
    public int compare(int[] left, int[] right) {
        int minLength = Math.min(left.length, right.length);
        for (int i = 0; i < minLength; i++) {
            // Unsigned comparison ranks -1 (all bits set) above 1.
            int result = UnsignedInts.compare(left[i], right[i]);
            if (result != 0) {
                return result;
            }
        }
        // For example, {1,2} against {1,2,3} gives -1. Lengths are non-negative, so the
        // subtraction cannot overflow.
        return left.length - right.length;
    }

    public String toString() {
        return "UnsignedInts.lexicographicalComparator()";
    }

}
