/*
 * Defines one light and two dark Material color palettes and three theme wrappers. Each wrapper
 * pairs one palette with the shared typography around its content.
 */
package unnamed

import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Brand color fills primary, secondary and secondaryVariant, with neutral700 text on white
 * backgrounds and surfaces.
 */
private val lightColorScheme = lightColors(
    primary = AppColors.brand500,
    secondary = AppColors.brand500,
    secondaryVariant = AppColors.brand500,
    background = AppColors.neutralWhite,
    surface = AppColors.neutralWhite,
    onBackground = AppColors.neutral700,
    onSurface = AppColors.neutral700
)
/**
 * White accents on neutral700 backgrounds and surfaces. This palette backs the audio summary
 * theme, not the dark theme.
 */
private val darkColorScheme = darkColors(
    primary = Color.White,
    primaryVariant = Color.White,
    secondary = Color.White,
    background = AppColors.neutral700,
    surface = AppColors.neutral700
)
/**
 * Same white accents as darkColorScheme, but with a fixed color literal for background and surface
 * instead of neutral700.
 */
private val darkColorSchemeAlt = darkColors(
    primary = Color.White,
    primaryVariant = Color.White,
    secondary = Color.White,
    background = Color(0xFF1F1F1F),
    surface = Color(0xFF1F1F1F)
)


@Composable
fun GramediaLightTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = lightColorScheme,
        typography = typography,
        content = content
    )
}

@Composable
fun GramediaDarkTheme(content: @Composable () -> Unit) {
    // Uses the alternate dark palette, so changing darkColorScheme does not affect this theme.
    MaterialTheme(
        colors = darkColorSchemeAlt,
        typography = typography,
        content = content
    )
}

@Composable
fun GramediaAudioSummaryTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = darkColorScheme,
        typography = typography,
        content = content
    )
}
