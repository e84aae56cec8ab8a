/*
 * Gives each subclass instance a keyPassword string, built during construction by concatenating
 * StringCharacter constants one character at a time. getPasswordSalt builds a salt string in the
 * same way and is static, so it can be used without an instance.
 */
package com.torberio.scoop.manager;

import com.torberio.scoop.util.StringCharacter;

public class BaseManager {

    /**
     * Initialized per instance before any subclass constructor body runs. Because getKeyPassword
     * is private, a subclass cannot override it to change this value.
     */
    protected String keyPassword = getKeyPassword();

    private String getKeyPassword() {
        // The value is defined entirely by the sequence of constants, so adding, removing or
        // reordering one changes the key for every caller.
        return StringCharacter.key_9 + StringCharacter.key_e + StringCharacter.key_a + StringCharacter.key_a + StringCharacter.key_d + StringCharacter.key_7 + StringCharacter.key_9 +
                StringCharacter.key_6 + StringCharacter.key_0 + StringCharacter.key_4 + StringCharacter.key_f + StringCharacter.key_9 + StringCharacter.key_2 +
                StringCharacter.key_0 + StringCharacter.key_4 + StringCharacter.key_2 + StringCharacter.key_8 + StringCharacter.key_6 + StringCharacter.key_0 +
                StringCharacter.key_b + StringCharacter.key_b + StringCharacter.key_4 + StringCharacter.key_8 + StringCharacter.key_0 + StringCharacter.key_e +
                StringCharacter.key_0 + StringCharacter.key_3 + StringCharacter.key_a + StringCharacter.key_9 + StringCharacter.key_1 + StringCharacter.key_b + StringCharacter.key_0;
    }

    public static String getPasswordSalt() {
        // As with the key, the order of constants is the salt itself. Reordering produces a
        // different salt.
        return StringCharacter.key_5 + StringCharacter.key_g + StringCharacter.key_v + StringCharacter.key_i +
                StringCharacter.key_hyphen + StringCharacter.key_o + StringCharacter.key_j + StringCharacter.key_h +
                StringCharacter.key_g + StringCharacter.key_f + StringCharacter.key_percent + StringCharacter.key_caret +
                StringCharacter.key_ampersand + StringCharacter.key_Y + StringCharacter.key_G + StringCharacter.key_B +
                StringCharacter.key_N + StringCharacter.key_e + StringCharacter.key_d + StringCharacter.key_s +
                StringCharacter.key_1 + StringCharacter.key_leftCurlyBrace;
    }
}
