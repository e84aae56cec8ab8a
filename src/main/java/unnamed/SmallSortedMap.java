/*
 * Sorted map that keeps up to 16 entries in an array ordered by key and found by binary search,
 * with keys beyond that spilled into a TreeMap. Inserting into a full array pushes its largest
 * entry into the overflow, and removing from the array pulls the smallest overflow entry back, so
 * the overflow is only non-empty while the array is full and every array key sorts below every
 * overflow key. Keys must be Comparable to each other. Each write first calls ensureMutable.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap {

    public Object[] entries;
    public int arraySize;
    public Map overflowEntries = Collections.emptyMap();
    public boolean isImmutable;
    public volatile EntrySetView entrySet;
    public Map descendingOverflow = Collections.emptyMap();

    /**
     * Positions at or beyond arraySize throw even when the backing array has room.
     */
    public ArrayEntry entryAt(int position) {
        if(position >= this.arraySize) {
            throw new ArrayIndexOutOfBoundsException(position);
        }
        return (ArrayEntry)this.entries[position];
    }

    public Set overflowEntrySet() {
        return this.overflowEntries.isEmpty() ?
            Collections.emptySet() :
            this.overflowEntries.entrySet();
    }

    /**
     * Dropping the array means the next put allocates a fresh 16-slot array.
     */
    public void clear() {
        this.ensureMutable();
        if(this.arraySize != 0) {
            this.entries = null;
            this.arraySize = 0;
        }

        if(!this.overflowEntries.isEmpty()) {
            this.overflowEntries.clear();
        }
    }

    public boolean containsKey(Object key) {
        return this.binarySearch((Comparable)key) >= 0 ||
            this.overflowEntries.containsKey(key);
    }

    public final Object putEntry(Comparable key, Object value) {
        this.ensureMutable();
        // A key already in the array has its value replaced in place; an absent key yields its
        // insertion point i.
        int index = this.binarySearch(key);
        if(index >= 0) {
            return ((ArrayEntry)this.entries[index]).setValue(value);
        }
        this.ensureMutable();
        if(this.entries == null) {
            this.entries = new Object[16];
        }

        Object[] array;
        int i = -(index + 1);
        // Insertion point 16 means the array is full and the key sorts after all of it, so it goes
        // to the overflow, which also replaces an existing overflow value for that key.
        if(i >= 16) {
            return this.overflowSortedMap().put(key, value);
        }

        ArrayEntry arrayEntryCopy;
        // A full array first evicts its last, largest entry to the overflow to free slot 15.
        if(arraySize == 16) {
            arrayEntryCopy = (ArrayEntry)entries[15];
            arraySize = 15;
            this.overflowSortedMap().put(arrayEntryCopy.key, arrayEntryCopy.value);
        }

        array = this.entries;
        int length = array.length;

        // Shift entries
        System.arraycopy(array, i, array, i + 1, (15 - i));
        // The copy of 15 - i slots above moved everything from i onward up by one, overwriting
        // slot 15, so the new entry lands at i in key order.
        this.entries[i] = new ArrayEntry(this, key, value);
        this.arraySize++;
        return null;
    }

    public Object removeArrayEntryAt(int index) {
        this.ensureMutable();
        ArrayEntry arrayEntry = (ArrayEntry)this.entries[index];

        // Closing the gap leaves the last used slot free for the overflow's first entry.
        System.arraycopy(entries, index + 1, entries, index, (arraySize - index - 1));
        arraySize--;
        if(!this.overflowEntries.isEmpty()) {
            // Move the smallest overflow entry into the freed array slot
            Iterator iterator = this.overflowSortedMap().entrySet().iterator();
            Map.Entry next = (Map.Entry)iterator.next();
            this.entries[this.arraySize] = new ArrayEntry(
                this, (Comparable)next.getKey(), next.getValue()
            );
            this.arraySize++;
            iterator.remove();
        }
        return arrayEntry.value;
    }

    public Set entrySet() {
        if(this.entrySet == null) {
            this.entrySet = new EntrySetView(this, 1);
        }
        return this.entrySet;
    }

    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(!(obj instanceof SmallSortedMap)) {
            return super.equals(obj);
        } else {
            SmallSortedMap smallSortedMap = (SmallSortedMap)obj;
            int size = this.size();
            if(size == smallSortedMap.size()) {
                // With equal array counts, entries are compared position by position and then the
                // overflow maps; with unequal counts it falls back to comparing entry sets.
                int count = this.arraySize;
                if(count == smallSortedMap.arraySize) {
                    for(int position = 0; position < count; position++) {
                        if(!this.entryAt(position).equals(smallSortedMap.entryAt(position))) {
                            return false;
                        }
                    }
                    if(count != size) {
                        return this.overflowEntries.equals(
                            smallSortedMap.overflowEntries
                        );
                    }
                    return true;
                }
                return this.entrySet().equals(smallSortedMap.entrySet());
            }
            return false;
        }
    }

    // Returns the array index of key, or -(insertion point + 1) when absent
    public int binarySearch(Comparable key) {
        // The last entry is checked first, so a key above all of them returns at once: with 3
        // entries it gives -(2 + 2) = -4, insertion point 3. An empty array returns -1.
        int i = 0;
        int i1 = this.arraySize - 1;
        if(i1 >= 0) {
            int i2 = key.compareTo(((ArrayEntry)this.entries[i1]).key);
            if(i2 > 0) {
                return -(i1 + 2);
            }
            if(i2 == 0) {
                return i1;
            }
        }
        while(i <= i1) {
            int i3 = (i + i1) / 2;
            int i4 = key.compareTo(((ArrayEntry)this.entries[i3]).key);
            if(i4 < 0) {
                i1 = i3 - 1;
                continue;
            }
            if(i4 > 0) {
                i = i3 + 1;
                continue;
            }
            return i3;
        }
        return -(i + 1);
    }

    public void ensureMutable() {
        if(this.isImmutable) {
            MapGuard.onImmutableWrite();
            return;
        }
    }

    public Object get(Object key) {
        int index = this.binarySearch((Comparable)key);
        if(index >= 0) {
            return ((ArrayEntry)this.entries[index]).value;
        }
        return this.overflowEntries.get(key);
    }

    public SortedMap overflowSortedMap() {
        this.ensureMutable();
        // The empty placeholder is swapped for a TreeMap on first use, and its descending view is
        // kept alongside.
        if(
            this.overflowEntries.isEmpty() &&
            !(
                this.overflowEntries instanceof TreeMap
            )
        ) {
            TreeMap treeMap = new TreeMap();
            this.overflowEntries = treeMap;
            this.descendingOverflow = treeMap.descendingMap();
        }
        return (SortedMap)this.overflowEntries;
    }

    public int hashCode() {
        int hashCode = 0;
        for(int i = 0; i < this.arraySize; i++) {
            hashCode += this.entries[i].hashCode();
        }
        if(this.overflowEntries.size() > 0) {
            return this.overflowEntries.hashCode() + hashCode;
        }
        return hashCode;
    }

    public Object put(Object key, Object value) {
        return this.putEntry((Comparable)key, value);
    }

    public Object remove(Object key) {
        this.ensureMutable();
        Comparable key2 = (Comparable)key;
        int i = this.binarySearch(key2);
        if(i >= 0) {
            return this.removeArrayEntryAt(i);
        }
        // Keys not in the array are looked up in the overflow only when it holds entries.
        if(this.overflowEntries.isEmpty()) {
            return null;
        }
        return this.overflowEntries.remove(key2);
    }

    public int size() {
        return overflowEntries.size() +
            arraySize;
    }

}
