package com.torberio.scoop.util;

/**
 * Chained SHA-256 of a text as lowercase hex, in the same steps as generateEpubKey in
 * SecurityExtension: hash text + key + code + salt, then rehash with the key until rounds is reached.
 */
public class SHA256 {
    public static String EncryptText(String text, String key, String code, String salt, int rounds) {
        String hash = CryptoString.sha256(text + key + code + salt);
        for (int i = 1; i < rounds; i++) {
            hash = CryptoString.sha256(hash + key);
        }
        return hash;
    }
}
