/*
 * Modifier element that creates a CachedDrawModifierNode from a new n21 and the given block. On
 * update it swaps the node's block and invalidates the cached result, so the next draw rebuilds
 * it.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class DrawCacheElement(
    val onBuildDrawCache: n21.() -> Unit
) : ModifierNodeElement<CachedDrawModifierNode>() {

    override fun create(): CachedDrawModifierNode {
        return CachedDrawModifierNode(n21(), onBuildDrawCache)
    }

    override fun update(node: CachedDrawModifierNode) {
        node.onDrawBlock = onBuildDrawCache
        node.invalidateDrawResult()

    }

    /**
     * Compared by the block's identity, so a new lambda instance counts as a change and Compose
     * calls update.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawCacheElement) return false
        if (onBuildDrawCache !== other.onBuildDrawCache) return false
        return true
    }

    override fun hashCode(): Int {
        return onBuildDrawCache.hashCode()
    }
}
