/*
 * Builds an OptionalElementMarker for a descriptor and hands it a bound function reference named
 * readIfAbsent. The static helper stores each decision it makes in readAbsent.
 */
package unnamed;

public final class OptionalFieldChecker {
    public boolean readAbsent;
    public final OptionalElementMarker readIfAbsentRef;

    public OptionalFieldChecker(SerialDescriptor serialDescriptor) {
        this.readIfAbsentRef = new OptionalElementMarker(serialDescriptor, new BoundFunctionReference(2, this, OptionalFieldChecker.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0, 2));
    }

    // Decides whether an absent element counts as read and remembers the result.
    public static final boolean _access$readIfAbsent(OptionalFieldChecker checker, SerialDescriptor serialDescriptor, int i) {
        boolean z;
        // The result is true only when i(index) is false and g(index).b() is true; it is stored
        // before being returned.
        if (!serialDescriptor.i(i) && serialDescriptor.g(i).b()) {
            z = true;
        } else {
            z = false;
        }
        checker.readAbsent = z;
        return z;
    }
}
