package unnamed

// Re-enters collect when the suspended call resumes.
internal class FlowCollectContinuation8(private val flow: ActivityStateFlow) :
    suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        val result = flow.collect(null)
        return result}
}
