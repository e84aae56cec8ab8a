/*
 * Wraps a char array and an optional tag, comparing both by content.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public class MutableCharArray implements Cloneable {
    public final char[] chars;
    public ArrayTag tag;

    public MutableCharArray(char[] cArr) {
        chars = cArr;
    }

    @Override
    public String toString() {
        return String.valueOf(getClass()) + " (INVALID, -1-9223372036854775807)";
    }

    @Override
    public MutableCharArray clone() {
        try {
            // The clone is shallow: both copies share the same chars array and tag, so a write to
            // an array element is seen through both.
            return (MutableCharArray) super.clone();
        } catch (CloneNotSupportedException e) {
            // Reached only if Object.clone refuses; ActionFactory.fail is called and null is
            // returned.
            ActionFactory.fail();
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MutableCharArray)) {
            return false;
        }
        MutableCharArray mutableCharArray = (MutableCharArray) obj;
        return Arrays.equals(chars, mutableCharArray.chars) && Objects.equals(tag, mutableCharArray.tag);
    }

    @Override
    public int hashCode() {
        // Combines the array's content hash, Integer.MIN_VALUE and the tag's hash, with a null tag
        // counting as 0, so instances equal by content hash alike.
        int hashCode = ((Arrays.hashCode(chars) * 31 * 31) + Integer.MIN_VALUE) * 31;
        ArrayTag currentTag = tag;
        return ((hashCode + (currentTag != null ? currentTag.hashCode() : 0)) * 31) + 0;
    }
}
