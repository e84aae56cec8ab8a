/*
 * Forms a chain of waiting threads linked through volatile fields. The no-argument constructor
 * records the current thread via DebugFlags.instance, while SENTINEL uses the int constructor and
 * records none.
 */
package unnamed;

public final class ThreadWaiterNode {
    public static final ThreadWaiterNode SENTINEL = new ThreadWaiterNode(0);
    public volatile Thread waiterThread;
    public volatile ThreadWaiterNode nextWaiter;

    public ThreadWaiterNode() {
        DebugFlags.instance.putWaiterThread(this, Thread.currentThread());
    }

    public ThreadWaiterNode(int marker) {
    }
}
