/*
 * Caches resources through weak references, grouped per key, so records go stale once their
 * resources are garbage-collected. Each key maps to a list of WeakEntry records ordered newest
 * timestamp first. get returns the first resource that is still live, and put inserts by
 * timestamp. Both calls count toward trimExpired, which periodically sweeps out records whose
 * references have been cleared and drops keys left empty.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class WeakCache implements CacheStore {

  /**
   * Counts the get and put calls made since the last sweep; both clear and each sweep reset it.
   */
  public int accessCount;
  /**
   * Maps each key to an ArrayList of WeakEntry records, sorted by descending timestamp.
   */
  public final LinkedHashMap entries = new LinkedHashMap();
  public static final Companion Companion = new Companion(null);

  @Override
  public final CacheValue get(CacheKey key) {
    ArrayList entry = (ArrayList) this.entries.get(key);
    CacheValue result = null;
    if (entry == null) {
      return null;
    }
    int entryIndex = 0;
    // Scans from newest to oldest and stops at the first record whose referent is still reachable.
    // Cleared records are skipped here, not removed.
    for (int entryMax = entry.size(); entryIndex < entryMax; entryIndex++) {
      WeakEntry weakEntry = (WeakEntry) entry.get(entryIndex);
      CacheValue value;
      CacheResource resource = (CacheResource) weakEntry.reference.get();
      if (resource != null) {
        value = new CacheValue(resource, weakEntry.extras);
      } else {
        value = null;
      }
      if (value != null) {
        result = value;
        break;
      }
    }
    // Reached on a hit or a miss for a known key. An unknown key returns early above and does not
    // count toward the sweep.
    trimExpired();
    return result;
  }

  @Override
  public final void put(CacheKey key, CacheResource resource, Map extras, long timestamp) {
    Object entry = this.entries.get(key);
    ArrayList result;
    int index;
    WeakEntry weakEntry;
    if (entry == null) {
      result = new ArrayList();
      this.entries.put(key, result);
    } else {
      result = (ArrayList) entry;
    }
    weakEntry = new WeakEntry(new WeakReference(resource), extras, timestamp);
    if (!result.isEmpty()) {
      boolean inserted = false;
      index = 0;
      // Finds the first record with a timestamp not greater than the new one. For example, with
      // stored timestamps 30, 20 and 10, a new 20 lands at index 1.
      for (int countMax = result.size(); index < countMax; ++index) {
        WeakEntry weakEntry1 = (WeakEntry) result.get(index);
        if (timestamp < weakEntry1.timestamp) {
          continue;
        }
        // When that slot already holds the same resource, its record is replaced instead of
        // duplicated. Only the slot where the new record would go is compared.
        if (weakEntry1.reference.get() == resource) {
          result.set(index, weakEntry);
        } else {
          result.add(index, weakEntry);
        }
        inserted = true;
        break;
      }
      // Entries are kept in descending order, so the smallest one goes last.
      if (!inserted) {
        result.add(weakEntry);
      }
    } else {
      result.add(weakEntry);
    }
    this.trimExpired();
  }

  @Override
  public final boolean remove(CacheKey key) {
    // Drops every record for the key at once and reports whether the key was present.
    return this.entries.remove(key) != null;
  }

  @Override
  public void clear() {
    this.accessCount = 0;
    this.entries.clear();
  }

  // Every eleventh call drops entries whose referents have been collected.
  public final void trimExpired() {
    // The value before the increment decides. Values 0 through 9 only count up, and a value of 10
    // triggers the sweep and resets the counter to 0.
    int cnt = this.accessCount++;
    if (cnt >= 10) {
      this.accessCount = 0;
      Iterator itr = this.entries.values().iterator();
      while (itr.hasNext()) {
        ArrayList arr = (ArrayList) itr.next();
        // A list with zero or one record is removed whole when it is empty or its only referent
        // has been collected.
        if (arr.size() <= 1) {
          WeakEntry next = (WeakEntry) ListExtensions.firstOrNull(arr);
          CacheResource r = null;
          if (next != null) {
            Reference ref = next.reference;
            if (ref != null) {
              r = (CacheResource) ref.get();
            }
          }
          if (r == null) {
            itr.remove();
          }
        } else {
          int count = arr.size();
          int removed = 0;
          for (int i = 0; i < count; i++) {
            // Indices shift after each removal, so i - removed addresses the record that was at
            // original index i. For example, after index 0 is removed, original index 1 sits at
            // position 0.
            if (((WeakEntry) arr.get(i - removed)).reference.get() == null) {
              arr.remove(i - removed);
              removed += 1;
            }
          }
          // A list emptied by the sweep is dropped, so its key no longer appears.
          if (arr.isEmpty()) {
            itr.remove();
          }
        }
      }
    }
  }

  /**
   * Pairs a weak reference to a resource with its extras and timestamp. Only the resource is held
   * weakly; the extras map is an ordinary strong reference.
   */
  public static final class WeakEntry {
    public final WeakReference reference;
    public final Map extras;
    public final long timestamp;

    public WeakEntry(WeakReference<CacheResource> reference, Map<String, ? extends Object> map, long l) {
      this.reference = reference;
      this.extras = map;
      this.timestamp = l;
    }

  }

  public static final class Companion {
    public Companion(ConstructorMarker marker) {
    }
  }
}
