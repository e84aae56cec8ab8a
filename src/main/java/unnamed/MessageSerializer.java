package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

/**
 * Pairs a descriptor with writing one value to an encoder.
 */
public interface MessageSerializer {

    SerialDescriptor getDescriptor(); // returns the descriptor of this serializer

    void serialize(Encoder encoder, Object value); // serializes the given value to the encoder
    
}
