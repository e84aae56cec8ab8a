/*
 * Gives multiset entries value semantics based only on getElement and getCount.
 */
package unnamed;

import java.util.Objects;

public abstract class CountedElement implements MultisetEntry {
   public CountedElement() {
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof MultisetEntry) {
         MultisetEntry entry = (MultisetEntry)other;
         // Matches any MultisetEntry, not just subclasses, when both the count and the element are
         // equal.
         if (this.getCount() == entry.getCount() && Objects.equals(this.getElement(), entry.getElement())) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      Object element = this.getElement();
      int hash;
      if (element == null) {
         hash = 0;
      } else {
         hash = element.hashCode();
      }

      // For example, an element hash of 97 with a count of 2 gives 97 ^ 2 = 99; a null element
      // hashes as 0.
      return this.getCount() ^ hash;
   }

   @Override
   public final String toString() {
      String text = String.valueOf(this.getElement());
      int count = this.getCount();
      // A count of 1 prints just the element; element "a" with a count of 3 prints "a3".
      if (count == 1) {
         return text;
      }

      return new StringBuilder(text).append("").append(count).toString();
   }

   public CountedElement(int ignored) {
   }
}
