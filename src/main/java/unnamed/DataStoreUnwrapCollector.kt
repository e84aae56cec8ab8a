/*
 * Passes only the data of DataStoreValue updates on to the wrapped collector. Every other kind of
 * DataStoreUpdate throws.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that unwraps [DataStoreValue] updates, rethrowing upstream failures.
 */
class DataStoreUnwrapCollector(
    val collector: FlowCollector<Any?>
) : FlowCollector<DataStoreUpdate> {

    override suspend fun emit(upstream: DataStoreUpdate): Unit {
        // The key-type, empty and marker variants are not expected here. Reaching one raises
        // IllegalStateException through error().
        when (upstream) {
            is DataStoreFailure -> {
                // A failure ends collection by rethrowing its stored cause as is.
                throw upstream.cause
            }

            is DataStoreValue -> {
                collector.emit(upstream.data)
            }

            is DataStoreKeyType,
            is DataStoreEmpty,
            is DataStoreMarker -> error(
                "This is a bug in DataStore. Please file a bug at: " +
                        "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            )
        }
    }
}
