/*
 * Serves app security settings from one lazily created shared instance. Its three inner providers
 * read the outer config and debuggable values. getInstance builds the instance once with
 * double-checked locking, and later calls return it without looking at their argument. debuggable
 * is copied from config.debug at construction and decides most of the integer answers and the
 * identifier choice. initialize does nothing, and several status getters return null.
 */
package com.zallador.talsec.security;

import android.content.Context;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import unnamed.AppConfig;

public class TalsecConfigProvider implements TalsecConfig {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * every thread.
     */
    public static volatile TalsecConfigProvider instance = null;
    public final AppConfig config;
    public final ArrayConfig arrayProvider = new ArrayProvider();
    public final IntegerConfig integerProvider = new IntegerProvider();
    public final Session identityProvider = new IdentityProvider();
    /**
     * debuggable is read once in the constructor, so later changes to config.debug are not seen.
     */
    public final boolean debuggable;

    public TalsecConfigProvider(AppConfig config) {
        this.config = config;
        this.debuggable = config.debug;
    }

    public static TalsecConfigProvider getInstance(AppConfig config) {
        // The outer check avoids taking the lock once the instance exists. The inner check stops
        // two racing first callers from each creating an instance. Only the config from the
        // winning call is kept.
        if (instance == null) {
            synchronized (TalsecConfigProvider.class) {
                if (instance == null) {
                    instance = new TalsecConfigProvider(config);
                }
            }
        }
        return instance;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public AppConfig getConfig() {
        return this.config;
    }

    /**
     * Does nothing and throws nothing, so it can be called in any order.
     */
    @Override
    public void initialize(String primary, String secondary, Context context) throws Exception {
    }

    @Override
    public IntegerConfig getIntegerProvider() {
        return integerProvider;
    }

    @Override
    public Session getIdentityProvider() {
        return identityProvider;
    }

    @Override
    public ArrayConfig getArrayProvider() {
        return arrayProvider;
    }

    /**
     * getVersion, getAppName, getDebugStatus, getCustomStatus, getStatus and getExtraStatus all
     * return null, so their callers must tolerate null.
     */
    @Override
    public String getVersion() {
        return null;
    }

    @Override
    public String getAppName() {
        return null;
    }

    @Override
    public DebugConfig getDebugStatus() {
        return null;
    }

    @Override
    public StatusFlags getCustomStatus() {
        return null;
    }

    @Override
    public ExtraConfig getStatus() {
        return null;
    }

    @Override
    public StatusConfig getExtraStatus() {
        return null;
    }

    /**
     * Non-static inner class: each call goes through getConfig() on the enclosing provider, so
     * answers follow that instance's config.
     */
    public class ArrayProvider implements ArrayConfig {
        @Override
        public String[] getPackageNames() {
            // Returns the config's own array reference, not a copy.
            return getConfig().packageNames;
        }

        @Override
        public String[] getCertHashes() {
            // getClass() throws NullPointerException when config is null; otherwise the method
            // returns null.
            getConfig().getClass();
            return null;
        }

        @Override
        public String[] getPrimaryNames() {
            // Wraps the single primaryName in a new one-element array on every call.
            return new String[]{getConfig().primaryName};
        }
    }

    /**
     * Most answers follow a few patterns. The debug getters return 1, or a ConstantsHolder value,
     * when debuggable and 0 otherwise. The getNotDebugOr getters return a ConstantsHolder value
     * when debuggable and 1 otherwise. The rest are fixed 0, 1 or ConstantsHolder values.
     */
    public class IntegerProvider implements IntegerConfig {
        @Override
        public Integer getBaseValue() {
            return 0;
        }

        @Override
        public Integer getDebugValueB() {
            return isDebuggable() ? 1 : 0;
        }

        @Override
        public Integer getValueC() {
            return ConstantsHolder.numberY;
        }

        @Override
        public Integer getDebugValueD() {
            return isDebuggable() ? 1 : 0;
        }

        @Override
        public Integer getDebugValueE() {
            // Integer.valueOf(0) keeps both branches of the conditional Integer-typed.
            return isDebuggable() ? ConstantsHolder.numberR : Integer.valueOf(0);
        }

        @Override
        public Integer getValueF() {
            return ConstantsHolder.numberW;
        }

        @Override
        public Integer getDebugValueG() {
            return isDebuggable() ? ConstantsHolder.numberDd : Integer.valueOf(0);
        }

        @Override
        public Integer getZeroValue() {
            return 0;
        }

        @Override
        public Integer getOneValue() {
            return 1;
        }

        @Override
        public Integer getValueJ() {
            return ConstantsHolder.numberT;
        }

        @Override
        public Integer getOneValueK() {
            return 1;
        }

        @Override
        public Integer getValueL() {
            return ConstantsHolder.numberV;
        }

        @Override
        public Integer getNotDebugOrM() {
            // Example: with debug off, getNotDebugOrM and getNotDebugOrN both give 1, while
            // getDebugValueE and getDebugValueG give 0.
            return isDebuggable() ? ConstantsHolder.numberAa : Integer.valueOf(1);
        }

        @Override
        public Integer getNotDebugOrN() {
            return isDebuggable() ? ConstantsHolder.numberZ : Integer.valueOf(1);
        }

        @Override
        public Integer getOneValueO() {
            return 1;
        }

        @Override
        public Integer getDebugValueP() {
            return isDebuggable() ? ConstantsHolder.numberCc : Integer.valueOf(0);
        }

        @Override
        public Integer getDebugValueQ() {
            return isDebuggable() ? ConstantsHolder.numberX : Integer.valueOf(0);
        }

        @Override
        public Integer getDebugValueR() {
            return isDebuggable() ? ConstantsHolder.numberU : Integer.valueOf(0);
        }
    }

    /**
     * Supplies the identifier for the session. It is never optional, never required and always
     * enabled, and it has no fallback identifier.
     */
    public class IdentityProvider implements Session {
        // Decodes the obfuscated string bytes in place using the given key.
        public static void decodeBytes(byte[] data, byte[] key) {
            // Follows the same key-word, block, round and tail steps as
            // BaseProtectionState.decodeBytes, but with its own constants and owner class. Edits
            // to one copy do not carry over to the other.
            int seed = NameLengthUtil.subtractNameLength(IdentityProvider.class, -1);
            int limit = (seed | 0x954fecc5) - ((0x14decc5 | seed) ^ 0x9402a001) + 537399298 ^ 0xb40ab003;
            short[] keyWords = null;
            int state = -1740520186;
            int index = 0;
            short sum = 0;
            short left = 0;
            short right = 0;
            int round = 0;
            while (true) {
                int next;
                int salt;
                switch (state) {
                    case -2143294076:
                        state = index < limit ? -1809249287 : 974072829;
                        continue;
                    case -2038999444:
                        {
                            // A round differs from the other copy only in the 0x22 mask, and it
                            // likewise lowers sum by 40503 each time.
                            int mixed = (short) ((left << OpaqueShift.compute(-1985986387, 2, -1985986391, -1985986387)) + keyWords[2]) ^ left + sum;
                            short word = keyWords[3];
                            int shifted = -(left >>> 5);
                            int combined = shifted | word;
                            int partial = combined - shifted * 2 + (shifted ^ word ^ combined);
                            int delta = -(partial - mixed - (partial | ~mixed) * 2 - 2);
                            right = (short) OpaqueCombine.compute(right, 3, -(OpaqueMask.compute(right, -4, 1, delta) | delta & 2), 1);
                            left -= (short) ((right << 4) + keyWords[0]) ^ (sum | right) - (0x22 & ~right & sum) + ((0x22 | right) & sum)
                                    ^ (right >>> 5) + keyWords[1];
                            sum -= 40503;
                            round++;
                            break;
                        }
                    case -1809249287:
                        {
                            Class<IdentityProvider> owner = IdentityProvider.class;
                            byte low = data[index];
                            int lowPart = 255 - (low | 0xff) + (NameLengthUtil.subtractNameLength(owner, low) + 34);
                            byte high = data[(1 & index) * 2 + (1 ^ index)];
                            // The high byte of left is again data[index + 1], read through the (1
                            // & index) * 2 + (1 ^ index) expression. The low-byte term adds 34
                            // here instead of 31.
                            left = (short) (((NameLengthUtil.subtractNameLength(IdentityProvider.class, -3) - 1954201194 ^ 0x8b85418e) & high) << 8 | lowPart);
                            int negIndex = -index;
                            int offset = negIndex | 2;
                            right = (short) (data[offset - negIndex * 2 + (negIndex ^ 2 ^ offset)] & 0xff | (data[index + 3] & 0xff) << 8);
                            sum = -14624;
                            round = 0;
                            break;
                        }
                    case -1740520186:
                        keyWords = new short[4];
                        state = 766056152;
                        index = 0;
                        continue;
                    case -1489518479:
                        {
                            // The index expression equals 2 * index, so key word 2 starts from
                            // key[4].
                            int lowByte = key[(~index & 2) * (~2 & index) + (2 & index) * (2 | index)] & 0xff;
                            int highByte = (key[index * 2 + ((NameLengthUtil.subtractNameLength(IdentityProvider.class, -1) | 0xfff7dfff) - -67642971 ^ 0x408265b)] & 0xff)
                                    << ((NameLengthUtil.subtractNameLength(IdentityProvider.class, -1) | 0xfdfffffe) - 1040108734 ^ 0xc2013349);
                            keyWords[index] = (short) ((highByte ^ lowByte) + (lowByte & highByte));
                            index++;
                            next = ((NameLengthUtil.subtractNameLength(IdentityProvider.class, -1) | 0xf60b90ce) & 0x4505ac40) - 2004872944;
                            salt = -533943416;
                            state = salt ^ next;
                            continue;
                        }
                    case -473033593:
                        {
                            int length = data.length;
                            int negIndex = -index;
                            int negLength = -length;
                            int combined = negLength | negIndex;
                            // The target index reduces to data.length - index, so the tail bytes
                            // are XORed in place exactly as in the other copy.
                            data[combined - negLength * 2 + (negLength ^ negIndex ^ combined)] = (byte) (data[data.length - index] ^ key[index % 8]);
                            index--;
                            next = OpaqueStep.compute(2, -3, 268567684, (NameLengthUtil.subtractNameLength(IdentityProvider.class, -1) | 0x6d1bd13) & 0x468d5000);
                            salt = 836032333;
                            state = salt ^ next;
                            continue;
                        }
                    case 766056152:
                        if (index < 4) {
                            next = OpaqueIndex.compute(1913346235, 2, -1913346236, 1);
                            salt = -717449014;
                            state = salt ^ next;
                            continue;
                        }
                        state = 998066383;
                        continue;
                    case 974072829:
                        index = data.length % 4;
                        state = 1734050766;
                        continue;
                    case 998066383:
                        index = ((NameLengthUtil.subtractNameLength(IdentityProvider.class, -1) | 0x12b95885) & 0x16208a48) - 1996488432 ^ 0x9f208b58;
                        // Blocks cover data.length rounded down to a multiple of 4, and the
                        // remaining 0 to 3 bytes are handled by the tail countdown.
                        limit = data.length - data.length % 4;
                        state = -2143294076;
                        continue;
                    case 1314339506:
                        return;
                    case 1734050766:
                        state = index > 0 ? -473033593 : 1314339506;
                        continue;
                    case 1771480224:
                        data[index] = (byte) (left & 0xff);
                        data[index + 1] = (byte) (left >> 8 & 0xff);
                        data[2 + index] = (byte) (right & 0xff);
                        data[index + 3] = (byte) (right >> (NameLengthUtil.subtractNameLength(IdentityProvider.class, -3) + 2092810519 ^ 0x7cbdc0fa) & 0xff);
                        index += 4;
                        state = -2143294076;
                        continue;
                    case 2093236949:
                        // 32 rounds per block, then the block is written back.
                        state = round < 32 ? -2038999444 : 1771480224;
                        continue;
                    default:
                        next = OpaqueCombine.compute(45165696, 3, -OpaqueMask.compute(45165696, -4, 1, -1811807712), 1);
                        salt = -361272203;
                        state = salt ^ next;
                        continue;
                }
                state = 2093236949;
            }
        }

        @Override
        public boolean isOptional() {
            return false;
        }

        @Override
        public String getIdentifier() {
            String value;
            // Chooses between two encoded byte arrays by the outer debuggable flag and decodes the
            // chosen one as UTF-8.
            if (TalsecConfigProvider.this.isDebuggable()) {
                byte[] encoded = {};
                decodeBytes(encoded, new byte[]{});
                Charset charset = StandardCharsets.UTF_8;
                value = new String(encoded, charset);
            } else {
                byte[] encoded = {};
                decodeBytes(encoded, new byte[]{});
                Charset charset = StandardCharsets.UTF_8;
                value = new String(encoded, charset);
            }
            // Interning makes repeated calls return the same String object for equal text.
            return value.intern();
        }

        @Override
        public String getFallbackIdentifier() {
            return null;
        }

        @Override
        public boolean isRequired() {
            return false;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }
    }
}
