/*
 * Describes an enum for kotlinx.serialization. kind is always ENUM, element descriptors are built
 * lazily through DeferredAction, and equality and hashing depend on the serial name and the
 * element names.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.cachedSerialNames

class SerializedEnumDescriptor internal constructor(
    serialName: String,
    size: Int,
) : PluginGeneratedSerialDescriptor(
    serialName,
    null,
    size,
) {
    override val kind: SerialKind
            get() = SerialKind.ENUM

    /**
     * The array is built once, on the first getElementDescriptor call, and an index outside it
     * throws.
     */
    private val childSerializersLazy: Lazy<Array<SerialDescriptor>> = lazy(DeferredAction(size, serialName, this))

    override fun getElementDescriptor(index: Int): SerialDescriptor = childSerializersLazy.value[index]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerialDescriptor) return false
        // Any ENUM descriptor with the same serial name and the same set of element names is
        // equal, whatever its class.
        if (other.kind !== SerialKind.ENUM ||
            this.serialName != other.serialName ||
            this.cachedSerialNames() != other.cachedSerialNames()) {
            return false
        }
        return true
    }

    /**
     * The fold starts at 1 and multiplies by 31 before adding each name's hash, then the serial
     * name's hash is mixed in.
     */
    override fun hashCode(): Int = 31 * serialName.hashCode() + elementNames.fold(1) { current, name -> 31 * current + (name?.hashCode() ?: 0) }

    /**
     * Renders as the serial name followed by the element names in parentheses, e.g. Color(RED,
     * GREEN).
     */
    override fun toString(): String = elementNames.joinToString(", ", prefix = "$serialName(", postfix = ")")
}
