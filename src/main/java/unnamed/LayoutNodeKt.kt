/*
 * Extension helpers for layout nodes, plus a default density of 1; requireOwner throws
 * IllegalStateException when no owner is attached, and withComposeStackTrace hands any throwable
 * from its block to rethrowWithComposeStackTrace.
 */
package unnamed

import androidx.compose.ui.unit.Density

public val DefaultDensity: Density =
    Density(
        density = 1f
    )

public fun LayoutNode.add(child: LayoutNode) {
    // Appends the child after the last folded child.
    this.insertAt((this.foldedChildren() as NodeVector.Tracking).vector.size, child)
}

public fun LayoutNode.requireOwner(): ComposeLayoutUtils =
    this.owner ?: error("LayoutNode should be attached to an owner")

public fun <T> LayoutNode.withComposeStackTrace(@BuilderInference block: () -> T): T {
    return try {
        block.invoke()
    } catch (e: Throwable) {
        this.rethrowWithComposeStackTrace(e)
    }
}
