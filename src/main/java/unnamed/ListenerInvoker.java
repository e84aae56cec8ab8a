/*
 * Calls onAudioAttributesChanged with the stored AudioAttributes on each listener it is given.
 * Both kinds make the same call, and a listener that is not a ListOwner throws ClassCastException.
 */
package unnamed;

public final class ListenerInvoker implements TabConfigurator {
   public final int kind;
   public final AudioAttributes attributes;

   public ListenerInvoker(AudioAttributes attributes, int kind) {
      this.kind = kind;
      this.attributes = attributes;
   }

   public final void invoke(Object listener) {
      AudioAttributes attributes = this.attributes;
      ListOwner owner = (ListOwner)listener;
      switch(this.kind) {
         case 0: {
            int stable = androidx.media3.exoplayer.a.p0;
            owner.onAudioAttributesChanged(attributes);
            return;
         }
         default:
            owner.onAudioAttributesChanged(attributes);
      }
   }
}
