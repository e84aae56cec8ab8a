package unnamed

/**
 * Descriptor made of several descriptors; its spans are the innermost of theirs.
 */
class CompositeDescriptor(private val name: String?, vararg val descriptors: DescriptorSource) : DescriptorSource {
    /**
     * Both spans are built once, at construction, from the descriptors passed in.
     */
    override val forward: SpanSource = SpanSource.innermostOf(*this.descriptors.map { it.forward }.toTypedArray())
    override val backward: SpanSource = SpanSource.innermostOf(*this.descriptors.map { it.backward }.toTypedArray())

    /**
     * Without a name, the descriptors are listed as innermostOf(...).
     */
    override fun toString(): String = name ?: descriptors.joinToString(prefix = "innermostOf(", postfix = ")")
}
