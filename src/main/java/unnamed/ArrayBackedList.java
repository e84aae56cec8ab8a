/*
 * A growable list of objects backed by an array plus a separate size count, so only the first size
 * slots hold list content and the rest is spare capacity. Every mutator first calls
 * ensureIsMutable and then bumps modCount. EMPTY_LIST is a shared instance over a zero-length
 * array built with a false flag, while mutableCopyWithCapacity builds new instances with a true
 * flag. Equality and hashing follow the List rules, so the list compares equal to other lists with
 * the same elements in the same order.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class ArrayBackedList extends ProtoListBase implements RandomAccess {
    /**
     * Zero-length array shared by EMPTY_LIST and by any copy asked for with capacity 0.
     */
    public static final Object[] EMPTY_ELEMENTS = new Object[0];
    public static final ArrayBackedList EMPTY_LIST;
    /**
     * Its length is the capacity; entries from index size onward are not part of the list.
     */
    public Object[] elements;
    public int size;

    public static ArrayBackedList getEmptyList() {
        return EMPTY_LIST;
    }

    @Override
    public final boolean add(Object obj) {
        ensureIsMutable();
        int i = this.size;
        Object[] objArr = this.elements;
        int length = objArr.length;
        // The array is full, so it is swapped for a copy whose length HashUtils.growCapacity
        // derives from the old length before the store.
        if (i == length) {
            int e = HashUtils.growCapacity(length, 3, 2, 1, 10);
            objArr = Arrays.copyOf(this.elements, e);
            this.elements = objArr;
        }
        objArr[this.size++] = obj;
        this.modCount++;
        return true;
    }

    @Override
    public final void add(int i, Object obj) {
        int i2;
        ensureIsMutable();
        // The upper bound is inclusive because inserting at index size appends; with size 3,
        // indexes 0 to 3 are accepted.
        if (i >= 0 && i <= (i2 = this.size)) {
            int i3 = i + 1;
            Object[] objArr = this.elements;
            int length = objArr.length;
            // With room left, the tail from i to size shifts one slot right in place; for i = 1
            // and size = 3 that moves two elements.
            if (i2 < length) {
                System.arraycopy(objArr, i, objArr, i3, i2 - i);
            } else {
                // When full, head and tail are copied into the larger array around an empty slot
                // i, so each element moves only once.
                Object[] objArr2 = new Object[HashUtils.growCapacity(length, 3, 2, 1, 10)];
                System.arraycopy(this.elements, 0, objArr2, 0, i);
                System.arraycopy(this.elements, i, objArr2, i3, this.size - i);
                this.elements = objArr2;
            }
            this.elements[i] = obj;
            this.size++;
            this.modCount++;
            return;
        }
        ActionFactory.throwIndexOutOfBounds(StringBuilders.concat(i, this.size, "Index:", ", Size:"));
    }

    /**
     * Unlike add(int, Object), index size itself is rejected here because no element lives there.
     */
    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            ActionFactory.throwIndexOutOfBounds(StringBuilders.concat(i, this.size, "Index:", ", Size:"));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof List) {
                if (!(obj instanceof RandomAccess)) {
                    return super.equals(obj);
                }
                List list = (List) obj;
                int i = this.size;
                if (i == list.size()) {
                    // Reads the other list's array directly, skipping its get and bounds check.
                    if (obj instanceof ArrayBackedList) {
                        ArrayBackedList arrayBackedList = (ArrayBackedList) obj;
                        for (int i2 = 0; i2 < i; i2++) {
                            if (!this.elements[i2].equals(arrayBackedList.elements[i2])) {
                                return false;
                            }
                        }
                        return true;
                    }
                    for (int i3 = 0; i3 < i; i3++) {
                        if (!this.elements[i3].equals(list.get(i3))) {
                            return false;
                        }
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    @Override
    public final int hashCode() {
        // Starts at 1 and folds each element as h * 31 + hash, the List formula, so equal lists
        // give equal hashes; for [a, b] it is (31 + a) * 31 + b.
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            i = (i * 31) + this.elements[i2].hashCode();
        }
        return i;
    }

    @Override
    public final CopyableList mutableCopyWithCapacity(int i) {
        Object[] objArr;
        // The capacity must be at least size; a request of 0 can pass only when the list is empty
        // and then reuses EMPTY_ELEMENTS.
        if (i >= this.size) {
            if (i == 0) {
                objArr = EMPTY_ELEMENTS;
            } else {
                objArr = Arrays.copyOf(this.elements, i);
            }
            return new ArrayBackedList(objArr, this.size, true);
        }
        ListErrors.throwIllegalArgument();
        return null;
    }

    @Override
    public final Object remove(int i) {
        ensureIsMutable();
        checkIndex(i);
        Object[] objArr = this.elements;
        Object obj = objArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift; with size 5, removing index 1 moves 5 - 1 - 1
        // = 3 elements left.
        if (i < i2 - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return obj;
    }

    @Override
    public final Object set(int i, Object obj) {
        ensureIsMutable();
        checkIndex(i);
        Object[] objArr = this.elements;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        this.modCount++;
        return obj2;
    }

    @Override
    public final int size() {
        return this.size;
    }

    /**
     * The array is stored as given and the flag goes to ProtoListBase.
     */
    public ArrayBackedList(Object[] objArr, int i, boolean z) {
        super(z);
        this.elements = objArr;
        this.size = i;
    }

    static {
        // Runs after EMPTY_ELEMENTS is assigned, because static initializers run in textual order.
        EMPTY_LIST = new ArrayBackedList(EMPTY_ELEMENTS, 0, false);
    }
}
