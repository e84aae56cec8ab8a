package unnamed

import kotlin.math.roundToInt

/** A scale in percent as the settings show it: 100.0 gives "100%". */
fun Double.toPercentString(): String = "${roundToInt()}%"
