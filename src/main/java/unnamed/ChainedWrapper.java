/*
 * Adds nothing to ListenerBase; it only forwards its callback.
 */
package unnamed;

public final class ChainedWrapper extends ListenerBase {

   public ChainedWrapper(GeneratedMessageLite callback) {
      super(callback);
   }
}
