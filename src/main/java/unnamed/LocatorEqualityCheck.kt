/*
 * Exposes a web location's locator comparison as an internal suspend extension.
 */
package unnamed

import com.telnetro.core.locator.SimpleLocatorData

internal suspend fun WebContentLocation.locatorEquality(locator: SimpleLocatorData) =
    this.equalsLocator(locator)
