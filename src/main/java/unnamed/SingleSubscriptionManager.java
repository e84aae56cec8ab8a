/*
 * Serves one subscriber channel at a time, keeping a current and a pending value and scatter set.
 * The constructor registers an apply observer, whose handle stop releases. createObserver binds a
 * channel and refuses a different one. start, under the lock, promotes the pending value and set
 * to current. stop disposes the observer and clears every field.
 */
package unnamed;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.SendChannel;

public final class SingleSubscriptionManager extends ChannelHandler {
    public Object currentValue;
    public MutableScatterSet currentSet;
    public Object pendingValue;
    public MutableScatterSet pendingSet;
    public SendChannel channel;
    public final BundleListenerDisposable disposable;
    /**
     * The same observer instance is returned to every caller of createObserver.
     */
    public final DispatchLambda subscription = new DispatchLambda(this, 27);

    public SingleSubscriptionManager() {
        StateRecord.Companion.getClass();
        this.disposable = ((StateRecord.Companion) null).registerApplyObserver(new LambdaSwitch2(this, 22));
    }

    @Override // unnamed.ChannelHandler
    public final void attachChannel(SendChannel sendChannel) {
        this.pendingValue = null;
        this.pendingSet = null;
    }

    @Override // unnamed.ChannelHandler
    public final void consume(Channel channel) {
        // Clears the channel and the pending state, then calls start, which copies the null
        // pending values so the current value and set end up null too.
        this.channel = null;
        this.pendingValue = null;
        this.pendingSet = null;
        start();
    }

    @Override // unnamed.ChannelHandler
    public final Function1 createObserver(SendChannel sendChannel) {
        SendChannel current = this.channel;
        // Rebinding the same channel is allowed; a different channel while one is held throws.
        if (current != null && !Intrinsics.areEqual(current, sendChannel)) {
            ErrorHelpers.throwIllegalStateException("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
        }
        this.channel = sendChannel;
        return this.subscription;
    }

    @Override // unnamed.ChannelHandler
    public final void start() {
        synchronized (lock) {
            this.currentValue = this.pendingValue;
            MutableScatterSet mutableScatterSet = this.pendingSet;
            if (mutableScatterSet == null) {
                // With no pending set, the current set is cleared rather than kept.
                this.currentSet = null;
            } else {
                MutableScatterSet previousSet = this.currentSet;
                if (previousSet == null) {
                    previousSet = ScatterSetFactory.mutableScatterSetOf();
                    this.currentSet = previousSet;
                }
                // The sets swap roles: the pending set becomes current, and the old current set,
                // or a new empty one, becomes pending. This way two sets alternate instead of a
                // new one being allocated each time.
                this.currentSet = mutableScatterSet;
                this.pendingSet = previousSet;
            }
        }
    }

    @Override // unnamed.ChannelHandler
    public final void stop() {
        this.disposable.dispose();
        this.pendingValue = null;
        this.pendingSet = null;
        // The pending fields are cleared before the lock is taken; the channel and current fields
        // are cleared under it.
        synchronized (lock) {
            this.channel = null;
            this.currentValue = null;
            this.currentSet = null;
        }
    }
}
