package unnamed;

/**
 * Pairs a value with an explicit type, which can differ from the value's runtime class.
 */
public final class TypedObject {
   public final Object value;
   public final Class type;

   public TypedObject(Class type, Object obj) {
      this.type = type;
      this.value = obj;
   }

   public static TypedObject of(Class clazz, Object obj) {
      return new TypedObject(clazz, obj);
   }
}
