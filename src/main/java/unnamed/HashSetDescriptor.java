/*
 * Describes a collection whose elements use the given descriptor, under the serial name
 * kotlin.collections.HashSet.
 */
package unnamed;

public final class HashSetDescriptor extends CollectionDescriptorBase {
    public HashSetDescriptor(SerialDescriptor serialDescriptor) {
        super(serialDescriptor, null);
    }

    @Override
    public final String getSerialName() {
        return "kotlin.collections.HashSet";
    }
}
