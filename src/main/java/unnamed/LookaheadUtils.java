/*
 * Walks up from the delegate's node through each parent's i link until a parent lacks one, then
 * returns the delegate reached through that topmost node's G.d.c1().
 */
package unnamed;

public abstract class LookaheadUtils {
    public static final hn6 getRootLookaheadDelegate(hn6 lookaheadDelegate) {
        mz5 lookaheadRoot = lookaheadDelegate.u.u;
        while (true) {
            mz5 parent = lookaheadRoot.v();
            mz5 parentRoot = null;
            if ((parent != null ? parent.i : null) == null) {
                break;
            }
            mz5 parent2 = lookaheadRoot.v();
            if (parent2 != null) {
                parentRoot = parent2.i;
            }
            // The bare getClass calls here serve only as null checks.
            parentRoot.getClass();
            mz5 parent3 = lookaheadRoot.v();
            parent3.getClass();
            lookaheadRoot = parent3.i;
            lookaheadRoot.getClass();
        }
        hn6 delegate = lookaheadRoot.G.d.c1();
        delegate.getClass();
        return delegate;
    }
}
