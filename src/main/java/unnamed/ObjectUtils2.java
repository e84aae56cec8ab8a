/*
 * Null-safe equality: identical references, including two nulls, are equal; otherwise
 * object1.equals decides, and a null object1 gives false.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public abstract class ObjectUtils2 {
    public static boolean equalsNullSafe(@Nullable Object object1, @Nullable Object object2) {
        return object1 == object2 ? true : (object1 != null && object1.equals(object2));
    }
}
