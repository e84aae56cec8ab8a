/*
 * A set of ints backed by BitFlags, with equality delegated to those flags. In a Bundle it is
 * stored as an Integer list under a single key, and fromBundle rebuilds the set by adding each
 * stored value to an IntSetBuilder.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class IntSet {

    /**
     * toBundle and fromBundle both use this key, so changing it makes bundles written earlier read
     * back as EMPTY.
     */
    public static final String KEY_INDICES = RadixUtil.intToStringMaxRadix(0);

    public static final IntSet EMPTY = new IntSetBuilder().build();

    public final BitFlags bits;

    public final boolean contains(int item) {
        return this.bits.flags.get(item);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        ArrayList arrayList = new ArrayList();
        int i = 0;
        while (true) {
            BitFlags flags = this.bits;
            // Writes the members in the index order of the flags, one Integer for each index from
            // 0 to size minus 1.
            if (i < flags.flags.size()) {
                arrayList.add(Integer.valueOf(flags.flagAt(i)));
                i++;
            } else {
                bundle.putIntegerArrayList(KEY_INDICES, arrayList);
                return bundle;
            }
        }
    }

    public final boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return true;
        } else {
            if (other instanceof IntSet) {
                IntSet that = (IntSet) other;
                result = this.bits.equals(that.bits);
            } else {
                result = false;
            }
            return result;
        }
    }
    public final int hashCode() {
        return this.bits.flags.hashCode();
    }

    public static IntSet fromBundle(Bundle bundle) {
        ArrayList arrayList = bundle.getIntegerArrayList(KEY_INDICES);
        // A bundle without the key yields the shared EMPTY set instead of a newly built one.
        if (arrayList == null) {
            return EMPTY;
        }
        IntSetBuilder builder = new IntSetBuilder();
        for (int i = 0; i < arrayList.size(); i++) {
            builder.add(((Integer) arrayList.get(i)).intValue());
        }
        return builder.build();
    }

    public IntSet(BitFlags bits) {
        this.bits = bits;
    }
}
