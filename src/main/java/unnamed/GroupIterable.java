/*
 * Iterable view over one group of a SlotTable, bound to the table version seen when it was
 * created. iterator() throws if the table's version has changed since then. Otherwise it returns a
 * NodeGroupIterator when the group has a node group, or a GroupIterator over the range after the
 * group. Equality compares table, group and version.
 */
package unnamed;

import java.util.Iterator;

public final class GroupIterable implements GroupScope, Iterable, IterableMarker {
    public final SlotTable table;
    public final int group;
    public final int version;

    public GroupIterable(SlotTable slotTable, int group, int version, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 4 means no version was passed, so the table's current version is used.
        this(slotTable, group, (mask & 4) != 0 ? slotTable.version : version);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof GroupIterable) {
            GroupIterable groupIterable = (GroupIterable) obj;
            return groupIterable.group == this.group && groupIterable.version == this.version && Intrinsics.areEqual(groupIterable.table, this.table);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Leaving version out of the hash still agrees with equals, because equal instances share
        // group and table.
        return this.group + (this.table.hashCode() * 31);
    }

    @Override
    public final Iterator iterator() {
        if (this.table.version != this.version) {
            SlotTableKt.throwConcurrentModificationException();
        }
        SlotTable slotTable = this.table;
        int group = this.group;
        NodeGroup nodeGroup = slotTable.nodeGroupAt(group);
        // The range bounds are group + 1 and group + its size; for example, group 3 with size 5
        // gives bounds 4 and 8.
        return nodeGroup != null ? new NodeGroupIterator(this.table, group, nodeGroup, new IntKey(group)) : new GroupIterator(this.table, group + 1, SlotTableKt._access$groupSize(slotTable.groups, group) + group);
    }

    public GroupIterable(SlotTable slotTable, int group, int version) {
        this.table = slotTable;
        this.group = group;
        this.version = version;
    }
}
