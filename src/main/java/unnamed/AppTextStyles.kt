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

    /** Titles of sheets and coach marks. */
    val titleStyle = TextStyle(
        fontFamily = urbanistFontFamily,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 24.sp,
    )

    /** Body text of sheets and coach marks. */
    val bodyStyle = TextStyle(
        fontFamily = urbanistFontFamily,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 20.sp,
    )

    /** Small notes below the body text. */
    val captionStyle = TextStyle(
        fontFamily = urbanistFontFamily,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 16.sp,
    )
}
