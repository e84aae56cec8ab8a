package unnamed

// Re-enters intersectsLocator when the suspended call resumes.
internal class LocatorIntersectsContinuation(private val locatorOps: NativeContentPositionTimeline) :
    suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        // Passes null and returns the result of intersectsLocator unchanged.
        val result = locatorOps.intersectsLocator(null)
        return result}
}
