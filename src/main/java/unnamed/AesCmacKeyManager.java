/*
 * Refuses to construct an AES-CMAC key manager whenever its FIPS setting reports the algorithm is
 * not compatible, failing with a security error.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class AesCmacKeyManager implements Marker2 {
    public static final FipsCompatibility FIPS_COMPATIBILITY = FipsCompatibility.ALGORITHM_NOT_FIPS;

    public AesCmacKeyManager(AesCmacParams aesCmacParams) throws GeneralSecurityException {
        if (!FIPS_COMPATIBILITY.isCompatible()) {
            ErrorReporter.throwGeneralSecurity("Can not use AES-CMAC in FIPS-mode.");
            // Reached only if the reporter returns, so that construction still cannot complete.
            throw null;
        }
    }
}
