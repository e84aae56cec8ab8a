/*
 * Gives each thread its own Mac, created for the key's algorithm and initialized with its key on
 * that thread's first get, because a Mac instance keeps per-computation state.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

public final class MacThreadLocal extends ThreadLocal {
    public final MacKeySpec keyParams;

    public MacThreadLocal(MacKeySpec macKeySpec) {
        this.keyParams = macKeySpec;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        MacKeySpec macKeySpec = this.keyParams;
        try {
            Mac mac = (Mac) PrimitiveType.MAC.factory.getInstance(macKeySpec.algorithm);
            mac.init(macKeySpec.key);
            return mac;
        } catch (GeneralSecurityException e) {
            // On failure the exception is passed to fec.r and null is returned.
            fec.r(e);
            return null;
        }
    }
}
