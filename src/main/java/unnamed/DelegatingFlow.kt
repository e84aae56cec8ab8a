package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class DelegatingFlow(private val flow: Flow<Any?>) : Flow<Any?> {
  public override suspend fun collect(collector: FlowCollector<Any?>) {
    // Each upstream value is forwarded unchanged to the downstream collector.
    flow.collect(object : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = collector.emit(value)
  })
  }
}
