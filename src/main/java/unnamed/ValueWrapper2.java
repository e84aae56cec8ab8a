/*
 * Offers several ways to build an AnimatableValue wrapper. All of them end in the three-argument
 * WrappedNode constructor, which passes null as the base class's fourth argument. Overloads that
 * take an int and an eo2 marker use one bit of the int to replace the string argument with null.
 */
package unnamed;

public final class ValueWrapper2 extends AnimatableValue {
    public static final int $stable = 0;

    public ValueWrapper2(WrappedNode wrappedNode, AnimatableValue animatableValue, String str, int i, eo2 marker) {
        // Bit 4 drops the string: i = 4 gives null, while i = 2 keeps str because 2 & 4 is 0.
        this(wrappedNode, animatableValue, (i & 4) != 0 ? null : str);
    }

    public ValueWrapper2(WrappedNode wrappedNode, AnimatableValue animatableValue, String str) {
        super(wrappedNode, animatableValue, str, null);
    }

    public ValueWrapper2(MutableStateHolder2 mutableStateHolder2, String str, int i, eo2 marker) {
        // In the two-argument overloads, bit 2 selects the null string instead.
        this(mutableStateHolder2, (i & 2) != 0 ? null : str);
    }

    public ValueWrapper2(MutableStateHolder2 mutableStateHolder2, String str) {
        this(mutableStateHolder2, (AnimatableValue) null, str);
    }

    public ValueWrapper2(WrappedNode wrappedNode, String str, int i, eo2 marker) {
        this(wrappedNode, (i & 2) != 0 ? null : str);
    }

    public ValueWrapper2(WrappedNode wrappedNode, String str) {
        this(wrappedNode, (AnimatableValue) null, str);
    }

    public ValueWrapper2(Object obj, String str) {
        // A plain object is first wrapped in a new MutableStateHolder2 and then passed on with no
        // AnimatableValue.
        this(new MutableStateHolder2(obj), (AnimatableValue) null, str);
    }
}
