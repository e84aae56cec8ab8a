package unnamed

// Logical: suspend function that runs the wrapped suspend block and returns its result
class SuspendBlockRunner(
    private val kind: Int, // Logical: variant index; every variant runs the block the same way
    private val block: suspend () -> Any?, // Logical: suspend block to execute
) : suspend () -> Any? {
    /**
     * The block runs again on every invoke; its result or exception passes straight through.
     */
    override suspend fun invoke(): Any? = block() // Logical: executes the suspend block
}
