/*
 * Routes a scroll delta through the delegate. It records priority i first, because applyToScroll
 * reads it back. When an overscroll effect exists and ancestors can scroll, the effect handles the
 * delta; otherwise the delegate scrolls directly in its scroll scope.
 */
package unnamed;

public final class OverscrollScroller implements ScrollDispatchScope {

    public final NestedScrollDelegate controller;

    public OverscrollScroller(NestedScrollDelegate nestedScrollDelegate) {
        controller = nestedScrollDelegate;
    }

    @Override
    public final long performScroll(int i, long j) {
        NestedScrollDelegate nestedScrollDelegate = controller;
        nestedScrollDelegate.priority = i;
        OverscrollEffect overscrollEffect = nestedScrollDelegate.scrollableParent;
        return (overscrollEffect != null && nestedScrollDelegate.canScrollAncestors())
            ? overscrollEffect.applyToScroll(j, nestedScrollDelegate.priority, NestedScrollDelegate.access$getPerformScrollForOverscroll$p(nestedScrollDelegate))
            : NestedScrollDelegate._access$performScroll_3eAAhYA(nestedScrollDelegate, nestedScrollDelegate.scrollScope, j, i);
    }
}
