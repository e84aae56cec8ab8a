/*
 * Maps each Preferences snapshot to one Boolean. It reads installReferrerCheckedKey, passes the
 * value through orFalse(), and emits the result downstream.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferenceFlowCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[installReferrerCheckedKey].orFalse())
    }
}
