/*
 * A shared Cancellable whose cancel and release calls do nothing.
 */
package unnamed;

public final class NoOpCancelable
  implements Cancellable
{
  public static final NoOpCancelable INSTANCE = new NoOpCancelable();
  
  @Override
  public final void cancel() {}
  
  @Override
  public final void release() {}
}
