package unnamed

// Re-enters fetchStatusMessage when the suspended call resumes.
internal class StatusMessageContinuation(private val owner: RemoteRepository) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        // Returns whatever fetchStatusMessage yields, with no conversion.
        val result = owner.fetchStatusMessage()
        return result}
}
