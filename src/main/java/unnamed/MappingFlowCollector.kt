package unnamed

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.FlowCollector

// Each upstream signal re-reads the remote config and forwards the mapped value downstream.
class MappingFlowCollector(
    val downstream: FlowCollector<Any?>,
    val transform: (FirebaseRemoteConfig) -> Any?,
    val configSource: FlowOptions,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // The config is read again on every emission, so each signal maps the current remote
        // values.
        val config = configSource.config
        downstream.emit(transform.invoke(config))
    }
}
