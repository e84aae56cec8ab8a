/*
 * Tree node whose children list holds entries and nested groups. It can search the whole subtree
 * for an entry, follow the last open child groups down to the deepest open group, and prune an
 * entry from the subtree. A null children list means no children, and pruning resets the list to
 * null once it empties.
 */
package unnamed;

import java.util.ArrayList;

public final class NodeGroup {
    public static final int $stable = 8;
    public ArrayList children;
    public boolean closed;
    public int depth;
    public final int id;
    public final String label;
    public final int kind;

    public NodeGroup(int i, String str, int i2) {
        this.id = i;
        this.label = str;
        this.kind = i2;
    }

    /**
     * Searches depth-first through nested groups, stopping at the first match.
     */
    public final boolean containsDescendant(GroupEntry groupEntry) {
        ArrayList arrayList = this.children;
        if (arrayList != null) {
            int size = arrayList.size();
            for (int i2 = 0; i2 < size; i2++) {
                Object obj = arrayList.get(i2);
                if (Intrinsics.areEqual(obj, groupEntry) || ((obj instanceof NodeGroup) && ((NodeGroup) obj).containsDescendant(groupEntry))) {
                    return true;
                }
            }
        }
        return false;
    }

    public final NodeGroup getRootGroup() {
        ArrayList arrayList2 = this.children;
        Object obj = null;
        if (arrayList2 != null) {
            // Scans from the end, so the last open group in list order is chosen.
            for (int n = arrayList2.size() - 1; n >= 0; n--) {
                Object obj2 = arrayList2.get(n);
                if ((obj2 instanceof NodeGroup) && !((NodeGroup) obj2).closed) {
                    obj = obj2;
                    break;
                }
            }
        }
        NodeGroup nodeGroup = obj instanceof NodeGroup ? (NodeGroup) obj : null;
        // Recurses into the chosen group; a group with no open child group is its own result. For
        // example, A holding open B, and B holding closed C, gives B.
        return nodeGroup == null ? this : nodeGroup.getRootGroup();
    }

    /**
     * Returns false only when this group ends up with no children, which tells the parent to drop
     * it.
     */
    public final boolean pruneItem(GroupEntry groupEntry) {
        ArrayList arrayList = this.children;
        if (arrayList != null) {
            // Walks backwards so that removing index n does not shift items not yet visited.
            for (int n = arrayList.size() - 1; n >= 0; n--) {
                Object obj = arrayList.get(n);
                if (obj instanceof GroupEntry) {
                    if (Intrinsics.areEqual(obj, groupEntry)) {
                        arrayList.remove(n);
                    }
                } else if ((obj instanceof NodeGroup) && !((NodeGroup) obj).pruneItem(groupEntry)) {
                    arrayList.remove(n);
                }
            }
            if (arrayList.isEmpty()) {
                this.children = null;
                return false;
            }
            return true;
        }
        // A group that already had no children reports true, so its parent keeps it.
        return true;
    }
}
