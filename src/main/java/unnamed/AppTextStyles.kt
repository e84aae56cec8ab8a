package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles of the Compose screens, in the app font (urbanistFontFamily of AppTypography.kt).
 */
object AppTextStyles {
    /** Small labels, such as the format chips of a product. */
    val label = TextStyle(
        fontFamily = urbanistFontFamily,
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.4.sp,
        lineHeight = 14.sp,
    )
}
