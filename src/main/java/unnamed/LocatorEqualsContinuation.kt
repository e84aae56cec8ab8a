package unnamed

// Re-enters equalsLocator when the suspended call resumes.
internal class LocatorEqualsContinuation(private val locatorOps: WebContentLocation) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        // Passes null as the locator and returns the result unchanged.
        val result = locatorOps.equalsLocator(null)
        return result}
}
