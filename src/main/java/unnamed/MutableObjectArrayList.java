/*
 * Backs a random-access object list with a growable array and a separate size, so slots from index
 * size upward are spare capacity. Each mutator first calls the inherited a() and then bumps
 * modCount. Bad indexes throw through ActionFactory.throwOutOfBounds. A shared empty list and
 * empty array serve as zero-capacity starting points, and mutableCopyWithCapacity builds new lists
 * from the current contents.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class MutableObjectArrayList extends u3e implements RandomAccess {
    public static final Object[] EMPTY_ARRAY;
    public static final MutableObjectArrayList EMPTY_LIST;
    public Object[] array;
    public int size;

    public MutableObjectArrayList(Object[] objArr, int i, boolean z) {
        super(z);
        this.array = objArr;
        this.size = i;
    }

    public static MutableObjectArrayList emptyList() {
        return EMPTY_LIST;
    }

    @Override
    public final void add(int i, Object obj) {
        a();
        // Inserting at index size is allowed and appends; any index outside 0..size is out of
        // bounds.
        if (i >= 0 && i <= this.size) {
            int i2 = i + 1;
            Object[] objArr = this.array;
            int length = objArr.length;
            int i3 = this.size;
            // With room left, the tail shifts right by one slot in place. For example, with size 3
            // and length 5, inserting at 1 moves elements 1..2 to slots 2..3.
            if (i3 < length) {
                System.arraycopy(objArr, i, objArr, i2, i3 - i);
            } else {
                Object[] copyOf = new Object[HashCombiner.growCapacity(length, 3, 2, 1, 10)];
                System.arraycopy(this.array, 0, copyOf, 0, i);
                System.arraycopy(this.array, i, copyOf, i2, this.size - i);
                this.array = copyOf;
            }
            this.array[i] = obj;
            this.size++;
            modCount++;
            return;
        }
        ActionFactory.throwOutOfBounds(ErrorMessages.indexMessage(this.size, i, (byte) 13, "Index:", ", Size:"));
    }

    public final void checkIndex(int i) {
        // Valid read and replace indexes run from 0 to size - 1, a stricter range than the one for
        // insertion.
        if (i >= 0 && i < this.size) {
            return;
        }
        ActionFactory.throwOutOfBounds(ErrorMessages.indexMessage(this.size, i, (byte) 13, "Index:", ", Size:"));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            // Lists without random access fall back to the inherited comparison instead of indexed
            // get calls.
            if (!(obj instanceof RandomAccess)) {
                return super.equals(obj);
            }
            List list = (List) obj;
            if (this.size == list.size()) {
                // Other random-access lists are compared through get, while another
                // MutableObjectArrayList is compared through its array directly. This list's
                // elements must be non-null, because equals is called on each of them.
                if (!(obj instanceof MutableObjectArrayList)) {
                    int i = this.size;
                    for (int i2 = 0; i2 < i; i2++) {
                        if (!this.array[i2].equals(list.get(i2))) {
                            return false;
                        }
                    }
                    return true;
                }
                int i3 = this.size;
                MutableObjectArrayList mutableObjectArrayList = (MutableObjectArrayList) obj;
                for (int i4 = 0; i4 < i3; i4++) {
                    if (!this.array[i4].equals(mutableObjectArrayList.array[i4])) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.array[i];
    }

    @Override
    public final int hashCode() {
        int i = 1;
        int i2 = this.size;
        for (int i3 = 0; i3 < i2; i3++) {
            // Uses the 31-based List.hashCode formula for non-null elements. For example, element
            // hashes 2 and 5 give (31 + 2) * 31 + 5 = 1028.
            i = (i * 31) + this.array[i3].hashCode();
        }
        return i;
    }

    @Override
    public final Object remove(int i) {
        a();
        checkIndex(i);
        Object obj = this.array[i];
        // Removing the last element needs no shift. Otherwise later elements move left one slot;
        // for example, removing index 1 from size 4 copies 2 elements.
        if (i < this.size - 1) {
            Object[] objArr = this.array;
            System.arraycopy(objArr, i + 1, objArr, i, (this.size - i) - 1);
        }
        this.size--;
        modCount++;
        return obj;
    }

    @Override
    public final Object set(int i, Object obj) {
        a();
        checkIndex(i);
        Object[] objArr = this.array;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        modCount++;
        return obj2;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(Object obj) {
        a();
        int i = this.size;
        Object[] objArr = this.array;
        // The array grows only when every slot is used, with the new length taken from
        // HashCombiner.growCapacity.
        if (i == objArr.length) {
            this.array = Arrays.copyOf(objArr, HashCombiner.growCapacity(objArr.length, 3, 2, 1, 10));
        }
        Object[] objArr2 = this.array;
        int i2 = this.size;
        this.size = i2 + 1;
        objArr2[i2] = obj;
        modCount++;
        return true;
    }

    @Override
    public final IndexedList mutableCopyWithCapacity(int i) {
        // The requested capacity must cover the current size. A capacity of 0, possible only for
        // an empty list, reuses the shared empty array. The copy passes true to the base
        // constructor, while the shared empty list passes false.
        if (i >= this.size) {
            return new MutableObjectArrayList(i != 0 ? Arrays.copyOf(this.array, i) : EMPTY_ARRAY, this.size, true);
        }
        DispatchAdapter.throwIllegalArgument();
        return null;
    }

    static {
        // EMPTY_LIST shares EMPTY_ARRAY, so the empty list and any zero-capacity copy use one
        // array instance.
        Object[] objArr = new Object[0];
        EMPTY_ARRAY = objArr;
        EMPTY_LIST = new MutableObjectArrayList(objArr, 0, false);
    }
}
