package unnamed

import kotlin.reflect.KClass

/**
 * Looks up the contextual and polymorphic serializers registered for classes.
 */
sealed class SerializerLookup {
    /**
     * Queries a serializer for contextual [KClass], providing also
     * the current cache of actually-serializable type arguments.
     * An empty list of type arguments means that either there is no need for them,
     * or they are unavailable.
     */
    abstract fun getContextual(kClass: KClass<*>, typeArgumentsSerializers: List<TypeSerializer<*>> = emptyList()): TypeSerializer<*>?

    /**
     * Passes the registered serializers to the given [collector].
     */
    abstract fun dumpTo(collector: ModuleContentCollector)

    /**
     * Queries a deserializer for polymorphic base class [baseClass]
     * by the value's serialized [serializedClassName].
     *
     * @param baseClass Open polymorphic class.
     * @param serializedClassName Actual class to which value being serialized corresponds to.
     */
    abstract fun getPolymorphicDeserializer(
        baseClass: KClass<*>,
        serializedClassName: String
    ): DecodingStrategy<*>?

    /**
     * Queries a serializer for polymorphic base class [baseClass]
     * using the [value][value] to locate the actual serializer.
     *
     * @param baseClass Open polymorphic class.
     * @param value Value to be serialized.
     */
    abstract fun getPolymorphicSerializer(baseClass: KClass<*>, value: Any) : EncodingStrategy<*>?

    /**
     * Query for whether any contextual serializers are
     * registered for an interface, and typeArgumentSerializers might therefore
     * be required.
     */
    internal abstract val hasInterfaceContextualSerializers: Boolean
}
