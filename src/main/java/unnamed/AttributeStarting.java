/*
 * Evaluator that matches an element when any of its non-internal attribute keys, passed through
 * Normalizer.lowerCase, starts with a prefix normalized the same way once in the constructor.
 * cost() reports a fixed weight of 6, and toString prints the prefix in selector form.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class AttributeStarting extends Evaluator {
   public final String keyPrefix;

   @Override
   public final int cost() {
      return 6;
   }

   @Override
   public final boolean matches(Element root, Element element) {
      Attributes attributes = element.attributes();
      // Collects the non-internal attributes first, so internal keys can never produce a match.
      ArrayList<Attribute> attributeList = new ArrayList<>(attributes.size);

      for(int i = 0; i < attributes.size; ++i) {
         String key = attributes.keys[i];
         if (!Attributes.isInternalKey(key)) {
            attributeList.add(new Attribute(key, (String)attributes.vals[i], attributes));
         }
      }

      // Returns on the first matching key; an element with no attributes, or only internal ones,
      // yields false.
      for (Attribute attribute : Collections.unmodifiableList(attributeList)) {
         if (Normalizer.lowerCase(attribute.key).startsWith(this.keyPrefix)) {
            return true;
         }
      }

      return false;
   }

   public AttributeStarting(String keyPrefix) {
      Validate.notNull(keyPrefix);
      // Normalizing here means matches() only has to normalize each attribute key.
      this.keyPrefix = Normalizer.lowerCase(keyPrefix);
   }

   @Override
   public final String toString() {
      return HashCodeUtils.concat("[^", this.keyPrefix, "]");
   }
}
