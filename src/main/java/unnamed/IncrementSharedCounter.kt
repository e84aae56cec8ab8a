/*
 * Casts sharedCounter to NewCounter.JavaCounter and returns nativeIncrementAndGetCounterValue
 * called with its initialValue.
 */
package unnamed

suspend fun CounterHolder.run(): Int {
    val authRepository = this.sharedCounter as NewCounter.JavaCounter
    return authRepository
        .sharedCounter
        .nativeIncrementAndGetCounterValue(
            authRepository.initialValue
        )
}
