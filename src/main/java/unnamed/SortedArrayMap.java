/*
 * Map of Comparable keys that holds up to maxSize entries in a sorted list searched by binary
 * search, and puts any further keys in a TreeMap overflow. A full list moves its largest entry
 * into overflow to make room for an insert, and removing a list entry refills the list from the
 * smallest overflow entry, so every list key stays below every overflow key. Both stores start as
 * shared empty collections and are swapped for real ones on the first write. Every write checks
 * the immutable flag first.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SortedArrayMap extends AbstractMap {
  public static final int INITIAL_INDEX;
  public final int maxSize;
  public List entryList;
  public Map overflowMap;
  public boolean immutable;
  public volatile EntrySetView entrySetView;
  public volatile DescendingEntrySetView descendingEntrySetView;
  public Map descendingOverflowMap;

  public SortedArrayMap(int maxArraySize) {
    this.maxSize = maxArraySize;
    this.entryList = Collections.emptyList();
    // Both overflow fields start as the same empty map; ensureOverflowMap replaces them together.
    this.descendingOverflowMap = this.overflowMap = Collections.emptyMap();
  }

  @Override
  public final int size() {
    int mainSize = this.entryList.size();
    return mainSize + this.overflowMap.size();
  }

  @Override
  public final boolean containsKey(Object key) {
    // Keys are cast to Comparable, so a key that isn't one throws ClassCastException.
    Comparable k = (Comparable)key;
    return this.indexOf(k) >= 0 || this.overflowMap.containsKey(k);
  }

  @Override
  public final Object get(Object key) {
    Comparable k = (Comparable)key;
    int index = this.indexOf(k);
    if (index >= 0) {
      return ((ArrayEntry)((ArrayEntry)this.entryList.get(index))).value;
    } else {
      return this.overflowMap.get(k);
    }
  }

  @Override
  public final Object put(Object key, Object value) {
    Comparable k = (Comparable)key;
    return this.insertEntry(k, value);
  }

  @Override
  public final Object remove(Object key) {
    ensureMutable();
    Comparable myKey = (Comparable)key;
    int index = this.indexOf(myKey);
    if (index >= 0) {
      return this.removeEntryAt(index);
    } else {
      return this.overflowMap.isEmpty() ? null : this.overflowMap.remove(myKey);
    }
  }

  @Override
  public final void clear() {
    ensureMutable();
    if (!this.entryList.isEmpty()) {
      this.entryList.clear();
    }

    if (!this.overflowMap.isEmpty()) {
      this.overflowMap.clear();
    }

  }

  public final Map.Entry entryAt(int index) {
    return (Map.Entry)this.entryList.get(index);
  }

  public final Iterable overflowEntries() {
    return this.overflowMap.isEmpty()
        ? EmptyIterables.EMPTY
        : this.overflowMap.entrySet();
  }

  // Binary search over the array entries; returns -(insertion point + 1) when the key is absent.
  public final int indexOf(Comparable key) {
    int i_high = this.entryList.size() - 1;
    // The last entry is checked first, so a key above every list key costs one comparison: for
    // keys [1,3,5], key 7 gives -(2+2) = -4, meaning insertion point 3.
    if (i_high >= 0) {
      int cmp = key.compareTo(((ArrayEntry)this.entryList.get(i_high)).key);
      if (cmp > 0) {
        return -(i_high + 2);
      }

      if (cmp == 0) {
        return i_high;
      }
    }

    int i_low = 0;
    while (i_low <= i_high) {
      int i_mid = (i_low + i_high) / 2;
      int cmp = key.compareTo(((ArrayEntry)this.entryList.get(i_mid)).key);
      if (cmp < 0) {
        i_high = i_mid - 1;
      } else {
        if (cmp <= 0) {
          return i_mid;
        }

        i_low = i_mid + 1;
      }
    }

    // Example with keys [1,3,5] and key 4: mid 1 (3 < 4) sets low 2, mid 2 (5 > 4) sets high 1,
    // the loop ends and -(2+1) = -3 is returned, meaning insertion point 2.
    return -(i_low + 1);
  }

  // Removes the array entry and refills the array with the first overflow entry, if any.
  public final Object removeEntryAt(int index) {
    ensureMutable();
    Object removed = ((ArrayEntry)this.entryList.remove(index)).value;
    if (!this.overflowMap.isEmpty()) {
      // The TreeMap iterates in ascending order, so its first entry is the smallest overflow key
      // and appending it at the end keeps the list sorted.
      Iterator iterator = ensureOverflowMap().entrySet().iterator();
      Map.Entry next = (Map.Entry)iterator.next();
      entryList.add(new ArrayEntry(this, (Comparable)next.getKey(), next.getValue()));
      iterator.remove();
    }

    return removed;
  }

  public final Object insertEntry(Comparable key, Object value) {
    ensureMutable();
    int existingIndex = this.indexOf(key);
    if (existingIndex >= 0) {
      return ((ArrayEntry)this.entryList.get(existingIndex)).setValue(value);
    } else {
      this.ensureMutable();
      // On the first insert, the shared empty list is replaced with an ArrayList sized to maxSize.
      if (this.entryList.isEmpty() && !(this.entryList instanceof ArrayList)) {
        this.entryList = new ArrayList<Map.Entry<Comparable<Object>, Object>>(this.maxSize);
      }

      int insertionPoint = -(existingIndex + 1);
      // Keys that would land past the list's capacity go to overflow: with maxSize 2 and list
      // [1,3], key 5 has insertion point 2 and is stored in the TreeMap.
      if (insertionPoint >= this.maxSize) {
        return this.ensureOverflowMap().put(key, value);
      } else {
        // A full list gives up its last, largest entry to overflow, so the new key fits while list
        // keys stay below overflow keys.
        if (this.entryList.size() == this.maxSize) {
          ArrayEntry lastEntry = (ArrayEntry)this.entryList.remove(this.maxSize - 1);
          this.ensureOverflowMap().put(lastEntry.key, lastEntry.value);
        }

        this.entryList.add(insertionPoint, new ArrayEntry(this, key, value));
        return null;
      }
    }
  }

  @Override
  public final Set entrySet() {
    // The view is built on the first call and reused afterwards.
    if (this.entrySetView == null) {
      this.entrySetView = new EntrySetView(this, 0);
    }
    return this.entrySetView;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SortedArrayMap)) {
      return super.equals(o);
    }
    SortedArrayMap other = (SortedArrayMap)o;
    int size = this.size();
    if (size != other.size()) {
      return false;
    }

    // When both maps split their entries between list and overflow the same way, list entries are
    // compared pairwise in order and then the overflow maps; otherwise entry sets are compared.
    int entryCount = entryList.size();
    if (entryCount != other.entryList.size()) {
      return this.entrySet().equals(other.entrySet());
    } else {
      for (int i = 0; i < entryCount; i++) {
        if (!entryAt(i).equals(other.entryAt(i))) {
          return false;
        }
      }

      // A list count below the total size means entries remain in overflow.
      if (entryCount != size) {
        return overflowMap.equals(other.overflowMap);
      }
      return true;
    }
  }

  @Override
  public final int hashCode() {
    // Sums the list entries' hashes and adds the overflow map's hash, which for a Map is itself
    // the sum of its entries' hashes.
    int h = 0;

    int listSize = this.entryList.size();
    for(int i = 0; i < listSize; ++i) {
      h += ((ArrayEntry)this.entryList.get(i)).hashCode();
    }

    if (this.overflowMap.size() > 0) {
      h += this.overflowMap.hashCode();
    }

    return h;
  }

  public final SortedMap ensureOverflowMap() {
    ensureMutable();
    // A TreeMap is created only while overflow is still the empty placeholder;
    // descendingOverflowMap becomes a descending view of that same TreeMap.
    if (this.overflowMap.isEmpty() && !(this.overflowMap instanceof TreeMap)) {
      TreeMap map = new TreeMap();
      this.overflowMap = (Map)map;
      this.descendingOverflowMap = ((TreeMap)map).descendingMap();
    }

    return (SortedMap)this.overflowMap;
  }

  static {
    INITIAL_INDEX = 0;
  }

  public final void ensureMutable() {
    if (this.immutable) {
      // Any write to a map marked immutable goes through Mutability.fail.
      Mutability.fail();
    }

  }
}
