/*
 * Builds placement scopes from either a density scope or layout helpers, and holds a shared
 * default layer block and default constraints.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

fun PlacementScope(densityScope: DensityScope): Placeable.PlacementScope = DensityPlacementScope(densityScope)

val DefaultLayerBlock = LayerBlockFunction(16)

fun PlacementScope(layoutUtils: ComposeLayoutUtils): Placeable.PlacementScope = LayoutPlacementScope(layoutUtils)

val defaultConstraints = Constraints()
