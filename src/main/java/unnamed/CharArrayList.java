/*
 * A fixed-size List<Character> view over the chars of a shared array, from start inclusive to end
 * exclusive. size() is end minus start. Each index-based method adds start to the caller's index,
 * and indexOf and lastIndexOf subtract it again. set writes into the array itself. subList reuses
 * the same array with shifted bounds, so a sublist, the list it came from and any other holder of
 * the array all see a change.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class CharArrayList extends AbstractList<Character> implements RandomAccess, Serializable {
    private static final long serialVersionUID = 0;
    public final char[] array;
    public final int start;
    /**
     * Exclusive upper bound, so valid array indices run from start to end minus one.
     */
    public final int end;

    public CharArrayList(char[] array, int start, int end) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean contains(Object obj) {
        return (obj instanceof Character) && indexOf(((Character) obj).charValue()) != -1;
    }

    /**
     * Against another CharArrayList, compares raw chars pair by pair across the two ranges without
     * boxing. Any other object falls back to AbstractList's element-by-element check.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CharArrayList)) {
            return super.equals(obj);
        }
        CharArrayList charArrayList = (CharArrayList) obj;
        int size = size();
        if (charArrayList.size() != size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            // Each side adds its own start, since two views can sit at different offsets of
            // different arrays.
            if (this.array[this.start + i] != charArrayList.array[charArrayList.start + i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Character get(int index) {
        Preconditions.checkElementIndex(index, size());
        return Character.valueOf(this.array[this.start + index]);
    }

    /**
     * Folds chars as 31 * result + c starting from 1, which matches what List.hashCode gives from
     * Character hash codes, so equal lists hash alike by either path. Example: 'a','b' give (31 +
     * 97) * 31 + 98 = 4066.
     */
    @Override
    public int hashCode() {
        int result = 1;
        for (int i = this.start; i < this.end; i++) {
            result = (result * 31) + this.array[i];
        }
        return result;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public int lastIndexOf(Object obj) {
        if (obj instanceof Character) {
            char target = ((Character) obj).charValue();
            // Scans backward from the last element, so the first match is the highest index; i
            // becomes -1 once it drops below start.
            int i = this.end - 1;
            while (true) {
                if (i < this.start) {
                    i = -1;
                    break;
                }
                if (this.array[i] == target) {
                    break;
                }
                i--;
            }
            if (i >= 0) {
                // Converts the array index back to a list index; for example, start 2 and a match
                // at array index 5 give 3.
                return i - this.start;
            }
            return -1;
        }
        return -1;
    }

    @Override
    public Character set(int index, Character ch) {
        Preconditions.checkElementIndex(index, size());
        int arrayIndex = this.start + index;
        char[] array = this.array;
        char oldValue = array[arrayIndex];
        // A null ch fails checkNotNull before anything is written, leaving the array unchanged.
        array[arrayIndex] = Preconditions.checkNotNull(ch).charValue();
        return Character.valueOf(oldValue);
    }

    @Override
    public int size() {
        return this.end - this.start;
    }

    @Override
    public List<Character> subList(int fromIndex, int toIndex) {
        // Indexes are relative to this view; toIndex may equal size, and fromIndex must not exceed
        // toIndex.
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        if (fromIndex == toIndex) {
            // An empty range gets the shared immutable empty list instead of a zero-length view.
            return Collections.emptyList();
        }
        char[] array = this.array;
        int start = this.start;
        // Shifts both bounds by this view's start; for example, start 2 with fromIndex 1 and
        // toIndex 3 covers array indices 3 and 4.
        return new CharArrayList(array, fromIndex + start, start + toIndex);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(size() * 3);
        sb.append('[');
        char[] array = this.array;
        int start = this.start;
        sb.append(array[start]);
        for (int i = start + 1; i < this.end; i++) {
            sb.append(", ");
            sb.append(array[i]);
        }
        sb.append(']');
        return sb.toString();
    }

    @Override
    public int indexOf(Object obj) {
        if (!(obj instanceof Character)) {
            return -1;
        }
        char target = ((Character) obj).charValue();
        int start = this.start;
        int i = start;
        // Walks forward from start; i becomes -1 when it reaches end with no match.
        while (true) {
            if (i >= this.end) {
                i = -1;
                break;
            }
            if (this.array[i] == target) {
                break;
            }
            i++;
        }
        if (i >= 0) {
            return i - start;
        }
        return -1;
    }
}
