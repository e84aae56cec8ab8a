/*
 * Walks the nodes reachable from a root jw7, yielding only those of the filter type, with the root
 * itself first when it matches. advance parks the next match in nextNode, and both hasNext and
 * next call it. next then records that match as the current node and clears nextNode, so the
 * following call continues the walk from there.
 */
package unnamed;

import java.util.Iterator;

public class NodeIterator implements Iterator {
    public final Class filterType;
    public jw7 nextNode;
    public jw7 currentNode;
    public jw7 previousNode;
    public jw7 rootNode;
    public jw7 currentParent;

    public NodeIterator(jw7 node, Class<jw7> type) {
        apc.notNull(node);
        apc.notNull(type);
        this.filterType = type;
        if (type.isInstance(node)) {
            this.nextNode = type.cast(node);
        }
        this.currentNode = node;
        this.previousNode = node;
        this.rootNode = node;
        this.currentParent = node.M();
    }

    /**
     * Uses jw7.class as the filter, so every visited node is yielded.
     */
    public static NodeIterator from(jw7 node) {
        return new NodeIterator(node, jw7.class);
    }

    // Walks depth-first below the root until a node of the filter type is found.
    public final void advance() {
        // A match already found is kept, so repeated hasNext calls do not move the walk.
        if (this.nextNode != null) {
            return;
        }
        // When a parent was recorded but the current node's a field is now null, the walk resumes
        // from previousNode instead.
        if (this.currentParent != null && this.currentNode.a == null) {
            this.currentNode = this.previousNode;
        }
        jw7 node = this.currentNode;
        jw7 found = null;
        while (true) {
            // The walk steps to i(0) while m() is positive; otherwise it steps to A(), climbing
            // through M() until a node with a non-null A() appears. Meeting the root or a null
            // ends the walk, so the root's own A() is never followed.
            int childCount = node.m();
            if (childCount > 0) {
                node = node.i(0);
            } else if (this.rootNode == node) {
                node = null;
            } else if (node.A() == null) {
                do {
                    node = node.M();
                    if (node == null) {
                        this.nextNode = found;
                        return;
                    } else if (this.rootNode == node) {
                        this.nextNode = found;
                        return;
                    }
                } while (node.A() == null);
                node = node.A();
            } else {
                node = node.A();
            }
            if (node == null) {
                this.nextNode = found;
                return;
            } else if (this.filterType.isInstance(node)) {
                found = (jw7) this.filterType.cast(node);
                this.nextNode = found;
                return;
            }
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        advance();
        return this.nextNode != null;
    }

    @Override // java.util.Iterator
    public final Object next() {
        advance();
        jw7 node = this.nextNode;
        if (node != null) {
            this.previousNode = this.currentNode;
            this.currentNode = node;
            this.currentParent = node.M();
            this.nextNode = null;
            return node;
        }
        fec.s();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Acts on the node last returned by next, or on the root before any next call.
        this.currentNode.O();
    }
}
