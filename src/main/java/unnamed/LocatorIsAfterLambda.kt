/*
 * Suspend function that asks locatorOps whether it isAfter the stored locator and returns that
 * result unchanged.
 */
package unnamed

import com.telnetro.core.locator.SimpleLocatorData

internal class LocatorIsAfterLambda(
    private val locatorOps: WebContentLocation,
    private val locator: SimpleLocatorData
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        val result = locatorOps.isAfter(locator)
        return result}
}
