package unnamed

import com.torberio.scoop.domain.model.smartpin.InitialLocationModel

/**
 * Reference to the [Pair] constructor used as a suspending function that pairs an
 * initial location with a flag.
 */
object LocationPairFunction : kotlin.jvm.internal.AdaptedFunctionReference(
    3,
    Pair::class.java,
    "<init>",
    "<init>(Ljava/lang/Object;Ljava/lang/Object;)V",
    4
), suspend (InitialLocationModel, Boolean) -> Pair<InitialLocationModel, Boolean> {
    /**
     * Pairs the arguments in call order, location first. It never actually suspends, even though
     * it is declared suspend.
     */
    override suspend fun invoke(key: InitialLocationModel, value: Boolean): Pair<InitialLocationModel, Boolean> =
        Pair(key, value)
}
