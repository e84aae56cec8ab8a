/*
 * Defines four TopAppBarStyle.Colors sets, one each for the light, dark, sepia and green reader
 * themes. Every set uses white action icons.
 */
package unnamed

import androidx.compose.ui.graphics.Color

object ReaderTopAppBarColors {
/**
 * Only this set keeps the scrolled container fully opaque.
 */
val readerTopAppBarLightColors = TopAppBarStyle.Colors(
    containerColor = Color.White,
    scrolledContainerColor = Color(0xFFF1F2F2),
    navigationIconContentColor = Color(0xFF2D3033),
    titleContentColor = Color(0xFF2D3033),
    actionIconContentColor = Color.White,
    subtitleContentColor = Color(0xFF2D3033)
)
/**
 * The scrolled container is drawn at 25% alpha, so content behind the bar shows through; the
 * subtitle matches the white title.
 */
val readerTopAppBarDarkColors = TopAppBarStyle.Colors(
    containerColor = Color(0xFF303030),
    scrolledContainerColor = Color(0xFFD4D7D9).copy(alpha = 0.25f),
    navigationIconContentColor = Color(0xFFFFFFFF),
    titleContentColor = Color(0xFFFFFFFF),
    actionIconContentColor = Color.White,
    subtitleContentColor = Color.White
)
/**
 * Navigation icon and title share one color, while the subtitle takes the light set's title color.
 */
val readerTopAppBarSepiaColors = TopAppBarStyle.Colors(
    containerColor = Color(0xFFF9F5E7),
    scrolledContainerColor = Color(0xFF5E2A10).copy(alpha = 0.25f),
    navigationIconContentColor = Color(0xFF5E2A10),
    titleContentColor = Color(0xFF5E2A10),
    actionIconContentColor = Color.White,
    subtitleContentColor = Color(0xFF2D3033)
)
/**
 * Same layout as sepia: the scrolled container is at 25% alpha, and the subtitle uses the light
 * set's title color.
 */
val readerTopAppBarGreenColors = TopAppBarStyle.Colors(
    containerColor = Color(0xFFC5E7CE),
    scrolledContainerColor = Color(0xFF2F4839).copy(alpha = 0.25f),
    navigationIconContentColor = Color(0xFF2F4839),
    titleContentColor = Color(0xFF2F4839),
    actionIconContentColor = Color.White,
    subtitleContentColor = Color(0xFF2D3033)
)
}
