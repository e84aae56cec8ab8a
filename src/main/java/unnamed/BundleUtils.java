/*
 * Compares, hashes and prints Bundle contents by value rather than by reference. Each method walks
 * keySet and picks a branch by the value's runtime type: nested Bundle (recursion), Object array
 * (deep, element by element), one branch per primitive array type, or plain
 * equals/hashCode/toString for anything else. appendBundle passes along a list of the Bundles
 * currently being printed, so a Bundle that contains itself prints as "[...]" instead of recursing
 * forever.
 */
package unnamed;

import android.os.Bundle;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class BundleUtils {
    /**
     * A null argument fails at size() unless both arguments are the same reference, in which case
     * the first check returns true. Equal sizes are checked before any key is read, so a size
     * mismatch returns false without a key scan.
     */
    public static final boolean areBundlesEqual(Bundle bundle, Bundle other) {
        if (bundle == other) {
            return true;
        } else if (bundle.size() != other.size()) {
            return false;
        } else {
            Iterator iterator = bundle.keySet().iterator();

            // The outer loop re-enters the key scan after a value that needed a deep comparison
            // passes; it ends only by returning.
            while(true) {
                Object value;
                Object otherValue;
                // Skips every key whose two values are the same reference or equal under the
                // null-safe Intrinsics.areEqual. It returns true once all keys are exhausted, so
                // the code below sees only pairs that plain equals rejected, such as two distinct
                // arrays with the same content.
                do {
                    if (!iterator.hasNext()) {
                        return true;
                    }

                    String key = (String)iterator.next();
                    value = bundle.get(key);
                    otherValue = other.get(key);
                } while(value == otherValue || Intrinsics.areEqual(value, otherValue));

                // Both values null would already have matched above, so reaching the else means
                // exactly one side is null, which returns false.
                if (value != null && otherValue != null) {
                    if (value instanceof Bundle && otherValue instanceof Bundle) {
                        if (!areBundlesEqual((Bundle)value, (Bundle)otherValue)) {
                            return false;
                        }
                    } else if (value instanceof Object[] && otherValue instanceof Object[]) {
                        if (!ArraysKt.contentDeepEquals((Object[])value, (Object[])otherValue)) {
                            return false;
                        }
                    } else if (value instanceof byte[] && otherValue instanceof byte[]) {
                        if (!Arrays.equals((byte[])value, (byte[])otherValue)) {
                            return false;
                        }
                    } else if (value instanceof short[] && otherValue instanceof short[]) {
                        if (!Arrays.equals((short[])value, (short[])otherValue)) {
                            return false;
                        }
                    } else if (value instanceof int[] && otherValue instanceof int[]) {
                        if (!Arrays.equals((int[])value, (int[])otherValue)) {
                            return false;
                        }
                    } else if (value instanceof long[] && otherValue instanceof long[]) {
                        if (!Arrays.equals((long[])value, (long[])otherValue)) {
                            return false;
                        }
                    } else if (value instanceof float[] && otherValue instanceof float[]) {
                        if (!Arrays.equals((float[])value, (float[])otherValue)) {
                            return false;
                        }
                    } else if (value instanceof double[] && otherValue instanceof double[]) {
                        if (!Arrays.equals((double[])value, (double[])otherValue)) {
                            return false;
                        }
                    } else if (value instanceof char[] && otherValue instanceof char[]) {
                        if (!Arrays.equals((char[])value, (char[])otherValue)) {
                            return false;
                        }
                    } else if (value instanceof boolean[] && otherValue instanceof boolean[]) {
                        if (!Arrays.equals((boolean[])value, (boolean[])otherValue)) {
                            return false;
                        }
                    } else if (!Intrinsics.areEqual(value, otherValue)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Hashes the values only, not the keys, folding them in keySet order as result = 31 * result +
     * elementHash starting from 1. For example, one key holding int[]{1} gives Arrays.hashCode
     * 31*1+1 = 32, then result = 31*1 + 32 = 63.
     */
    public static final int hashBundle(Bundle bundle) {
        int result = 1;
        Iterator iterator = bundle.keySet().iterator();

        while(iterator.hasNext()) {
            String key = (String)iterator.next();
            Object obj = bundle.get(key);
            int elementHash;
            if (obj instanceof Bundle) {
                elementHash = hashBundle((Bundle)obj);
            } else if (obj instanceof Object[]) {
                elementHash = Arrays.deepHashCode((Object[])obj);
            } else if (obj instanceof byte[]) {
                elementHash = Arrays.hashCode((byte[])obj);
            } else if (obj instanceof short[]) {
                elementHash = Arrays.hashCode((short[])obj);
            } else if (obj instanceof int[]) {
                elementHash = Arrays.hashCode((int[])obj);
            } else if (obj instanceof long[]) {
                elementHash = Arrays.hashCode((long[])obj);
            } else if (obj instanceof float[]) {
                elementHash = Arrays.hashCode((float[])obj);
            } else if (obj instanceof double[]) {
                elementHash = Arrays.hashCode((double[])obj);
            } else if (obj instanceof char[]) {
                elementHash = Arrays.hashCode((char[])obj);
            } else if (obj instanceof boolean[]) {
                elementHash = Arrays.hashCode((boolean[])obj);
            } else {
                // A null value contributes 0.
                elementHash = obj != null ? obj.hashCode() : 0;
            }

            result = 31 * result + elementHash;
        }

        return result;
    }

    /**
     * bundles acts as a stack of the Bundles on the current nesting path, and contains decides a
     * repeat through equals. For a Bundle holding a=1 and b=int[]{2,3}, the output is "[a=1, b=[2,
     * 3]]", with entries in keySet order.
     */
    public static final void appendBundle(Bundle bundle, StringBuilder builder, List bundles) {
        if (bundles.contains(bundle)) {
            builder.append("[...]");
        } else {
            // Pushed before the entries are written so that a nested reference back to this Bundle
            // is caught by the contains check.
            bundles.add(bundle);
            builder.append('[');
            int index = 0;
            Iterator iterator = bundle.keySet().iterator();

            while(iterator.hasNext()) {
                String key = (String)iterator.next();
                // The post-increment makes the first entry see 0, so ", " goes only between
                // entries.
                int currentIndex = index++;
                if (currentIndex != 0) {
                    builder.append(", ");
                }

                builder.append(key + '=');
                Object value = bundle.get(key);
                if (value == null) {
                    builder.append("null");
                } else if (value instanceof Bundle) {
                    appendBundle((Bundle)value, builder, bundles);
                } else if (value instanceof Object[]) {
                    builder.append(ArraysKt.contentDeepToString((Object[])value));
                } else if (value instanceof byte[]) {
                    builder.append(Arrays.toString((byte[])value));
                } else if (value instanceof short[]) {
                    builder.append(Arrays.toString((short[])value));
                } else if (value instanceof int[]) {
                    builder.append(Arrays.toString((int[])value));
                } else if (value instanceof long[]) {
                    builder.append(Arrays.toString((long[])value));
                } else if (value instanceof float[]) {
                    builder.append(Arrays.toString((float[])value));
                } else if (value instanceof double[]) {
                    builder.append(Arrays.toString((double[])value));
                } else if (value instanceof char[]) {
                    builder.append(Arrays.toString((char[])value));
                } else if (value instanceof boolean[]) {
                    builder.append(Arrays.toString((boolean[])value));
                } else {
                    builder.append(value.toString());
                }
            }

            builder.append(']');
            // Pops by index with List.remove(int). Each nested call removes its own entry before
            // returning, so the last element is always the one pushed above, and the caller's list
            // comes back unchanged.
            bundles.remove(CollectionsKt.getLastIndex(bundles));
        }
    }
}
