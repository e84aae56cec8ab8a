/*
 * Presents a LookaheadDelegate as layout coordinates, answering size, parent, attachment and
 * position queries from lookahead results. Conversions to the root or the window add
 * getRootOffset() to the point and hand it to the delegate's NodeCoordinator.
 * positionInCoordinates has three cases. When the source is another LookaheadCoordinates sharing a
 * lookahead ancestor, positions are compared inside that ancestor. When it shares none, it goes
 * through both lookahead roots and their wrapping coordinators. Any other source is reached
 * through this node's own lookahead root.
 */
package unnamed;

public final class LookaheadCoordinates implements LayoutCoordinatesRef {
    private final LookaheadDelegate delegate;
    public static final int $stable = 0;

    @Override public final long getSize() {
        Placeable placeable = delegate;
        // Width goes in the high 32 bits and height in the low 32. The mask stops a negative
        // height from sign-extending over the width; for example, width 3 and height 5 pack to
        // 0x0000000300000005.
        return IntSize.constructor_impl((long) placeable.width << 32 | placeable.height & 4294967295L);
    }

    public LookaheadCoordinates(LookaheadDelegate delegate) {
        this.delegate = delegate;
    }

    @Override public final LayoutCoordinatesRef getParentLayoutCoordinates() {
        // Throws unless attached, so parent lookup is only meaningful on an attached node.
        if (!isAttached()) {
            IllegalStateHelper.throwIllegalStateException("LayoutCoordinate operations are only valid when isAttached is true");
        }
        // The parent is the lookahead delegate of the coordinator wrapping this layout node's
        // outer coordinator. The result is null when there is no wrapper or the wrapper has no
        // lookahead delegate.
        NodeCoordinator wrapper = delegate.coordinator.layoutNode.nodes.outerCoordinator.wrappedBy;
        if (wrapper != null) {
            LookaheadDelegate parentDelegate = wrapper.getLookaheadDelegate();
            if (parentDelegate != null) {
                return parentDelegate.lookaheadCoordinates;
            }
        }
        return null;
    }

    @Override public final boolean isAttached() {
        return delegate.coordinator.getTail().isAttached;
    }

    @Override public final long localPositionOf(LayoutCoordinatesRef source, long relativeToSource) {
        // Motion is always included for this conversion.
        return positionInCoordinates(source, relativeToSource, true);
    }
    @Override public final Rect2 localBoundingBoxOf(
            LayoutCoordinatesRef sourceCoordinates,
            boolean clipBounds
            ) {
        // Bounding boxes skip the lookahead offset and come straight from the node's coordinator.
        return delegate.coordinator.localBoundingBoxOf(sourceCoordinates, clipBounds);
    }

    public final long getRootOffset() {
        LookaheadDelegate root = LookaheadUtils.getRootLookaheadDelegate(delegate);
        // The result is this node's lookahead position relative to its lookahead root minus its
        // placed position relative to the root coordinator. For example, lookahead (10,0) and
        // placed (4,0) give (6,0), which the conversions below add before calling the coordinator.
        long offset = positionInCoordinates(root.lookaheadCoordinates, Offset.Zero, true);
        return Offset.minus_MK_Hz9U(
                offset, delegate.coordinator.positionInCoordinates(root.coordinator, Offset.Zero, true));
    }

    @Override public final long localToRoot(long position) {
        return delegate.coordinator.localToRoot(Offset.plus_MK_Hz9U(position, getRootOffset()));
    }

    @Override public final long windowToLocal(long position) {
        return delegate.coordinator.windowToLocal(Offset.plus_MK_Hz9U(position, getRootOffset()));
    }

    @Override public final long localToWindow(long position) {
        return delegate.coordinator.localToWindow(Offset.plus_MK_Hz9U(position, getRootOffset()));
    }

