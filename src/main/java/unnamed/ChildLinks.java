/*
 * Holds links from an owning layout widget to neighbouring widgets, plus counters and flags. The
 * owner, limit and shared flag are fixed at construction; every other field is public and mutable,
 * and scale starts at zero.
 */
package unnamed;

import java.util.ArrayList;

public class ChildLinks {
    public LayoutWidget bottomChild;
    public ArrayList entries;
    public LayoutWidget firstPart;
    public boolean focused;
    public LayoutWidget lastPart;
    public final int limit;
    public LayoutWidget leftChild;
    public final LayoutWidget owner;
    public LayoutWidget rightChild;
    public float scale = 0.0f;
    public final boolean shared;
    public LayoutWidget topChild;
    public boolean visible;
    public int count;
    public int index;
    public boolean enabled;
    public boolean closed;

    public ChildLinks(LayoutWidget layoutWidget, int limit, boolean shared) {
        this.owner = layoutWidget;
        this.limit = limit;
        this.shared = shared;
    }
}
