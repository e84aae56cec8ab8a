/*
 * Adapts nested scroll and fling events to the draggable held in a.h, reading only the axis that
 * orientation selects. The scroll hooks y and K act only for source lr7.b. They pass the delta to
 * draggable.f, store the result through w0b.k and report the change in offset as consumed. y acts
 * only on negative deltas. The fling hooks pass the axis velocity to onFling, and v0 does so only
 * for a negative velocity while the offset is past the anchor. Whenever a.f() is false, every hook
 * returns e18.b or csc.b and leaves the draggable untouched.
 */
package unnamed

class AnchoredDraggableNestedScrollConnection(
    @JvmField val a: zma,
    @JvmField val orientation: l88,
    @JvmField val onFling: dg4,
) : xq7 {
    override fun K(source: Int, consumed: Long, available: Long): Long {
        val state = a
        // When a.f() is false nothing moves and e18.b is reported.
        if (!state.f()) {
            return e18.b
        }
        if (lr7.equals_impl0(source, lr7.b)) {
            val draggable = state.h
            // available packs x in the high 32 bits and y in the low 32 bits. Only the axis given
            // by orientation is used.
            val newOffset = draggable.f(Float.fromBits((if (orientation == l88.Horizontal) available shr 32 else available and 0xffffffffL).toInt()))
            // A NaN offset counts as 0, so the first report is the whole new offset: NaN followed
            // by f returning 40 reports 40.
            val previousOffset = if (draggable.e().isNaN()) 0f else draggable.e()
            (draggable.j as w0b).k(newOffset)
            return toOffset(newOffset - previousOffset)
        }
        return e18.b
    }

    // Packs the delta into an offset along the orientation.
    fun toOffset(delta: Float): Long {
        val horizontal = l88.Horizontal
        val x = if (orientation == horizontal) delta else 0f
        val y = if (orientation != l88.Vertical) 0f else delta
        // Example: horizontal with delta -20 puts the bits of -20f in the high 32 bits and 0 in
        // the low ones; an orientation equal to neither value yields 0 on both axes.
        val xBits = x.toRawBits().toLong()
        return e18.constructor_impl((y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32))
    }

    override suspend fun i(consumed: Long, available: Long): Any? {
        if (!a.f()) {
            return csc.box_impl(csc.b)
        }
        val velocity = if (orientation == l88.Horizontal) csc.getX_impl(available) else csc.getY_impl(available)
        // Unlike v0, every velocity is forwarded here and the whole of available is returned.
        onFling.invoke(velocity)
        return csc.box_impl(available)
    }

    override suspend fun v0(available: Long): Any? {
        val state = a
        val enabled = state.f()
        val draggable = state.h
        if (!enabled) {
            return csc.box_impl(csc.b)
        }
        val velocity = if (orientation == l88.Horizontal) csc.getX_impl(available) else csc.getY_impl(available)
        val offset = draggable.g()
        val anchor = (draggable.d() as qp6).c()
        var result = available
        // Only a negative velocity with the offset past the anchor is passed to onFling and consumed
        // in full.
        if (velocity < 0f && offset > anchor) {
            onFling.invoke(velocity)
        } else {
            result = csc.b
        }
        return csc.box_impl(result)
    }

    override fun y(source: Int, available: Long): Long {
        val state = a
        if (!state.f()) {
            return e18.b
        }
        val delta = Float.fromBits((if (orientation == l88.Horizontal) available shr 32 else available and 0xffffffffL).toInt())
        // Positive deltas, and any source other than lr7.b, leave the draggable untouched in this
        // hook.
        if (delta < 0f && lr7.equals_impl0(source, lr7.b)) {
            val draggable = state.h
            val newOffset = draggable.f(delta)
            val previousOffset = if (!draggable.e().isNaN()) draggable.e() else 0f
            (draggable.j as w0b).k(newOffset)
            return toOffset(newOffset - previousOffset)
        }
        return e18.b
    }
}
