/*
 * Serves as the base for factories that build a primitive object from a protobuf key message and
 * record which class that primitive has.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.MessageLite;
import java.security.GeneralSecurityException;

public abstract class PrimitiveFactory {
    public final Class keyClass;

    public PrimitiveFactory(Class<Object> keyClass) {
        this.keyClass = keyClass;
    }

    /**
     * Subclasses signal a key that cannot be used by throwing GeneralSecurityException.
     */
    public abstract Object createPrimitive(MessageLite key) throws GeneralSecurityException;
}
