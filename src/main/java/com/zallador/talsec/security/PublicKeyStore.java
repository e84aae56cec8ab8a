/*
 * Keeps a public key and one related string in a PreferenceStore built from an Android Context.
 * Each accessor makes its preference name at call time: it runs decodeString over a byte array in
 * place and turns the result into an interned UTF-8 String. A key is saved as NO_WRAP Base64 (flag
 * 2) of its encoded form, and getPublicKey rebuilds it with an X509EncodedKeySpec and a KeyFactory
 * whose algorithm name is made the same way. The readers return null when the preference is absent
 * or the key cannot be rebuilt.
 */
package com.zallador.talsec.security;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

/**
 * Class for handling storing and retrieving the public key.
 */

public class PublicKeyStore {
    /**
     * Set once in the static initializer from decoded bytes; the accessors below decode their
     * names again rather than read these fields.
     */
    public static final String publicKeyPref;
    public static final String publicKeyValue;
    /**
     * Backing store used by every accessor; each PublicKeyStore instance creates its own over the
     * given Context.
     */
    public final PreferenceStore prefs;

    public PublicKeyStore(Context context) {
        prefs = new PreferenceStore(context);
    }

    static {
        byte[] prefBytes = {};
        // decodeString rewrites prefBytes in place, so it must run before the String is built or
        // the raw bytes would be used; the second array is the key it decodes with.
        decodeString(prefBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        // intern() lets equal decoded names share one String instance.
        publicKeyPref = new String(prefBytes, charset).intern();
        byte[] valueBytes = {};
        decodeString(valueBytes, new byte[]{});
        publicKeyValue = new String(valueBytes, charset).intern();
    }

    /**
     * Checks contains before getString and returns null when the name is absent. The presence
     * check and the read each decode their own array.
     */
    public String getStoredString() {
        PreferenceStore store = this.prefs;
        byte[] keyBytes = {};
        decodeString(keyBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        if (!store.contains(new String(keyBytes, charset).intern())) {
            return null;
        }
        PreferenceStore valueStore = this.prefs;
        byte[] valueKeyBytes = {};
        decodeString(valueKeyBytes, new byte[]{});
        return valueStore.getString(new String(valueKeyBytes, charset).intern());
    }

    /**
     * Overwrites any value under the decoded name; resp is passed to putString unchecked.
     */
    public void setStoredString(String resp) {
        PreferenceStore store = this.prefs;
        byte[] keyBytes = {};
        decodeString(keyBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        store.putString(new String(keyBytes, charset).intern(), resp);
    }

    /**
     * Reverses storePublicKey: it reads the Base64 text, decodes it with NO_WRAP, and feeds the
     * bytes to KeyFactory as an X.509 key spec. It returns null if the preference is missing.
     */
    public PublicKey getPublicKey() {
        PreferenceStore store = this.prefs;
        byte[] keyBytes = {};
        decodeString(keyBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        if (!store.contains(new String(keyBytes, charset).intern())) {
            return null;
        }
        PreferenceStore valueStore = this.prefs;
        byte[] valueKeyBytes = {};
        decodeString(valueKeyBytes, new byte[]{});
        byte[] publicKeyBytes = Base64.decode(valueStore.getString(new String(valueKeyBytes, charset).intern()), 2);
        // The try covers the algorithm lookup and key generation, so an unknown algorithm or bytes
        // that don't form a valid key spec give null instead of an exception.
        try {
            byte[] algorithmBytes = {};
            decodeString(algorithmBytes, new byte[]{});
            return KeyFactory.getInstance(new String(algorithmBytes, charset).intern()).generatePublic(new X509EncodedKeySpec(publicKeyBytes));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * getEncoded of a standard public key yields X.509 SubjectPublicKeyInfo bytes, which is the
     * form getPublicKey expects back. A null publicKey throws NullPointerException here.
     */
    public void storePublicKey(PublicKey publicKey) {
        // Flag 2 is Base64.NO_WRAP, so the stored text has no line breaks; getPublicKey decodes
        // with the same flag.
        String publicKeyString = Base64.encodeToString(publicKey.getEncoded(), 2);
        PreferenceStore store = this.prefs;
        byte[] keyBytes = {};
        decodeString(keyBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        store.putString(new String(keyBytes, charset).intern(), publicKeyString);
    }

    /**
     * Reports only whether the decoded name exists; it does not check that the stored value parses
     * as a key.
     */
    public boolean hasStoredKey() {
        PreferenceStore store = this.prefs;
        byte[] keyBytes = {};
        decodeString(keyBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        return store.contains(new String(keyBytes, charset).intern());
    }

    /**
     * Decodes an obfuscated string in place, using the given key bytes.
     */
    public static void decodeString(byte[] data, byte[] key) {
        byte[] input = data;
        byte[] keyBytes = null;
        int state = -1003175592;
        int tail = 0;
        int tailIndex = 0;
        int offset = 0;
        byte[] target = null;
        // The selector depends only on state, so a given state value always leads to the same
        // case.
        while (true) {
            int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int mixed = ~((~shifted | 0xbeb383ec | high) - (shifted & 0xbeb383ec | high));
            int selector = -1171264002 - (mixed & 2 | -130029571 - mixed);
            // This is the default next state for any case that continues without assigning state
            // itself.
            state = -1216566512;
            int flag = 1;
            switch (0xbdd888e4 ^ ~selector + (selector | 1) * 2) {
                // This step's branch is fixed. Every ordered comparison with NaN is false, so the
                // ternary gives 1, and 1 <= -1 fails. flag stays 1 and state is always 935800592.
                // The key-byte read still needs an in-range index. tailIndex then takes the
                // current tail count.
                case -1922532006:
                    {
                        int length = target.length;
                        int negIndex = 0 - tail;
                        double value = (byte) keyBytes[IndexAdder.apply(0, length & 2 | MaskedSum.apply(negIndex, -4, 1, length), negIndex * 3, 1)];
                        if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        }
                        if (flag != 0) {
                            state = 935800592;
                        } else {
                            state = -1671996003;
                        }
                        tailIndex = tail;
                        continue;
                    }
                // Setup step. remainder is data.length % 4, and (length & ~remainder) − (~length &
                // remainder) equals length − remainder. For example, length 6 gives 6 − 2 = 4 > 0,
                // so the word loop runs. Lengths 0 to 3 give 0 and skip to the tail states. It
                // also binds key, data and offset 0.
                case -1486048729:
                    {
                        int length = data.length;
                        int remainder = 0 - (0 - data.length % 4);
                        if ((length & ~remainder) - (~length & remainder) <= 0) {
                            flag = 0;
                        }
                        state = flag != 0 ? -1515449616 : 935800592;
                        if (flag == 0) {
                            state = -10521562;
                        }
                        keyBytes = key;
                        target = input;
                        offset = 0;
                        continue;
                    }
                case -497756741:
                    {
                        int length = target.length;
                        int negIndex = 0 - tailIndex;
                        // (length | negIndex)·2 − (length ^ negIndex) equals length + negIndex, so
                        // keyIndex = length − tailIndex.
                        int keyIndex = (length | negIndex) * 2 - (length ^ negIndex);
                        byte current = keyBytes[keyIndex];
                        int length1 = target.length;
                        byte previous = keyBytes[(negIndex | length1) - (0x45569591 & ~negIndex & length1) + ((negIndex | 0x45569591) & length1)];
                        // (previous ^ ~current) + 2·(previous | current) + 1 reduces to previous +
                        // current mod 256. This updates the key array in place, so later tail
                        // bytes use the changed key.
                        keyBytes[keyIndex] = (byte) ((byte) ((byte) (previous ^ ~current) + (byte) (2 * (byte) (previous | current))) + 1);
                        state = 935800592;
                        continue;
                    }
                // Word step. For an aligned offset, index3, index2 and index1 come to offset+3,
                // offset+2 and offset+1; for example, offset 0 gives 3, 2 and 1. Key and data
                // bytes are assembled little-endian, with byte2 · 0x10000 = byte2 << 16 because
                // ~byte2 & 0x10000 is 0x10000 for 0 to 255.
                case 256719606:
                    {
                        int index3 = offset - 1 - (offset | 0xfffffffc);
                        byte keyByte3 = (byte) keyBytes[index3];
                        int keyPart3 = (keyByte3 & 0x1000000) * (keyByte3 | 0x1000000) + (keyByte3 & 0xfeffffff) * (~keyByte3 & 0x1000000);
                        int offsetPlus2 = offset + 2;
                        int index2 = offsetPlus2 - (offset & 2);
                        int keyByte2 = keyBytes[index2] & 0xff;
                        int keyPart2 = keyByte2 * (~keyByte2 & 0x10000);
                        int keyHigh = OrCombiner.apply(keyPart2, keyPart3, 1, -1 - keyPart2 | -1 - keyPart3);
                        int index1 = offsetPlus2 + (-1 - offset | 0xfffffffe);
                        int keyByte1 = keyBytes[index1] & 0xff;
                        int keyPart1 = keyByte1 * (~keyByte1 & 0x100);
                        int keyUpper = keyPart1 - 1 - (~keyHigh | keyPart1);
                        int keyByte0 = keyBytes[offset] & 0xff;
                        int keyWord = ~((keyByte0 | (~keyUpper | 0xd2faa664)) - (keyUpper & 0xd2faa664 | keyByte0));
                        byte dataByte3 = (byte) target[index3];
                        int dataPart3 = (dataByte3 & 0x1000000) * (dataByte3 | 0x1000000) + (dataByte3 & 0xfeffffff) * (~dataByte3 & 0x1000000);
                        int dataByte2 = target[index2] & 0xff;
                        int dataPart2 = dataByte2 * (~dataByte2 & 0x10000);
                        int dataByte1 = target[index1] & 0xff;
                        int dataPart1 = dataByte1 * (~dataByte1 & 0x100);
                        int dataByte0 = target[offset] & 0xff;
                        double keyValue = keyWord;
                        // keyWord converted to double is never NaN-comparable, so the ternary
                        // gives 1, 1 >>> 31 is 0, and keyShifted equals keyWord.
                        int keyShifted = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                        int dataMix = -659933419 - (1983400305 - dataPart3 | dataPart3 & 2);
                        int dataMix2 = (dataMix ^ ~dataPart2) + (dataMix | dataPart2) * 2 + 1;
                        int dataMix3 = (dataMix2 ^ dataByte0) + (dataMix2 & dataByte0) * 2;
                        int dataWord = (dataMix3 | dataPart1) - (0x8249843b & ~dataPart1 & dataMix3) + ((dataPart1 | 0x8249843b) & dataMix3);
                        int result = ShiftedSum.apply(keyShifted | dataWord, 2, keyShifted, dataWord);
                        // The combined word goes back into the same four positions, lowest byte
                        // first.
                        target[offset] = (byte) result;
                        target[index1] = (byte) (result >>> 8);
                        target[index2] = (byte) (result >>> 16);
                        target[index3] = (byte) (result >>> 24);
                        // (offset ^ 4) + 2·(offset & 4) equals offset + 4.
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = target.length;
                        int negRemainder = 0 - target.length % 4;
                        long current = offset;
                        // This is length + negRemainder = length − length % 4, the end of the
                        // whole words. For example, length 10 gives limit 8, so offsets 0 and 4
                        // are processed.
                        long limit = (length | negRemainder) * 2 - (length ^ negRemainder);
                        int more = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                        if (more != 0) {
                            state = -1515449616;
                        } else {
                            state = 935800592;
                        }
                        if (more != 0) {
                            continue;
                        }
                        state = -10521562;
                        continue;
                    }
                case 1429728656:
                    {
                        // tail is the count of bytes left after the whole words, 0 to 3.
                        tail = target.length % 4;
                        long remainder = tail;
                        int belowOne = (remainder < 1L ? -1 : remainder == 1L ? 0 : 1) >>> 31 & 1;
                        if (belowOne == 0) {
                            state = 935800592;
                        }
                        if (belowOne != 0) {
                            continue;
                        }
                        break;
                    }
                case 1870596681:
                    return;
                case 1879000533:
                    {
                        // Both the read and write indices reduce to length − tailIndex. The stored
                        // value (~keyByte + 2·(keyByte | 1)) ^ dataByte ^ 1 reduces to keyByte ^
                        // dataByte.
                        int length = target.length;
                        int negIndex = 0 - tailIndex;
                        int index = 0 - negIndex;
                        int combined = index | length;
                        int length1 = target.length;
                        byte dataByte = target[(index ^ length1) - (~length1 & index) * 2];
                        int length2 = target.length;
                        byte keyByte = keyBytes[(negIndex | length2) * 2 - (length2 ^ negIndex)];
                        target[combined - index * 2 + (length ^ index ^ combined)] = (byte) ((byte) ~keyByte + (byte) (2 * (byte) (keyByte | 1))
                                ^ dataByte ^ 1);
                        // ~tailIndex + 2·tailIndex equals tailIndex − 1. The loop continues while
                        // the index just handled was below 2.
                        tail = ~tailIndex + tailIndex * 2;
                        long position = tailIndex;
                        int belowTwo = (position < 2L ? -1 : position == 2L ? 0 : 1) >>> 31 & 1;
                        if (belowTwo == 0) {
                            state = 935800592;
                        }
                        if (belowTwo != 0) {
                            continue;
                        }
                        break;
                    }
                default:
                    // Any selector value with no matching case sends the machine back to state
                    // 935800592.
                    state = 935800592;
                    continue;
            }
            // Reached only through a break, and it overrides any state set inside that case.
            state = -1058029970;
        }
    }
}