    @Override public final long positionInCoordinates(LayoutCoordinatesRef source, long relativeToSource, boolean includeMotion) {
        if (source instanceof LookaheadCoordinates) {
            LookaheadDelegate delegateOther = ((LookaheadCoordinates) source).delegate;
            // Marks the source coordinator as used before its positions are read.
            delegateOther.coordinator.onCoordinatesUsed();
            LookaheadDelegate lca = delegate.coordinator.findCommonAncestor(delegateOther.coordinator).getLookaheadDelegate();
            if (lca != null) {
                // Both sides share a lookahead ancestor: compare their positions in it.
                boolean excludeMotion = !includeMotion;
                // The source's position in the common ancestor, plus the integer-converted offset,
                // minus this node's position in that ancestor. For example, other at (20,5),
                // offset (2.0,0) and this at (8,5) give (14,0).
                long rootToTarget = IntOffset.minus_qkQi6aY(
                        IntOffset.plus_qkQi6aY(
                                delegateOther.positionIn(lca, excludeMotion),
                                RoundingUtils.round_k_4lQ0M(relativeToSource)),
                        delegate.positionIn(lca, excludeMotion));
                float x = IntOffset.getX_impl(rootToTarget);
                float y = IntOffset.getY_impl(rootToTarget);
                // Converts the integer result to a float Offset, packing x's raw float bits high
                // and y's low.
                return Offset.constructor_impl((long) Float.floatToRawIntBits(x) << 32
                        | Float.floatToRawIntBits(y) & 4294967295L);
            }
            // No common lookahead ancestor: go through the coordinators wrapping both roots.
            LookaheadDelegate rootA = LookaheadUtils.getRootLookaheadDelegate(delegateOther);
            boolean excludeMotion = !includeMotion;
            // Each side is measured as its position in its own lookahead root plus that root's
            // position. Their difference is a point in A's root space, which the wrapper of B's
            // root then maps from the wrapper of A's root.
            long roundedOffsetA = IntOffset.plus_qkQi6aY(
                    IntOffset.plus_qkQi6aY(
                            delegateOther.positionIn(rootA, excludeMotion),
                            rootA.position),
                    RoundingUtils.round_k_4lQ0M(relativeToSource));
            LookaheadDelegate rootB = LookaheadUtils.getRootLookaheadDelegate(delegate);
            long rootToTarget = IntOffset.minus_qkQi6aY(
                    roundedOffsetA, IntOffset.plus_qkQi6aY(
                            delegate.positionIn(rootB, excludeMotion), rootB.position));
            float x = IntOffset.getX_impl(rootToTarget);
            float y = IntOffset.getY_impl(rootToTarget);
            long xBits = Float.floatToRawIntBits(x);
            long rootOffset = Offset.constructor_impl(Float.floatToRawIntBits(y) & 4294967295L | xBits << 32);
            NodeCoordinator wrapperB = rootB.coordinator.wrappedBy;
            NodeCoordinator wrapperA = rootA.coordinator.wrappedBy;
            return wrapperB.positionInCoordinates(wrapperA, rootOffset, includeMotion);
        }
        // Non-lookahead source: the recursive call takes the first branch, because rootCoordinates
        // is a LookaheadCoordinates. The root's own position is then subtracted.
        LookaheadDelegate root = LookaheadUtils.getRootLookaheadDelegate(delegate);
        LookaheadCoordinates rootCoordinates = root.lookaheadCoordinates;
        NodeCoordinator coordinator = root.coordinator;
        long fromRoot = positionInCoordinates(rootCoordinates, relativeToSource, includeMotion);
        long rootPosition = root.position;
        float x = IntOffset.getX_impl(rootPosition);
        float y = IntOffset.getY_impl(rootPosition);
        long xBits = Float.floatToRawIntBits(x);
        long rootToTarget = Offset.minus_MK_Hz9U(
                fromRoot,
                Offset.constructor_impl(Float.floatToRawIntBits(y) & 4294967295L | xBits << 32));
        // This attachment check guards the root coordinator, not this node's coordinator.
        if (!coordinator.getTail().isAttached) {
            IllegalStateHelper.throwIllegalStateException("LayoutCoordinate operations are only valid when isAttached is true");
        }
        coordinator.onCoordinatesUsed();
        NodeCoordinator wrapper = coordinator.wrappedBy;
        // Uses the root coordinator itself when nothing wraps it, then adds the offset from that
        // coordinator into the source.
        NodeCoordinator target = wrapper != null ? wrapper : coordinator;
        return Offset.plus_MK_Hz9U(rootToTarget, target.positionInCoordinates(source, Offset.Zero, includeMotion));
    }
}
