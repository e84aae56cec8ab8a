/*
 * Pairs a value with a Class, and of is a static factory that does exactly what the constructor
 * does.
 */
package unnamed;

public final class TypedObject {
   public final Object value;
   public final Class type;

   public TypedObject(Class type, Object value) {
      this.type = type;
      this.value = value;
   }

   public static TypedObject of(Class type, Object value) {
      return new TypedObject(type, value);
   }
}
