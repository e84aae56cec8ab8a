package unnamed

/**
 * Lets a parameterless block be used where an ItemLibraryState lambda is expected.
 */
internal class SuspendBlockLambda<R>(private val block: suspend () -> R) : suspend (ItemLibraryState) -> R {
    // The scope argument is not passed on; only the block's result is returned.
    override suspend fun invoke(scope: ItemLibraryState): R = block()
}
