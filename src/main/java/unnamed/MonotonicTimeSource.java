/*
 * Provides a time source whose marks are raw monotonic readings from MonotonicTimeReader, wrapped
 * in TimeMarkValue.
 */
package unnamed;

public final class MonotonicTimeSource implements TimeMarkSource {

   public static final MonotonicTimeSource INSTANCE = new MonotonicTimeSource();

   @Override
   public final TimeMarkValue markNow() {
      return TimeMarkValue.box_impl(MonotonicTimeReader.INSTANCE.read());
   }

   @Override
   public final String toString() {
      MonotonicTimeReader.INSTANCE.getClass();
      // The description is a fixed string and is not built from the reader.
      return "TimeSource(System.nanoTime())";
   }
}
