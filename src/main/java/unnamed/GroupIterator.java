/*
 * Read-only iterator over sibling groups of a SlotTable from a start index up to an end index. It
 * captures the table's version when built. It fails fast if a writer is active at construction or
 * the version changes before any next call.
 */
package unnamed;

import java.util.Iterator;

public final class GroupIterator implements Iterator, IterableMarker {

    public final SlotTable map;
    public final int end;
    public int index;
    public final int version;

    public GroupIterator(SlotTable table, int i, int i2) {
        this.map = table;
        this.end = i2;
        this.index = i;
        this.version = table.version;
        if (table.writerActive) {
            GroupTables.throwConcurrentModificationException();
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.end;
    }

    @Override // java.util.Iterator
    public final Object next() {
        SlotTable table = this.map;
        if (table.version != this.version) {
            GroupTables.throwConcurrentModificationException();
        }
        int i = this.index;
        // Moves past the whole group, nested groups included; a group at 4 with size 3 moves index
        // to 7.
        this.index = GroupTables._access$groupSize(table.groups, i) + i;
        // Each item is a GroupIterable for the group's start index, carrying the same version.
        return new GroupIterable(this.map, i, this.version);
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
