/*
 * Builds a BlockGraphicsLayerModifier whose layer block sets the shadow elevation, shape, clipping
 * and both shadow colors from this element's fields. update gives an existing node the same block
 * rebuilt from a newer element.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

private data class ShadowGraphicsLayerElement(
    private val elevation: Dp,
    private val shape: Elevation,
    private val clip: Boolean,
    private val ambientColor: Color,
    private val spotColor: Color,
) : ModifierNodeElement<BlockGraphicsLayerModifier>() {

    override fun create(): BlockGraphicsLayerModifier {
        return BlockGraphicsLayerModifier {
            shadowElevation = elevation.toPx()
            shape = this@ShadowGraphicsLayerElement.shape
            clip = this@ShadowGraphicsLayerElement.clip
            ambientShadowColor = ambientColor
            spotShadowColor = spotColor
        }
    }

    override fun update(node: BlockGraphicsLayerModifier) {
        // This is a new lambda because the node's old block captured the previous element's
        // fields. It is then passed on through PlacementInvalidator.updateLayerBlock.
        node.layerBlock = {
            shadowElevation = elevation.toPx()
            shape = this@ShadowGraphicsLayerElement.shape
            clip = this@ShadowGraphicsLayerElement.clip
            ambientShadowColor = ambientColor
            spotShadowColor = spotColor
        }
        PlacementInvalidator.updateLayerBlock(node, node.layerBlock)
    }
}
