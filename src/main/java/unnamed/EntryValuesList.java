/*
 * Read-only view that maps each Map.Entry in a backing list to its value. It reads through on
 * every call instead of copying.
 */
package unnamed;

import java.util.Map;

/** List which contains the values of the wrapped list's entries */
public final class EntryValuesList extends ImmutableElementList {
  public final ImmutableElementList entries;

  public EntryValuesList(ImmutableElementList entries) {
    this.entries = entries;
  }

  @Override
  public final Object get(int index) {
    // Every element of entries must be a Map.Entry, otherwise this cast throws ClassCastException.
    return ((Map.Entry) entries.get(index)).getValue();
  }

  @Override
  public Object writeReplace() {
    return super.writeReplace();
  }

  @Override
  public final boolean isReadOnly() {
    return true;
  }

  @Override
  public final int size() {
    // The size always tracks the backing list.
    return entries.size();
  }
}
