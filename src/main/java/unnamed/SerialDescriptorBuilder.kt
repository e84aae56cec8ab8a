/*
 * Builds a sealed class's serial descriptor: kind 0 adds a "type" string and a "value" element,
 * whose own descriptor is built by a nested instance with kind 1 from owner's subclass
 * serializers.
 */
package unnamed

class SerialDescriptorBuilder(val owner: SealedSerializerInfo, val kind: Int) : (ElementBuilder) -> Unit {
  override fun invoke(builder: ElementBuilder) {
    // Kind 0 describes the sealed "type"/"value" pair; any other kind lists one element per subclass.
    when (kind) {
      0 -> {
        builder.element("type", String.serializer().descriptor)
        // For a base class named Shape, the nested descriptor is named
        // "kotlinx.serialization.Sealed<Shape>".
        builder.element(
          "value",
          buildSerialDescriptor(
            "kotlinx.serialization.Sealed<" + owner.baseClass.simpleName + ">",
            ContextualKind,
            builderAction = SerialDescriptorBuilder(owner, 1)
          )
        )
        // Only the outer descriptor takes the owner's annotations; the kind 1 branch sets none.
        builder.annotations = owner.annotations
      }
      else -> {
        for ((key, value) in owner.subclassSerializers) {
          builder.element(key, value.descriptor)
        }
      }
    }
  }
}
