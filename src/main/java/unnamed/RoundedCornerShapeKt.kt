/*
 * Builds yy9 shapes from one shared corner size or from four per-corner sizes, given as Dp, Int or
 * Float. It also interpolates between two shapes corner by corner.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val CircleShape = RoundedCornerShape(50)

/**
 * Every single-size overload funnels here and reuses the same corner size object for all four
 * corners.
 */
fun RoundedCornerShape(size: qa2): yy9 = yy9(size, size, size, size)

fun RoundedCornerShape(percent: Int): yy9 = RoundedCornerShape(CornerSize(percent))

fun RoundedCornerShape(size: Float): yy9 = RoundedCornerShape(CornerSize(size))

fun RoundedCornerShape(corner: Dp): yy9 = RoundedCornerShape(CornerSize(corner))

/**
 * Omitted corners default to 0.dp, so RoundedCornerShape(topStart = 8.dp) sets only that corner.
 */
fun RoundedCornerShape(
    topStart: Dp = 0.dp,
    topEnd: Dp = 0.dp,
    bottomEnd: Dp = 0.dp,
    bottomStart: Dp = 0.dp
): yy9 =
    yy9(
        CornerSize(topStart), CornerSize(topEnd),
        CornerSize(bottomEnd), CornerSize(bottomStart)
    )

fun RoundedCornerShape(
    topStartPercent: Int = 0,
    topEndPercent: Int = 0,
    bottomEndPercent: Int = 0,
    bottomStartPercent: Int = 0
): yy9 =
    yy9(
        CornerSize(topStartPercent), CornerSize(topEndPercent),
        CornerSize(bottomEndPercent), CornerSize(bottomStartPercent)
    )

fun RoundedCornerShape(
    topStartPercent: Float = 0.0f,
    topEndPercent: Float = 0.0f,
    bottomEndPercent: Float = 0.0f,
    bottomStartPercent: Float = 0.0f
): yy9 =
    yy9(
        CornerSize(topStartPercent), CornerSize(topEndPercent),
        CornerSize(bottomEndPercent), CornerSize(bottomStartPercent)
    )

/**
 * The four corner fields are paired by position, and each is lerped with the same fraction.
 */
internal fun lerp(start: yy9, stop: yy9, fraction: Float) =
    yy9(
        lerp(start.a, stop.a, fraction),
        lerp(start.b, stop.b, fraction),
        lerp(start.c, stop.c, fraction),
        lerp(start.d, stop.d, fraction),
    )

internal fun lerp(start: qa2, stop: qa2, fraction: Float): qa2 =
    zy9(start, stop, fraction)
