/*
 * Defines the app's Material typography: one font family built from four bundled Urbanist font
 * resources, one per weight, and a Typography that uses that family as its default. Only h4,
 * subtitle2, caption and overline are overridden. The other Material styles keep their default
 * metrics but still take the family.
 */
package unnamed

import androidx.compose.material.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.torberio.scoop.R

/**
 * Each weight the styles below ask for (Medium and ExtraBold) has its own file here. Compose can
 * therefore match it directly instead of falling back to the nearest registered weight.
 */
val urbanistFontFamily = FontFamily(
    Font(
        resId = R.font.urbanist_regular,
        weight = FontWeight.Normal
    ),
    Font(
        resId = R.font.urbanist_medium,
        weight = FontWeight.Medium
    ),
    Font(
        resId = R.font.urbanist_semi_bold,
        weight = FontWeight.SemiBold
    ),
    Font(
        resId = R.font.urbanist_extra_bold,
        weight = FontWeight.ExtraBold
    )
)

/**
 * The styles copy TextStyle.Default, whose fontFamily is unset, so defaultFontFamily fills it in.
 * caption and overline have identical metrics. h4 tightens its 24sp ExtraBold text with negative
 * letter spacing.
 */
val typography = Typography(
    defaultFontFamily = urbanistFontFamily,
    h4 = TextStyle.Default.copy(
        fontSize = 24.sp,
        fontWeight = FontWeight.ExtraBold,
        letterSpacing = -0.25.sp,
        lineHeight = 32.sp,
    ),
    subtitle2 = TextStyle.Default.copy(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.2.sp,
        lineHeight = 20.sp,
    ),
    caption = TextStyle.Default.copy(
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.4.sp,
        lineHeight = 14.sp,
    ),
    overline = TextStyle.Default.copy(
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.4.sp,
        lineHeight = 14.sp,
    ),
)
