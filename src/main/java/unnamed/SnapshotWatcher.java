/*
 * Runs a block inside a nested state snapshot whose read observer comes from the current
 * subscription manager, so the block's reads are tied to the given channel. A single-channel
 * manager is used until a call arrives with a different channel. At that point its recorded values
 * are copied into a multi-channel manager bound to the first channel, and the old manager is
 * cleared and replaced. After the block, the snapshot is disposed and the manager is started.
 */
package unnamed;

import java.util.ArrayList;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.SendChannel;

final public class SnapshotWatcher {
    public static final int $stable = 8;

    public ChannelHandler manager = new SingleSubscriptionManager();

    public final Object runAndWatch(Channel channel, Supplier2 block) {
        // A null manager means it has been disposed, so the call throws instead of running the
        // block.
        if (manager == null) {
            Checks.throwIllegalStateException("Called runAndWatch on a manager that has been disposed of");
        }

        if (manager instanceof SingleSubscriptionManager) {
            SingleSubscriptionManager singleSubscriptionManager = (SingleSubscriptionManager) manager;

            // Promotion happens only when a channel is already held and differs from this one; the
            // same channel keeps the single manager.
            if ((singleSubscriptionManager.currentChannel != null) && (!Intrinsics.areEqual(singleSubscriptionManager.currentChannel, channel))) {
                MultiChannelManager simpleSubscriptionManager = new MultiChannelManager();
                SendChannel firstChannel = singleSubscriptionManager.currentChannel;
                if (firstChannel == null) {
                    Checks.throwIllegalStateException("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second");
                }

                ArrayMapTable objectLongMap = singleSubscriptionManager.valueSet;
                ArrayList subscriptions = simpleSubscriptionManager.subscriptions;

                // Without a value set, the single manager holds just one value.
                if(objectLongMap == null) {
                    Object channelReceiving = singleSubscriptionManager.value;
                    subscriptions.add(new MultiChannelManager.Subscription(channelReceiving, firstChannel));
                }
                else {
                    Object[] vals = objectLongMap.elements;
                    long[] meta = objectLongMap.metadata;

                    // Walk the metadata groups and pick every occupied slot
                    int tmp = meta.length - 2;
                    if (tmp >= 0) {
                        int i = 0;
                        while (true) {
                            // Each long packs eight one-byte slot markers, and a byte below 128
                            // marks a filled slot.
                            long value = meta[i];
                            if ((((~value << 7) & value) & (-9187201950435737472L)) != -9187201950435737472L) {
                                // Every word before the last checks 8 slots. When i equals tmp, ~0
                                // >>> 31 is 1, so the last word checks only 7.
                                int iend = 8 - (~(i - tmp) >>> 31);
                                for (int j = 0; j < iend; ++j) {
                                    if ((value & 255) < 128) {
                                        // The slot index is the word number times eight plus the
                                        // byte number, so word 2, byte 3 gives element 19.
                                        int x = (i << 3);
                                        Object value2 = vals[x + j];

                                        subscriptions.add(new MultiChannelManager.Subscription(value2, firstChannel));
                                    }

                                    value = value >> 8;
                                }
                                // A shortened last word ends the scan.
                                if (iend != 8) {
                                    break;
                                }
                            }

                            if (i == tmp) {
                                break;
                            }

                            ++i;
                        }
                    }
                }

                simpleSubscriptionManager.start();
                singleSubscriptionManager.clear();
                manager = simpleSubscriptionManager;
            }
        }

        ChannelHandler activeManager = manager;

        Function1 readObserver = activeManager.createObserver(channel);

        StateSnapshot snapshot = IdGenerator.currentSnapshot().takeNested(readObserver);

        activeManager.attachChannel(channel);

        Object ret;
        try {
            StateSnapshot nested = snapshot.makeCurrent();
            // The previous snapshot is restored and the nested one disposed even when the block
            // throws; in that case start is skipped.
            try {
                ret = block.invoke();
            }
            finally {
                StateSnapshot.restoreCurrent(nested);
            }
        }
        finally {
            snapshot.dispose();
        }
        activeManager.start();
        return ret;
    }
}
