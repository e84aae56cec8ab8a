package unnamed;

/**
 * Serializer from keys of one class to serializations of another.
 */
public abstract class KeysetSerializationFactory {

    public final Class keyClass;
    public final Class serializationClass;

    public KeysetSerializationFactory(Class class_key, Class class_serialization) {
        keyClass = class_key;
        serializationClass = class_serialization;
    }

    /**
     * Creates a serializer that delegates to the given function.
     *
     * @param key_format_factory the function doing the serialization
     * @param key_class          the class of the key
     * @param serializationClass the class of the serialization
     */
    public static <KeyT extends IntegerSource, SerializationT extends SerializationData>
    KeysetSerializationFactory create(
            KeyFactory2 key_format_factory,
            Class<KeyT> key_class,
            Class<SerializationT> serializationClass) {
        return new FunctionKeysetSerializer(key_format_factory, key_class, serializationClass);
    }
}
