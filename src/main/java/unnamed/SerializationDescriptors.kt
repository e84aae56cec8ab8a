/*
 * Helpers that recover the class captured by a contextual descriptor and use it to look up
 * descriptors in a SerializersModule.
 */
package unnamed

import kotlin.reflect.KClass

fun getCapturedKClass(serialDescriptor: SerialDescriptor): KClass<*>? {
    if (serialDescriptor is ContextDescriptor) {
        return serialDescriptor.kClass
    }
    // Nullable wrappers are unwrapped recursively, so a nullable contextual descriptor still
    // yields its class.
    if (serialDescriptor is SerialDescriptorForNullable) {
        return getCapturedKClass(serialDescriptor.original)
    }
    return null
}

fun getContextualDescriptor(
    serializersModule: SerializersModule,
    serialDescriptor: SerialDescriptor
): SerialDescriptor? {
    val capturedKClass = getCapturedKClass(serialDescriptor)
    // Null when no class was captured or the module has no contextual serializer for it.
    return capturedKClass?.let { kClass ->
        serializersModule.getContextual(kClass)?.descriptor
    }
}

fun getPolymorphicDescriptors(
    serializersModule: SerializersModule,
    serialDescriptor: SerialDescriptor
): List<SerialDescriptor> {
    val capturedKClass = getCapturedKClass(serialDescriptor) ?: return emptyList()
    
    val subclasses = (serializersModule as kotlinx.serialization.modules.b).b[capturedKClass]
        ?: emptyMap()
        
    return subclasses.values.map { it.descriptor }
}

fun SerialDescriptor.withContext(kClass: KClass<*>): SerialDescriptor {
    return ContextDescriptor(this, kClass)
}
