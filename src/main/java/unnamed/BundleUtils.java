package unnamed;

import android.os.Bundle;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class BundleUtils {
    public static final boolean areBundlesEqual(Bundle $this$areBundlesEqual, Bundle other) {
        if ($this$areBundlesEqual == other) {
            return true;
        } else if ($this$areBundlesEqual.size() != other.size()) {
            return false;
        } else {
            Iterator iterator = $this$areBundlesEqual.keySet().iterator();

            while(true) {
                Object obj1;
                Object obj2;
                do {
                    if (!iterator.hasNext()) {
                        return true;
                    }

                    Object element$iv = iterator.next();
                    String key = (String)element$iv;
                    obj1 = $this$areBundlesEqual.get(key);
                    obj2 = other.get(key);
                } while(obj1 == obj2 || Intrinsics.areEqual(obj1, obj2));

                if (obj1 != null && obj2 != null) {
                    if (obj1 instanceof Bundle && obj2 instanceof Bundle) {
                        if (!areBundlesEqual((Bundle)obj1, (Bundle)obj2)) {
                            return false;
                        }
                    } else if (obj1 instanceof Object[] && obj2 instanceof Object[]) {
                        if (!ArraysKt.contentDeepEquals((Object[])obj1, (Object[])obj2)) {
                            return false;
                        }
                    } else if (obj1 instanceof byte[] && obj2 instanceof byte[]) {
                        if (!Arrays.equals((byte[])obj1, (byte[])obj2)) {
                            return false;
                        }
                    } else if (obj1 instanceof short[] && obj2 instanceof short[]) {
                        if (!Arrays.equals((short[])obj1, (short[])obj2)) {
                            return false;
                        }
                    } else if (obj1 instanceof int[] && obj2 instanceof int[]) {
                        if (!Arrays.equals((int[])obj1, (int[])obj2)) {
                            return false;
                        }
                    } else if (obj1 instanceof long[] && obj2 instanceof long[]) {
                        if (!Arrays.equals((long[])obj1, (long[])obj2)) {
                            return false;
                        }
                    } else if (obj1 instanceof float[] && obj2 instanceof float[]) {
                        if (!Arrays.equals((float[])obj1, (float[])obj2)) {
                            return false;
                        }
                    } else if (obj1 instanceof double[] && obj2 instanceof double[]) {
                        if (!Arrays.equals((double[])obj1, (double[])obj2)) {
                            return false;
                        }
                    } else if (obj1 instanceof char[] && obj2 instanceof char[]) {
                        if (!Arrays.equals((char[])obj1, (char[])obj2)) {
                            return false;
                        }
                    } else if (obj1 instanceof boolean[] && obj2 instanceof boolean[]) {
                        if (!Arrays.equals((boolean[])obj1, (boolean[])obj2)) {
                            return false;
                        }
                    } else if (!Intrinsics.areEqual(obj1, obj2)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }
    }

    public static final int hashBundle(Bundle $this$hashBundle) {
        int result = 1;
        Iterator iterator = $this$hashBundle.keySet().iterator();

        while(iterator.hasNext()) {
            Object element$iv = iterator.next();
            String key = (String)element$iv;
            Object obj = $this$hashBundle.get(key);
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
                elementHash = obj != null ? obj.hashCode() : 0;
            }

            result = 31 * result + elementHash;
        }

        return result;
    }

    public static final void appendBundle(Bundle $this$appendBundle, StringBuilder builder, List bundles) {
        if (bundles.contains($this$appendBundle)) {
            builder.append("[...]");
        } else {
            bundles.add($this$appendBundle);
            builder.append('[');
            int index$iv = 0;
            Iterator iterator = ((Iterable)$this$appendBundle.keySet()).iterator();

            while(iterator.hasNext()) {
                Object item$iv = iterator.next();
                String key = (String)item$iv;
                int currentIndex = index$iv++;
                if (currentIndex != 0) {
                    builder.append(", ");
                }

                builder.append(key + '=');
                Object value = $this$appendBundle.get(key);
                if (value == null) {
                    builder.append("null");
                } else if (value instanceof Bundle) {
                    appendBundle((Bundle)value, builder, bundles);
                } else if (value instanceof Object[]) {
                    builder.append(ArraysKt.contentDeepToString((Object[])value));
                } else if (value instanceof byte[]) {
                    String text = Arrays.toString((byte[])value);
                    builder.append(text);
                } else if (value instanceof short[]) {
                    String text = Arrays.toString((short[])value);
                    builder.append(text);
                } else if (value instanceof int[]) {
                    String text = Arrays.toString((int[])value);
                    builder.append(text);
                } else if (value instanceof long[]) {
                    String text = Arrays.toString((long[])value);
                    builder.append(text);
                } else if (value instanceof float[]) {
                    String text = Arrays.toString((float[])value);
                    builder.append(text);
                } else if (value instanceof double[]) {
                    String text = Arrays.toString((double[])value);
                    builder.append(text);
                } else if (value instanceof char[]) {
                    String text = Arrays.toString((char[])value);
                    builder.append(text);
                } else if (value instanceof boolean[]) {
                    String text = Arrays.toString((boolean[])value);
                    builder.append(text);
                } else {
                    String text = value.toString();
                    builder.append(text);
                }
            }

            builder.append(']');
            bundles.remove(CollectionsKt.getLastIndex(bundles));
        }
    }
}
