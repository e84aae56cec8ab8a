/*
 * Keeps metadata entries in one flat array of pairs, where entry i holds its key in slot 2i and
 * its value in slot 2i+1. put replaces the value of an existing non-repeatable key and otherwise
 * appends a new pair, growing the array when it is full. Lookups scan the keys in order and
 * compare them with equals.
 */
package unnamed;

import java.util.Arrays;

/**
 * Mutable metadata that stores keys and values alternately in one array; a looked-up value is
 * cast to its key's value type.
 */
public final class Metadata extends IndexedCollection {


    public int size;
    public Object[] values;

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final MetadataKey entryAt(int index) {
        // Returns the key stored in slot 2*index, not a value.
        if (index >= this.size) {
            throw new IndexOutOfBoundsException();
        } else {
            return (MetadataKey)this.values[index + index];
        }
    }

    @Override
    public final Object keyAt(int index) {
        // Returns the value stored in slot 2*index+1, not a key.
        if (index >= this.size) {
            throw new IndexOutOfBoundsException();
        } else {
            return this.values[index + index + 1];
        }
    }

    @Override
    public final Object indexOf(MetadataKey key) {
        int index = this.indexOfKey(key);
        // The stored value is cast to the key's declared value type, so a value of another type
        // throws ClassCastException. A key that is not present gives null.
        return index != -1 ? key.valueType.cast(this.values[index + index + 1]) : null;
    }

    public final void put(MetadataKey key, Object value) {
        boolean condition = key.repeatable;
        int index = -1;
        // Repeatable keys skip the search and are always appended, so the same key can appear
        // several times.
        if (!condition) {
            index = this.indexOfKey(key);
        }

        Object[] array;
        Object[] current;
        if (index != -1) {
            current = this.values;
            NullChecks.checkNotNull(value, "metadata value");
            current[index + index + 1] = value;
        } else {
            // Adding one more pair needs 2*(size+1) slots. Example: size 2 with an array of length
            // 4 needs 6 slots, so the array doubles to length 8.
            condition = this.size + 1 + (this.size + 1) <= this.values.length;
            if (!condition) {
                array = Arrays.copyOf(values, values.length + values.length);
                values = array;
            }

            array = this.values;
            index = this.size;
            NullChecks.checkNotNull(key, "metadata key");
            array[index + index] = key;
            NullChecks.checkNotNull(value, "metadata value");
            array[index + index + 1] = value;
            this.size++;
        }
    }

    public final int indexOfKey(MetadataKey key) {
        // Returns the index of the first matching pair, so for a repeated key indexOf only ever
        // finds its earliest entry.
        for (int i = 0; i < size; ++i) {
            if (values[i + i].equals(key)) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Metadata{");

        // Example: a single entry with key k and value 5 prints as Metadata{ 'k': 5 }.
        for(int i = 0; i < size; ++i) {
            StringBuilder entry = sb.append(" '");
            entry = entry.append(entryAt(i));
            entry = entry.append("': ");
            entry = entry.append(keyAt(i));
        }

        StringBuilder result = sb.append(" }");
        return String.valueOf(result);
    }
}
