/*
 * Abstract chained comparison: start() returns the shared instance a, each chained call returns a
 * ComparisonChain, and result() gives the final int.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparisonChain {
    public static final ActiveComparisonChain a = new ActiveComparisonChain();
    /**
     * b is built with -1 and c with 1; like a, both are created once, when the class loads.
     */
    public static final ResultComparisonChain b = new ResultComparisonChain(-1);
    public static final ResultComparisonChain c = new ResultComparisonChain(1);

    public static ComparisonChain start() {
        return a;
    }

    public abstract ComparisonChain a(int i, int i2);

    public abstract ComparisonChain b(long j, long j2);

    public abstract ComparisonChain c(Range2 range2, Range2 range22);

    public abstract ComparisonChain d(Object t, Object t2, Comparator comparator);

    public abstract ComparisonChain e(boolean z, boolean z2);

    public abstract ComparisonChain f(boolean z, boolean z2);

    public abstract int result();
}
