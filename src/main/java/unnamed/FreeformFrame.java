/*
 * Metadata frame with the fixed id "----" that carries a domain, a description and a value, and is
 * compared and hashed by those three strings.
 */
package unnamed;

import java.util.Objects;

public final class FreeformFrame extends Frame {
   public static final String ID = "----";
   public final String domain;
   public final String description;
   public final String value;

   public FreeformFrame(String domain, String description, String value) {
      super("----");
      this.domain = domain;
      this.description = description;
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && FreeformFrame.class == other.getClass()) {
         FreeformFrame frame = (FreeformFrame)other;
         // Null fields compare equal to each other through Objects.equals.
         return Objects.equals(this.description, frame.description) && Objects.equals(this.domain, frame.domain) && Objects.equals(this.value, frame.value);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int valueHash = 0;
      String text = this.domain;
      int hash;
      if (text != null) {
         hash = text.hashCode();
      } else {
         hash = 0;
      }

      // Combines the three hashes as ((527 + domain) * 31 + description) * 31 + value, with null
      // counting as 0; when all three are null the result is 527 * 31 * 31 = 506447.
      int result = (527 + hash) * 31;
      text = this.description;
      if (text != null) {
         hash = text.hashCode();
      } else {
         hash = 0;
      }

      int combined = (result + hash) * 31;
      text = this.value;
      if (text != null) {
         valueHash = text.hashCode();
      }

      return combined + valueHash;
   }

   @Override
   public final String toString() {
      // The value is left out of the text.
      return this.id + ": domain=" + this.domain + ", description=" + this.description;
   }
}
