package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that collects [flow] through a wrapper around the downstream collector.
 *
 * @param T the type of values in the flow
 * @property flow the upstream flow to delegate to
 */
public class DelegatingFlow<T>(private val flow: Flow<T>) : Flow<T> {
  /**
   * Collects the upstream flow, wrapping [collector] in a forwarding collector.
   *
   * @param collector the flow collector to delegate to
   */
  public override suspend fun collect(collector: FlowCollector<T>) {
    // Each upstream value is forwarded unchanged to the downstream collector.
    // Each collect call builds a new wrapper, so concurrent collectors share no wrapper state.
    flow.collect(object : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(value)
  })
  }
}
