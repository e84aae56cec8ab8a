package unnamed;

/**
 * Pairs a descriptor with writing one value to an encoder.
 */
public interface MessageSerializer {

    SerializerDescriptor getDescriptor(); // returns the descriptor of this serializer

    void serialize(ValueEncoder encoder, Object value); // serializes the given value to the encoder
    
}
