/*
 * Map entry view whose key passes through unchanged. Its value is recomputed on every getValue
 * call as transform(key, original value), and nothing is cached.
 */
package unnamed;

import java.util.Map;

public final class MappedEntry extends AbstractEntry {
   public final Map.Entry entry;
   public final BinaryOperation transform;

   public MappedEntry(Map.Entry entry, BinaryOperation transform) {
      this.entry = entry;
      this.transform = transform;
   }

   public final Object getKey() {
      return this.entry.getKey();
   }

   public final Object getValue() {
      return this.transform.apply(this.entry.getKey(), this.entry.getValue());
   }
}
