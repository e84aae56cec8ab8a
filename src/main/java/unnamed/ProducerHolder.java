/*
 * Pairs a ConstraintTracker with the ProducerScope of a coroutine channel producer, storing both
 * unchanged as a Disposable.
 */
package unnamed;

import kotlinx.coroutines.channels.ProducerScope;

public final class ProducerHolder implements Disposable {

    public final ConstraintTracker source;

    public final ProducerScope scope;

    public ProducerHolder(ConstraintTracker constraintTracker, ProducerScope producerScope) {
        this.source = constraintTracker;
        this.scope = producerScope;
    }
}
