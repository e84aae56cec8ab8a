package unnamed

/**
 * Adds an element that reports changes of this element's layout rectangle to [callback].
 */
public fun UiModifier.onLayoutRectChanged(
    minDebounce: Long = 0L,
    maxDebounce: Long = 64L,
    callback: Function1<Any?, Unit>
): UiModifier = this.then(LayoutRectChangedElement(minDebounce, maxDebounce, callback))

/**
 * Registers callback under the layout node id and returns the new entry as the registration
 * handle.
 */
public fun UiNode.registerOnLayoutRectChanged(
    minDebounce: Long,
    maxDebounce: Long,
    callback: Function1<Any?, Unit>
): RectRegistration {
    val layoutNode = requireLayoutNode()
    val id = layoutNode.layoutNodeId
    val rectManager = layoutNode.requireOwner().rectManager
    val tracker = rectManager.tracker
    // A zero debounce falls back to the first interval.
    val debounce = if (maxDebounce == 0L) minDebounce else maxDebounce
    val entries = tracker.entries
    val entry = tracker.Entry(id, minDebounce, debounce, this, callback)
    var existing = entries.get(id)
    // The first registration for an id becomes the head of its chain.
    if (existing == null) {
        entries.set(id, entry)
        existing = entry
    }
    var last = existing as CallbackRegistry.Entry
    // Later registrations are appended at the tail, so callbacks stay in registration order.
    if (last !== entry) {
        // Append the new entry to the end of the chain registered for this id.
        while (true) {
            val next = last.next ?: break
            last = next
        }
        last.next = entry
    }
    val ownerNode = (this as ModifierNodeBase).node.requireLayoutNode()
    if (LayoutRectManager.isRegistered(ownerNode)) {
        val rects = rectManager.rects
        val index = rectManager.indexOf(ownerNode)
        val items = rects.items
        val flagsIndex = index + 2
        // Sets bits 63 and 60 of the flags word at index + 2 and keeps the rest. For example, 0
        // becomes 0x9000000000000000.
        items[flagsIndex] = items[flagsIndex] and 0x6fffffffffffffffL or -0x7000000000000000L
    }
    // An update is requested even when the owner node was not registered.
    rectManager.needsUpdate = true
    rectManager.invalidate()
    return entry
}
