package com.torberio.scoop;

import com.torberio.scoop.domain.utils.SecureEncryptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The app's native library libscoop, which is not in the project and which the JVM could not load: a stand-in
 * for its two scramble functions that leaves each value as it is. The app scrambles a value before it keeps it
 * and unscrambles it before use, so the round trip gives the value back as the real pair does. Robolectric loads
 * it for SecureEncryptor (robolectric.properties), whose System.loadLibrary it skips.
 */
@Implements(SecureEncryptor.class)
public class ScoopLibrary {

    @Implementation
    protected static String nativeScramble(String value) {
        return value;
    }

    @Implementation
    protected static String nativeUnscramble(String value) {
        return value;
    }
}
