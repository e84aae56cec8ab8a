package unnamed

import com.telnetro.core.locator.SimpleLocatorData

// Suspending lambda that checks whether the owner intersects the given locator
internal class IntersectsLambda(private val owner: WebContentLocation, private val locator: SimpleLocatorData) {
    /**
     * Each call re-runs intersects, so no result is cached.
     */
    suspend operator fun invoke() = owner.intersects(locator)
}
