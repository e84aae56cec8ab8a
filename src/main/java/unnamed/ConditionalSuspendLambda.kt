/*
 * Calls onEnabled or onDisabled on the repository, chosen by the construction-time flag.
 */
package unnamed

private class ConditionalSuspendLambda(
    private val flag: Boolean,
    private val source: SyncRepository,
) {
    suspend operator fun invoke() {
        if (flag) {
            source.onEnabled()
        } else {
            source.onDisabled()
        }
    }
}
