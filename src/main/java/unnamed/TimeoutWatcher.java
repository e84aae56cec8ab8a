/*
 * A thread that starts itself in the constructor and waits up to timeoutMillis for latch to reach
 * zero. If the wait runs out or is interrupted, it calls onTimeout on the handler and sets
 * timedOut. A countDown before the deadline makes it return quietly. The handler is held weakly,
 * so one already collected is skipped.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatcher
  extends Thread
{
  public final WeakReference handler;
  public final CountDownLatch latch;
  public final long timeoutMillis;
  public boolean timedOut;
  
  public TimeoutWatcher(TimeoutHandler timeoutHandler, long timeout)
  {
    handler = new WeakReference(timeoutHandler);
    timeoutMillis = timeout;
    latch = new CountDownLatch(1);
    timedOut = false;
    start();
  }
  
  @Override
  public final void run()
  {
    try
    {
      boolean released = latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
      if (released) {
        return;
      }
      TimeoutHandler timeoutHandler = (TimeoutHandler)handler.get();
      if (timeoutHandler != null)
      {
        timeoutHandler.onTimeout();
        timedOut = true;
      }
      return;
    }
    catch (InterruptedException e)
    {
      TimeoutHandler timeoutHandler = (TimeoutHandler)handler.get();
      if (timeoutHandler != null)
      {
        timeoutHandler.onTimeout();
        timedOut = true;
      }
    }
  }
}
