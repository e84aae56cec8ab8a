package unnamed

import com.telnetro.core.locator.SimpleLocatorData

// Re-enters equalsLocator when the suspended call resumes.
internal class LocatorEqualsContinuation(private val locatorOps: WebContentLocation, private val otherLocation: SimpleLocatorData) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        // Passes the other locator and returns the result unchanged.
        val result = locatorOps.equalsLocator(otherLocation)
        return result}
}
