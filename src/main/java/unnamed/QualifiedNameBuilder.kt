/*
 * Builds dotted element paths. qualifiedName joins the last recorded segment with the descriptor's
 * element name, and pathString renders all segments after a leading $.
 */
package unnamed

abstract class QualifiedNameBuilder : PathBase() {

    final override fun qualifiedName(descriptor: SerialDescriptor, index: Int): String {
        val name = descriptor.elementName(index)
        return segments.lastOrNull().orEmpty().joinPath(name)
    }

    open fun String.joinPath(message: String): String {
        if (this.isEmpty()) {
            return message
        }

        return "$this.$message"
    }

    open fun SerialDescriptor.elementName(index: Int): String {
        return this.getElementName(index)
    }

    fun pathString(): String {
        if (segments.isEmpty()) {
            return "$"
        }

        // Segments a and b give $.a.b.
        return segments.joinToString(".", "$.")
    }
}
