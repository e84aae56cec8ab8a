package unnamed

import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.readingsystem.base.ContentLocation

class LocatorContainsCheck(
	val owner: ContentLocation,
	val locatorData: SimpleLocatorData
) {
	/**
	 * Suspends while owner checks whether it contains locatorData; the result carries the answer.
	 */
	suspend fun check() = owner.contains(locatorData)
}
