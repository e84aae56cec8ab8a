package unnamed

import com.telnetro.core.locator.SimpleLocatorData

class LocatorContainsCheck(
	val owner: ContentLocation,
	val locatorData: SimpleLocatorData
) {
	/**
	 * Suspends while owner checks whether it contains locatorData.
	 */
	suspend fun check(): Boolean = owner.contains(locatorData)
}
