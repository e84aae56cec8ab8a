/*
 * Value tagged with a ValueType whose constructors check a supplied value against that type, plus
 * a standalone conversion from HSV to packed ARGB. Only the type is stored.
 */
package unnamed;

public class TypedValue2 {
   public final ValueType type;

   public TypedValue2(TypedValue2 oldTypedValue, Object value) {
      this.type = oldTypedValue.type;
      this.checkValue(value);
   }

   // Casts the value to the class its type expects, failing on a mismatch.
   public final void checkValue(Object value) {
      // By ordinal, 0, 2, 3 and 7 need an Integer, 1 and 6 need a Float, 4 needs a String, 5 needs
      // a Boolean, and any other ordinal accepts anything. A wrong class throws
      // ClassCastException. Null throws NullPointerException on unboxing, except for the String
      // case.
      switch (this.type.ordinal()) {
         case 0:
         case 7: {
            int color = (Integer)value;
            return;
         }
         case 1: {
            float number = (Float)value;
            return;
         }
         case 2:
         case 3: {
            int index = (Integer)value;
            return;
         }
         case 4: {
            String text = (String)value;
            return;
         }
         case 5: {
            boolean bool = (Boolean)value;
            return;
         }
         case 6: {
            float vector = (Float)value;
            return;
         }
         default:
            return;
      }
   }

   public TypedValue2(String nodeName, ValueType type, Object value, boolean defaultZero) {
      this.type = type;
      this.checkValue(value);
   }

   public TypedValue2(String nodeName, ValueType type) {
      this.type = type;
   }

   /**
    * Hue times 6 picks a sector and its fraction, and 0xFF alpha is ORed in. For example, hue 0,
    * saturation 1 and value 1 give e 255, d 0 and b 0, so the result is 0xFFFF0000. A hue of 1.0
    * gives sector 6, which returns 0.
    */
   public static int hsvToRgb(float hue, float saturation, float value) {
      hue *= 6.0F;
      int i = (int)hue;
      hue -= (float)i;
      value *= 255.0F;
      int b = (int)(value * (1.0F - saturation) + 0.5F);
      int c = (int)(value * (1.0F - saturation * hue) + 0.5F);
      int d = (int)(value * (1.0F - saturation * (1.0F - hue)) + 0.5F);
      int e = (int)(0.5F + value);
      switch(i) {
         case 0:
            return -16777216 | (e << 16) + (d << 8) + b;
         case 1:
            return -16777216 | (c << 16) + (e << 8) + b;
         case 2:
            return -16777216 | (b << 16) + (e << 8) + d;
         case 3:
            return -16777216 | (b << 16) + (c << 8) + e;
         case 4:
            return -16777216 | (d << 16) + (b << 8) + e;
         case 5:
            return -16777216 | (e << 16) + (b << 8) + c;
         default:
            return 0;
      }
   }
}
