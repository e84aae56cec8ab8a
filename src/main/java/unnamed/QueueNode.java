package unnamed;

/** A singly linked node that records a thread; {@link #SENTINEL} records none. */
public final class QueueNode {

  /** The thread recorded by this node. */
  public volatile Thread thread;

  /** The next node in the list. */
  public volatile QueueNode next;

  /** Records the current thread. */
  public QueueNode() {
    // The creating thread is recorded.
    this.thread = Thread.currentThread();
  }

  /** Leaves the thread unset; used for the sentinel. */
  public QueueNode(int unused) {}

  /**
   * The shared sentinel uses the constructor that records nothing, so its thread stays null.
   */
  public static final QueueNode SENTINEL = new QueueNode(0);
}
