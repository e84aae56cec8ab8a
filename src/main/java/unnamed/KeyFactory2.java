/*
 * Builds a Key2 from an IntegerSource and KeyTemplate, may throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyFactory2 {
    Key2 createKey(IntegerSource integerSource, KeyTemplate keyTemplate) throws GeneralSecurityException;
}
