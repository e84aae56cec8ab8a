package unnamed

import kotlinx.coroutines.delay

// Ignores its argument and only waits 300 ms.
class DelayLambda<T> : suspend (T) -> Unit {
    override suspend fun invoke(input: T) {
        delay(300L)
    }
}
