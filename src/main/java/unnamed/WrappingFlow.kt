package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WrappingFlow(
    private val orig: Flow<Preferences>
) : Flow<Float> {

    override suspend fun collect(collector: FlowCollector<Float>) {
        orig.collect(PreferenceFloatCollector(collector))
    }
}
