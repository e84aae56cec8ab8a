/*
 * A Comparator that orders by primary first and breaks ties with secondary, using mode to choose
 * the direction of the secondary comparison.
 */
package unnamed;

import java.util.Comparator;

public final class ThenComparator implements Comparator {
    public final int mode;
    public final Comparator secondary;
    public final Comparator primary;

    public ThenComparator(Comparator primary, Comparator secondary, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (mode){
            case 0: {
                int c1 = primary.compare(o1, o2);
                if (c1 == 0) {
                    // Mode 0 swaps the arguments, so ties are ordered by secondary in reverse: if
                    // secondary ranks a before b, then a sorts after b.
                    c1 = secondary.compare(o2, o1);
                }
                return c1;
            }
            // Any nonzero mode applies secondary in its normal order.
            default: {
                int c1 = primary.compare(o1, o2);
                if (c1 == 0) {
                    c1 = secondary.compare(o1, o2);
                }
                return c1;
            }
        }
    }
}
