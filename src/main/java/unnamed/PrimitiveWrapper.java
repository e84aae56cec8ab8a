/*
 * Combines a PrimitiveSet of AeadCipher primitives into one AeadPrimitive and declares AeadCipher
 * as both its input and output class. register adds the shared INSTANCE to the PrimitiveRegistry,
 * and any GeneralSecurityException from the registry propagates to the caller.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.logging.Logger;

public final class PrimitiveWrapper implements WrapperFactory {
    public static final Logger logger = Logger.getLogger(PrimitiveWrapper.class.getName());
    public static final PrimitiveWrapper INSTANCE = new PrimitiveWrapper();

    @Override
    public final Class getPrimitiveClass() {
        return AeadCipher.class;
    }

    @Override
    public final Class getInputPrimitiveClass() {
        return AeadCipher.class;
    }

    /**
     * Registers the shared instance as a primitive wrapper.
     */
    public static void register() throws GeneralSecurityException {
        PrimitiveRegistry.registerPrimitiveWrapper(INSTANCE);
    }

    @Override
    public final Object wrap(final PrimitiveSet primitives) {
        return new AeadPrimitive(primitives);
    }
}
