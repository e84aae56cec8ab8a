/*
 * Turns changes under a file's parent directory into Unit signals on a producer channel.
 */
package unnamed

import java.io.File

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class FileWatchProducerLambda(private val file: File) {
    suspend operator fun invoke(producerScope: ProducerScope<Unit>) {
        val lambda = LambdaSwitch(9, file, producerScope)
        val watchHandle = FileWatcher.observe(file.parentFile, lambda)
        // Collectors get an initial signal before any change happens.
        producerScope.send(Unit)
        // Suspends until the channel closes, then runs the supplier built around the watch handle.
        producerScope.awaitClose(DispatchingSupplier(watchHandle, 26))
    }
}
