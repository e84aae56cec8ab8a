/*
 * Looks up a key template by name in the registry's template map and throws
 * GeneralSecurityException naming the missing key when none is registered.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class KeyTemplates {
    public static KeyTemplate get(String str) throws GeneralSecurityException {
        KeyTemplate keyTemplate = (KeyTemplate) Registry.keyTemplateMap().get(str);
        if (keyTemplate != null) {
            return keyTemplate;
        }
        throw new GeneralSecurityException(ConstraintCoerceKt.concat("cannot find key template: ", str));
    }
}
