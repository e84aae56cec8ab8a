/*
 * Implements Density so that Dp-to-Sp and Sp-to-Dp conversions go through the supplied
 * FontScaleConverter, while density and fontScale are stored as given.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.sp

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter,
) : Density {
    override fun Dp.toSp(): TextUnit =
        converter.convertDpToSp(value).sp

    /**
     * Any TextUnit whose type is not Sp throws IllegalStateException through error.
     */
    override fun TextUnit.toDp(): Dp =
        if (type == TextUnitType.Sp) converter.convertSpToDp(value).dp
        else error("Only Sp can convert to Px")
}
