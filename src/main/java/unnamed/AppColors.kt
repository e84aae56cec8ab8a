package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Colour tokens of the Compose screens; the values match the colours of res/values/colors.xml
 * where one exists (brand_500, neutral_50, neutral_500, neutral_700, green, colorAccent).
 */
object AppColors {
    val brand500 = Color(0xFF1E5BD8)
    val neutralWhite = Color(0xFFFFFFFF)
    val neutral50 = Color(0xFFF2F2F2)
    val neutral500 = Color(0xFF7F7F7F)
    val neutral700 = Color(0xFF4C4C4C)
    val green50 = Color(0xFFE8F5E9)
    val green500 = Color(0xFF43A047)
    val accent50 = Color(0xFFFFF3E0)
    val accent500 = Color(0xFFFF6F00)
    val yellow50 = Color(0xFFFFFDE7)
    val yellow500 = Color(0xFFFFEB3B)
}
