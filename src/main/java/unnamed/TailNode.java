/*
 * Marker modifier node that prints as <tail>, tracks whether it is attached and declares no child
 * kinds through a zero mask.
 */
package unnamed;

public final class TailNode extends ModifierNode {
    public boolean attached;

    public TailNode() {
        super.childKindMask = 0;
    }

    @Override
    public void onAttach() {
        attached = true;
    }

    @Override
    public void onDetach() {
        attached = false;
    }

    @Override
    public String toString() {
        return "<tail>";
    }

    public static final int $stable = 8;
}
