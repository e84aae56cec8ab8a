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
    public final int end;

    public CharArrayList(char[] cArr, int i, int i2) {
        this.array = cArr;
        this.start = i;
        this.end = i2;
    }

    @Override
    public boolean contains(Object obj) {
        return (obj instanceof Character) && indexOf(((Character) obj).charValue()) != -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CharArrayList)) {
            return super.equals(obj);
        }
        CharArrayList charArrayList = (CharArrayList) obj;
        int iSize = size();
        if (charArrayList.size() != iSize) {
            return false;
        }
        for (int i = 0; i < iSize; i++) {
            if (this.array[this.start + i] != charArrayList.array[charArrayList.start + i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Character get(int i) {
        Preconditions.checkElementIndex(i, size());
        return Character.valueOf(this.array[this.start + i]);
    }

    @Override
    public int hashCode() {
        int i = 1;
        for (int i2 = this.start; i2 < this.end; i2++) {
            i = (i * 31) + this.array[i2];
        }
        return i;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public int lastIndexOf(Object obj) {
        if (obj instanceof Character) {
            char cCharValue = ((Character) obj).charValue();
            int i = this.end - 1;
            while (true) {
                if (i < this.start) {
                    i = -1;
                    break;
                }
                if (this.array[i] == cCharValue) {
                    break;
                }
                i--;
            }
            if (i >= 0) {
                return i - this.start;
            }
            return -1;
        }
        return -1;
    }

    @Override
    public Character set(int i, Character ch) {
        Preconditions.checkElementIndex(i, size());
        int i2 = this.start + i;
        char[] cArr = this.array;
        char c2 = cArr[i2];
        cArr[i2] = ((Character) Preconditions.checkNotNull(ch)).charValue();
        return Character.valueOf(c2);
    }

    @Override
    public int size() {
        return this.end - this.start;
    }

    @Override
    public List<Character> subList(int i, int i2) {
        Preconditions.checkPositionIndexes(i, i2, size());
        if (i == i2) {
            return Collections.emptyList();
        }
        char[] cArr = this.array;
        int i3 = this.start;
        return new CharArrayList(cArr, i + i3, i3 + i2);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(size() * 3);
        sb.append('[');
        char[] cArr = this.array;
        int i = this.start;
        sb.append(cArr[i]);
        for (int i2 = i + 1; i2 < this.end; i2++) {
            sb.append(", ");
            sb.append(cArr[i2]);
        }
        sb.append(']');
        return sb.toString();
    }

    @Override
    public int indexOf(Object obj) {
        if (!(obj instanceof Character)) {
            return -1;
        }
        char cCharValue = ((Character) obj).charValue();
        int i = this.start;
        int i2 = i;
        while (true) {
            if (i2 >= this.end) {
                i2 = -1;
                break;
            }
            if (this.array[i2] == cCharValue) {
                break;
            }
            i2++;
        }
        if (i2 >= 0) {
            return i2 - i;
        }
        return -1;
    }
}
