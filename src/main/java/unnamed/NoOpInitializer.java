package unnamed;

public final class NoOpInitializer {
   /**
    * The marker is ignored, so construction has no effect.
    */
   public NoOpInitializer(DefaultConstructorMarker marker) {
   }
}
