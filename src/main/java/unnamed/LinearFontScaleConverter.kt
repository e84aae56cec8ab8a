/*
 * Converts between dp and sp by dividing or multiplying by a fixed scale, so scale 2 turns 10 dp
 * into 5 sp.
 */
package unnamed

import androidx.compose.ui.unit.fontscaling.FontScaleConverter

data class LinearFontScaleConverter(val fontScale: Float) : FontScaleConverter {

    override fun convertDpToSp(value: Float): Float = value / fontScale

    override fun convertSpToDp(value: Float): Float = value * fontScale

}
