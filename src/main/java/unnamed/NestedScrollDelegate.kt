/*
 * Moves one scrollable along a single axis inside nested scrolling. performScroll splits each
 * delta among the parent's pre-scroll, this node's own scrollBy and the parent's post-scroll.
 * onDragStopped turns a release velocity into a fling, which scrollWithFling runs inside scroll,
 * returning whatever velocity is left in a shared holder. Offsets and velocities pack x in the
 * upper 32 bits and y in the lower 32. The axis helpers convert between a pack and one float,
 * negating it when reverseDirection is set.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2

class NestedScrollDelegate(
	var scrollState: ScrollableTarget,
	var overscrollEffect: OverscrollHandler?,
	var flingSpec: FlingHandler,
	var orientation: ScrollAxis,
	var reverseDirection: Boolean,
	var nestedScrollDispatcher: NestedScrollDispatch,
	val scrollableNode: ScrollChangeListener,
	val attachedCheck: () -> Any?
) : ScrollLogicHandle {
	// True while scrollWithFling is running its fling
	var isFlinging: Boolean = false
	var priority: Int = ScrollDirection.Default
	var scrollScope: ScrollByScope = ScrollOwner.NoOpScrollScope
	val nestedScrollScope: DelegatingNestedScrollScope = DelegatingNestedScrollScope(this)
	private val performScrollForOverscroll: (Any?) -> Any? = OverscrollScroller(this, 18)

	/**
	 * Picks the velocity component on the current axis: x when horizontal, otherwise y.
	 */
	private fun toFloat(velocity: ScrollVelocity): Float {
		if (orientation == ScrollAxis.Horizontal) {
			return velocity.x
		}
		return velocity.y
	}

	private fun update(velocity: ScrollVelocity, value: Float): ScrollVelocity {
		if (orientation == ScrollAxis.Horizontal) {
			return velocity.copy(x = value)
		}
		return velocity.copy(y = value)
	}

	suspend fun scrollWithFling(velocity: ScrollVelocity): ScrollVelocity {
		// The holder starts at the full velocity, and whatever it holds once scroll returns
		// becomes the result.
		val remaining = LongHolder()
		remaining.value = velocity.packedValue
		isFlinging = true
		try {
			scroll(ScrollPriority.Default, FlingScrollBlock(this, remaining, velocity, null))
		} finally {
			// Clearing the flag in finally keeps isFlinging from staying true when the fling is
			// cancelled or throws.
			isFlinging = false
		}
		return ScrollVelocity(remaining.value)
	}

	/**
	 * Returns false only when the state can scroll neither way and no overscroll effect is in
	 * progress.
	 */
	fun canScrollAncestors(): Boolean {
		if (!this.scrollState.canScrollForward && !this.scrollState.canScrollBackward) {
			val overscrollEffect: OverscrollHandler? = this.overscrollEffect
			if (overscrollEffect == null || !overscrollEffect.isInProgress) {
				return false
			}
		}
		return true
	}

	suspend fun onDragStopped(velocity: ScrollVelocity, isMouseWheel: Boolean) {
		// A mouse wheel release makes no fling unless flingSpec opts in.
		if (isMouseWheel && !flingSpec.shouldBeTriggeredByMouseWheel) {
			return
		}
		// Keep only the component along the scroll axis
		val singleAxisVelocity = if (orientation == ScrollAxis.Horizontal) {
			velocity.copy(y = 0.0f)
		} else {
			velocity.copy(x = 0.0f)
		}
		val flingHandler = FlingVelocityHandler(this, null)
		val overscrollEffect = this.overscrollEffect
		// When an overscroll effect is present and scrolling is possible, the effect receives the
		// fling together with the handler. Otherwise the handler runs directly and this call
		// suspends until it completes.
		if (overscrollEffect != null && canScrollAncestors()) {
			overscrollEffect.applyToFling(singleAxisVelocity, flingHandler)
			return
		}
		suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
			flingHandler.invoke(singleAxisVelocity, continuation)
		}
	}

	// Gives the parent a pre-scroll pass, scrolls this node, then offers the rest to post-scroll.
	private fun performScroll(scope: ScrollByScope, delta: ScrollOffset, source: Int): ScrollOffset {
		val node = this.nestedScrollDispatcher.node
		var parent: NestedScrollNodeRef? = null
		// The parent is looked up only through an attached node, so a detached node skips
		// pre-scroll.
		if (node != null && node.isAttached) {
			parent = node.findNearestAncestor()
		}
		val consumedByPreScroll = if (parent != null) {
			parent.onPreScroll(source, delta)
		} else {
			ScrollOffset.Zero
		}
		// Example: a vertical delta (0,30) with the parent pre-consuming (0,10) leaves (0,20). If
		// this node takes (0,15), then (0,5) goes to post-scroll, and the total is pre-scroll plus
		// self plus post-scroll.
		val availableAfterPreScroll = delta - consumedByPreScroll
		val singleAxisDelta = if (orientation == ScrollAxis.Horizontal) {
			availableAfterPreScroll.copy(y = 0.0f)
		} else {
			availableAfterPreScroll.copy(x = 0.0f)
		}
		// The delta is reversed before scrollBy and the consumed amount is reversed back, so
		// consumedBySelf stays in the caller's direction.
		val consumedBySelf = reverseIfNeeded(
			toSingleAxisOffset(scope.scrollBy(singleAxisValue(reverseIfNeeded(singleAxisDelta))))
		)
		val changeNode = this.scrollableNode as ScrollableModifierNode
		// Scroll-change listeners hear only about the amount this node consumed, and only while it
		// is attached.
		if (changeNode.isAttached) {
			changeNode.dispatchOnScrollChanged(consumedBySelf)
		}
		val leftForParent = availableAfterPreScroll - consumedBySelf
		val consumedByPostScroll = this.nestedScrollDispatcher.dispatchPostScroll(source, consumedBySelf, leftForParent)
		return consumedByPreScroll + consumedBySelf + consumedByPostScroll
	}

	fun reverseIfNeeded(value: Float): Float {
		return if (reverseDirection) value * -1.0f else value
	}

	fun reverseIfNeeded(offset: ScrollOffset): ScrollOffset {
		if (reverseDirection) {
			return offset * -1.0f
		}
		return offset
	}

	suspend fun scroll(scrollPriority: ScrollPriority, block: (Any?, Any?) -> Any?) {
		scrollState.scroll(scrollPriority, ScrollBlockRunner(this, block, null, 16))
	}

	fun singleAxisValue(offset: ScrollOffset): Float {
		val packed = offset.packedValue
		// Horizontal reads the upper 32 bits (x), vertical the lower 32 bits (y), and reinterprets
		// them as a float.
		return Float.fromBits((if (orientation == ScrollAxis.Horizontal) packed shr 32 else packed and 0xffffffffL).toInt())
	}

	fun toSingleAxisOffset(value: Float): ScrollOffset {
		// Zero short-circuits to ScrollOffset.Zero.
		if (value == 0.0f) {
			return ScrollOffset.Zero
		}
		if (orientation == ScrollAxis.Horizontal) {
			return ScrollOffset(
				(value.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
			)
		}
		val zeroBits = 0.0f.toRawBits().toLong()
		// Vertical puts the value in the low bits and zero in the high bits.
		return ScrollOffset((value.toRawBits().toLong() and 0xffffffffL) or (zeroBits shl 32))
	}

	// Returns the delta along the orientation only when the motion is mostly along that axis.
	fun valueAlongOrientation(offset: ScrollOffset): Float {
		val yBits = (0xffffffffL and offset.packedValue).toInt()
		val absY = abs(Float.fromBits(yBits))
		val xBits = (offset.packedValue shr 32).toInt()
		val angle = atan2(absY, abs(Float.fromBits(xBits)))
		val orientation = this.orientation
		// The angle is measured from the x axis on absolute values. For (3,4), atan2(4,3) is about
		// 0.93 rad, which is at least π/4 (about 0.785), so a vertical delegate returns 4 and a
		// horizontal one returns 0. An exact 45° motion counts as vertical.
		if (angle >= PI / 4) {
			if (orientation == ScrollAxis.Vertical) {
				return Float.fromBits(yBits)
			}
			return 0.0f
		}
		if (orientation == ScrollAxis.Horizontal) {
			return Float.fromBits(xBits)
		}
		return 0.0f
	}
}
