/*
 * Abstract base for components that start and stop, consume a channel, attach a send channel and
 * build an observer function for it; subclasses implement all five.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.SendChannel;

public abstract class ChannelHandler {
    public static final int $stable = 8;
    public final Object lock = new Object();

    public abstract void consume(Channel channel);

    public abstract void attachChannel(SendChannel sendChannel);

    public abstract Function1 createObserver(SendChannel sendChannel);

    public abstract void start();

    public abstract void stop();
}
