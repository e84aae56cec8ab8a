/*
 * Presents a primitive array as a read-only boxed list. elementType chooses float (0), double (1),
 * boolean (2) or char (any other value). Every method switches on that type and casts array to
 * match, so an array of the wrong kind fails with a ClassCastException. Float and double lookups
 * compare bit patterns rather than using ==, while boolean and char lookups go through n40
 * helpers.
 */
package unnamed;

import java.util.RandomAccess;

public final class PrimitiveArrayList extends AbstractList3 implements RandomAccess {
   public final int elementType;
   /**
    * Kept by reference without copying, so later writes to the array show through the list.
    */
   public final Object array;

   /**
    * type must be 0, 1 or 2 for float, double or boolean arrays; any other value makes the list
    * read array as a char[].
    */
   public PrimitiveArrayList(Object array, int type) {
      super(0);
      this.elementType = type;
      this.array = array;
   }

   @Override
   public boolean contains(Object element) {
      switch(this.elementType) {
      case 0:
         // An element of another boxed type never matches; for example, Integer 1 is not found in
         // a float list that holds 1.0f.
         if (element instanceof Float) {
            float floatValue = ((Number)element).floatValue();
            float[] floats = (float[])this.array;
            int length = floats.length;

            for(int index = 0; index < length; ++index) {
               float item = floats[index];
               // Comparing bits makes a stored NaN match NaN, while 0.0f and -0.0f do not match
               // each other.
               if (Float.floatToIntBits(item) == Float.floatToIntBits(floatValue)) {
                  return true;
               }
            }
         }

         return false;
      case 1:
         if (!(element instanceof Double)) {
            return false;
         }

         double doubleValue = ((Number)element).doubleValue();
         double[] doubles = (double[])this.array;
         int doublesLength = doubles.length;

         for(int index = 0; index < doublesLength; ++index) {
            double item = doubles[index];
            // The same bit rule holds for doubles: a stored Double.NaN is found, but a stored 0.0
            // does not match -0.0.
            if (Double.doubleToLongBits(item) == Double.doubleToLongBits(doubleValue)) {
               return true;
            }
         }

         return false;
      case 2:
         if (!(element instanceof Boolean)) {
            return false;
         }

         return n40.contains((boolean[])this.array, (boolean)(Boolean)element);
      default:
         if (!(element instanceof Character)) {
            return false;
         } else {
            return n40.contains((char[])this.array, ((Character)element).charValue());
         }
      }
   }

   @Override
   public Object get(int index) {
      switch(this.elementType) {
      case 0:
         // The element is autoboxed; an index outside the array throws
         // ArrayIndexOutOfBoundsException.
         return ((float[])this.array)[index];
      case 1:
         return ((double[])this.array)[index];
      case 2:
         return ((boolean[])this.array)[index];
      default:
         return ((char[])this.array)[index];
      }
   }

   @Override
   public int getSize() {
      switch(this.elementType) {
      case 0:
         // The size is always the length of the backing array.
         return ((float[])this.array).length;
      case 1:
         return ((double[])this.array).length;
      case 2:
         return ((boolean[])this.array).length;
      default:
         return ((char[])this.array).length;
      }
   }

   @Override
   public int indexOf(Object element) {
      switch(this.elementType) {
      case 0:
         // Returns the first position whose bits match, or -1 for a wrong element type or no
         // match; for example, 2.0f in [2.0f, 5.0f, 2.0f] gives 0.
         if (!(element instanceof Float)) {
            return -1;
         }

         float floatValue = ((Number)element).floatValue();
         float[] floats = (float[])this.array;
         int floatsLength = floats.length;

         for(int index = 0; index < floatsLength; ++index) {
            float item = floats[index];
            if (Float.floatToIntBits(item) == Float.floatToIntBits(floatValue)) {
               return index;
            }
         }

         return -1;
      case 1:
         if (!(element instanceof Double)) {
            return -1;
         }

         double doubleValue = ((Number)element).doubleValue();
         double[] doubles = (double[])this.array;
         int doublesLength = doubles.length;

         for(int index = 0; index < doublesLength; ++index) {
            double item = doubles[index];
            if (Double.doubleToLongBits(item) == Double.doubleToLongBits(doubleValue)) {
               return index;
            }
         }

         return -1;
      case 2:
         if (!(element instanceof Boolean)) {
            return -1;
         }

         // The Boolean is unboxed here, and n40.indexOf does the search itself.
         return n40.indexOf((boolean[])this.array, (boolean)(Boolean)element);
      default:
         if (!(element instanceof Character)) {
            return -1;
         } else {
            char charValue = ((Character)element).charValue();
            return n40.indexOf((char[])this.array, charValue);
         }
      }
   }

   @Override
   public boolean isEmpty() {
      // The list is empty exactly when the backing array has length zero.
      switch(this.elementType) {
      case 0:
         return ((float[])this.array).length == 0;
      case 1:
         return ((double[])this.array).length == 0;
      case 2:
         return ((boolean[])this.array).length == 0;
      default:
         return ((char[])this.array).length == 0;
      }
   }

   @Override
   public int lastIndexOf(Object element) {
      switch(this.elementType) {
      case 0:
         if (element instanceof Float) {
            float floatValue = ((Number)element).floatValue();
            float[] floats = (float[])this.array;

            // The scan runs from the end so the last match wins; for 2.0f in [2.0f, 5.0f, 2.0f] it
            // returns 2.
            for(int index = floats.length - 1; index >= 0; --index) {
               float item = floats[index];
               if (Float.floatToIntBits(item) == Float.floatToIntBits(floatValue)) {
                  return index;
               }
            }

            return -1;
         }

         return -1;
      case 1:
         if (element instanceof Double) {
            double doubleValue = ((Number)element).doubleValue();
            double[] doubles = (double[])this.array;

            for(int index = doubles.length - 1; index >= 0; --index) {
               double item = doubles[index];
               // Uses the same bit test as indexOf, so both agree on NaN and on signed zero.
               if (Double.doubleToLongBits(item) == Double.doubleToLongBits(doubleValue)) {
                  return index;
               }
            }

            return -1;
         }

         return -1;
      case 2:
         if (!(element instanceof Boolean)) {
            return -1;
         }

         boolean booleanValue = (Boolean)element;
         return n40.lastIndexOf((boolean[])this.array, booleanValue);
      default:
         if (!(element instanceof Character)) {
            return -1;
         } else {
            char charValue = ((Character)element).charValue();
            return n40.lastIndexOf((char[])this.array, charValue);
         }
      }
   }
}
