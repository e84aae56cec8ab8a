package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WrappingFlow<T>(
    private val orig: Flow<T>
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        orig.collect(PreferenceFloatCollector(collector))
    }
}
