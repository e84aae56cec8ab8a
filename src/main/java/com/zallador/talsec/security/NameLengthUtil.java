/*
 * Returns x minus the class's fully qualified name length, e.g. x = -1 and a 20-character name
 * give -21.
 */
package com.zallador.talsec.security;

public final class NameLengthUtil {

    public static int subtractNameLength(Class<?> klass, int x) {
        return x - klass.getName().length();
    }
}
