/*
 * Progression over int values read as unsigned, from first towards last by a non-zero step,
 * negative when counting down. The constructor stores last as computed by vdc from all three
 * arguments, so equality, hashing and iteration use that stored bound. Emptiness compares first
 * and last as unsigned values, and any two empty progressions are equal and hash to -1.
 */
package unnamed;

import java.util.Iterator;

public class UnsignedIntProgression implements Iterable, IterableMarker {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion(eo2 defaultConstructorMarker) {
        }
    }

    public final int first;
    public final int last;
    public final int step;

    public UnsignedIntProgression(int i, int i2, int i3, eo2 defaultConstructorMarker) {
        // A zero step is refused.
        if (i3 == 0) {
            fec.B("Step must be non-zero.");
            throw null;
        } else if (i3 == Integer.MIN_VALUE) {
            fec.B("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
            throw null;
        } else {
            this.first = i;
            this.last = vdc.getProgressionLastElement_Nkh28Cs(i, i2, i3);
            this.step = i3;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UnsignedIntProgression) {
            // Two empty progressions compare equal whatever their bounds; otherwise first, last
            // and step must all match.
            if (!isEmpty() || !((UnsignedIntProgression) obj).isEmpty()) {
                UnsignedIntProgression other = (UnsignedIntProgression) obj;

                int first = other.first;
                if (this.first != first) {
                    return false;
                }
                int last = other.last;
                if (this.last != last) {
                    return false;
                }
                int step = other.step;
                if (this.step != step) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Example: first 1, last 10, step 1 gives (1*31+10)*31+1 = 1272.
        return (((this.first * 31) + this.last) * 31) + this.step;
    }

    public boolean isEmpty() {
        int last = this.last;
        int step = this.step;
        int i = this.first;
        // first and last are compared as unsigned values
        int compareUnsigned = Integer.compareUnsigned(i, last);
        // Example: first -1, which is 4294967295 unsigned, with last 1 and step 1 is empty, even
        // though -1 < 1 as signed values.
        return step > 0 ? compareUnsigned > 0 : compareUnsigned < 0;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        // Each call makes a new iterator over the same three values.
        return  new zcc(this.first, this.last, this.step, null);
    }

    @Override
    public String toString() {

        // A positive step prints as first..last step n, a negative one as first downTo last step
        // n, with the sign dropped from n.
        return this.step > 0 ? new StringBuilder().append(tcc.toString_impl(first)).append("..").append(tcc.toString_impl(this.last)).append(" step ").append(this.step).toString() : new StringBuilder().append(tcc.toString_impl(this.first)).append(" downTo ").append(tcc.toString_impl(this.last)).append(" step ").append(-this.step).toString();

    }
}
