package com.torberio.scoop.jsonparser.util;

import com.torberio.scoop.util.CryptoString;

/**
 * SHA-256 of a text as lowercase hex, the form MainClass builds its file passwords from.
 */
public class SHA256 {
    public String TestEncryptText(String text) {
        return CryptoString.sha256(text);
    }
}
