package com.zallador.talsec.security;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

import unnamed.SecureHolder;
import unnamed.StaticFactory;
import unnamed.eo2;

public final class SecureHasher implements SecureSource {

    public static final Companion Companion = new Companion(null);
    public final SecureHolder holder;

    // Registers the joined key with the allowlist unless it is already known.
    public SecureHasher(SecureHolder holder) {
        this.holder = holder;
        byte[] part0Bytes = {};
        transform(part0Bytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        String part0 = new String(part0Bytes, charset).intern();

        byte[] part1Bytes = {};
        transform(part1Bytes, new byte[]{});
        String part1 = new String(part1Bytes, charset).intern();

        byte[] part2Bytes = {};
        transform(part2Bytes, new byte[]{});
        String part2 = new String(part2Bytes, charset).intern();

        byte[] part3Bytes = {};
        transform(part3Bytes, new byte[]{});
        String joined = part0 + part1 + part2 + new String(part3Bytes, charset).intern();
        Allowlist allowlist = Allowlist.INSTANCE;
        if (allowlist.lookup(joined) == null) {
            allowlist.store(joined);
            allowlist.flush();
            allowlist.commit();
        }
    }

    public SecureHasher(SecureHolder holder, eo2 marker) {
        this(holder);
    }

    @StaticFactory
    public static final SecureHasher create(SecureHolder holder) {
        return Companion.create(holder);
    }

    // Scrambled state machine that rewrites rawHash in place using salt; salt may be changed as well.
    public static void transform(byte[] rawHash, byte[] salt) {
        byte[] source = rawHash;
        byte[] mask = null;
        int state = -1003175592;
        int remainder = 0;
        int tailIndex = 0;
        int offset = 0;
        byte[] buffer = null;
        while (true) {
            int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int mixed = ~((~shifted | 0xbeb383ec | high) - (shifted & 0xbeb383ec | high));
            int selector = -1171264002 - (mixed & 2 | -130029571 - mixed);
            state = -1216566512;
            int flag = 1;
            switch (0xbdd888e4 ^ ~selector + (selector | 1) * 2) {
                case -1922532006:
                    {
                        int length = buffer.length;
                        int negTail = 0 - remainder;
                        double keyValue = (byte) mask[IndexMix.apply(0, length & 2 | OffsetMix.apply(negTail, -4, 1, length), negTail * 3, 1)];
                        if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        }
                        if (flag != 0) {
                            state = 935800592;
                        } else {
                            state = -1671996003;
                        }
                        tailIndex = remainder;
                        continue;
                    }
                case -1486048729:
                    {
                        int length = rawHash.length;
                        int rem = 0 - (0 - rawHash.length % 4);
                        if ((length & ~rem) - (~length & rem) <= 0) {
                            flag = 0;
                        }
                        state = flag != 0 ? -1515449616 : 935800592;
                        if (flag == 0) {
                            state = -10521562;
                        }
                        mask = salt;
                        buffer = source;
                        offset = 0;
                        continue;
                    }
                case -497756741:
                    {
                        int length = buffer.length;
                        int negIndex = 0 - tailIndex;
                        int index = (length | negIndex) * 2 - (length ^ negIndex);
                        byte current = mask[index];
                        int length1 = buffer.length;
                        byte other = mask[(negIndex | length1) - (0x45569591 & ~negIndex & length1) + ((negIndex | 0x45569591) & length1)];
                        mask[index] = (byte) ((byte) ((byte) (other ^ ~current) + (byte) (2 * (byte) (other | current))) + 1);
                        state = 935800592;
                        continue;
                    }
                case 256719606:
                    {
                        int idx3 = offset - 1 - (offset | 0xfffffffc);
                        byte keyTop = (byte) mask[idx3];
                        int keyWord3 = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                        int offsetPlus2 = offset + 2;
                        int idx2 = offsetPlus2 - (offset & 2);
                        int keyByte2 = mask[idx2] & 0xff;
                        int keyWord2 = keyByte2 * (~keyByte2 & 0x10000);
                        int keyHigh = OrMix.apply(keyWord2, keyWord3, 1, -1 - keyWord2 | -1 - keyWord3);
                        int idx1 = offsetPlus2 + (-1 - offset | 0xfffffffe);
                        int keyByte1 = mask[idx1] & 0xff;
                        int keyWord1 = keyByte1 * (~keyByte1 & 0x100);
                        int keyUpper = keyWord1 - 1 - (~keyHigh | keyWord1);
                        int keyByte0 = mask[offset] & 0xff;
                        int keyWord = ~((keyByte0 | (~keyUpper | 0xd2faa664)) - (keyUpper & 0xd2faa664 | keyByte0));
                        byte dataTop = (byte) buffer[idx3];
                        int dataWord3 = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (dataTop & 0xfeffffff) * (~dataTop & 0x1000000);
                        int dataByte2 = buffer[idx2] & 0xff;
                        int dataWord2 = dataByte2 * (~dataByte2 & 0x10000);
                        int dataByte1 = buffer[idx1] & 0xff;
                        int dataWord1 = dataByte1 * (~dataByte1 & 0x100);
                        int dataByte0 = buffer[offset] & 0xff;
                        double keyValue = keyWord;
                        int shiftedKey = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                        int dataMix3 = -659933419 - (1983400305 - dataWord3 | dataWord3 & 2);
                        int dataMix2 = (dataMix3 ^ ~dataWord2) + (dataMix3 | dataWord2) * 2 + 1;
                        int dataMix1 = (dataMix2 ^ dataByte0) + (dataMix2 & dataByte0) * 2;
                        int dataWord = (dataMix1 | dataWord1) - (0x8249843b & ~dataWord1 & dataMix1) + ((dataWord1 | 0x8249843b) & dataMix1);
                        int result = WordMix.apply(shiftedKey | dataWord, 2, shiftedKey, dataWord);
                        buffer[offset] = (byte) result;
                        buffer[idx1] = (byte) (result >>> 8);
                        buffer[idx2] = (byte) (result >>> 16);
                        buffer[idx3] = (byte) (result >>> 24);
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = buffer.length;
                        int negRemainder = 0 - buffer.length % 4;
                        long position = offset;
                        long limit = (length | negRemainder) * 2 - (length ^ negRemainder);
                        int more = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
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
                        remainder = buffer.length % 4;
                        long position = remainder;
                        int below = (position < 1L ? -1 : position == 1L ? 0 : 1) >>> 31 & 1;
                        if (below == 0) {
                            state = 935800592;
                        }
                        if (below != 0) {
                            continue;
                        }
                        break;
                    }
                case 1870596681:
                    return;
                case 1879000533:
                    {
                        int length = buffer.length;
                        int negIndex = 0 - tailIndex;
                        int index = 0 - negIndex;
                        int combined = index | length;
                        int length1 = buffer.length;
                        byte current = buffer[(index ^ length1) - (~length1 & index) * 2];
                        int length2 = buffer.length;
                        byte keyByte = mask[(negIndex | length2) * 2 - (length2 ^ negIndex)];
                        buffer[combined - index * 2 + (length ^ index ^ combined)] = (byte) ((byte) ~keyByte + (byte) (2 * (byte) (keyByte | 1))
                                ^ current ^ 1);
                        remainder = ~tailIndex + tailIndex * 2;
                        long position = tailIndex;
                        int below = (position < 2L ? -1 : position == 2L ? 0 : 1) >>> 31 & 1;
                        if (below == 0) {
                            state = 935800592;
                        }
                        if (below != 0) {
                            continue;
                        }
                        break;
                    }
                default:
                    state = 935800592;
                    continue;
            }
            state = -1058029970;
        }
    }

    @Override
    public List<String> getTags() {
        return null;
    }

    @Override
    public List<String> getKeys() {
        return null;
    }

    @Override
    public List<String> getValues() {
        return null;
    }

    @Override
    public List<List<String>> getGroups() {
        return null;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(eo2 marker) {
            this();
        }

        // Same kind of scrambled state machine as the outer transform, with its own constants.
        public static void transform(byte[] rawHash, byte[] salt) {
            byte[] source = rawHash;
            byte[] mask = null;
            int tailIndex = 0;
            int offset = 0;
            int remainder = 0;
            int state = -894652659;
            byte[] buffer = null;
            while (true) {
                int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
                int shifted = state >>> 8;
                int mixed = shifted + high - (shifted & high);
                int selector = (mixed ^ 0x56e7650f) + (mixed & 0x56e7650f) * 2;
                int next = 145880015;
                state = 1298988808;
                int flag = 1;
                switch (selector - 1434379843 + (~selector & 0x557ee643) * 2) {
                    case -1970406716:
                        {
                            int length = buffer.length;
                            int negIndex = 0 - tailIndex;
                            int notNegIndex = ~negIndex;
                            int index = (length | negIndex) - (0x23ed3929 & notNegIndex & length) + ((negIndex | 0x23ed3929) & length);
                            byte current = mask[index];
                            int length1 = buffer.length;
                            byte other = mask[(length1 ^ notNegIndex) + (negIndex | length1) * 2 + 1];
                            int negCurrent = 0 - (byte) current;
                            mask[index] = (byte) ((byte) (2 * (byte) (other & ~negCurrent)) - (byte) (other ^ negCurrent));
                            state = -34715366;
                            continue;
                        }
                    case -1882653318:
                        {
                            int idx3 = offset - 1 - (offset | 0xfffffffc);
                            byte keyTop = (byte) mask[idx3];
                            int keyWord3 = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                            int idx2 = offset + 3 + (-1 - offset | 0xfffffffd);
                            int keyByte2 = mask[idx2] & 0xff;
                            int keyWord2 = keyByte2 * (~keyByte2 & 0x10000);
                            int keyHigh = ~((~keyWord2 | 0x45bca602 | keyWord3) - (keyWord2 & 0x45bca602 | keyWord3));
                            int idx1 = StepMix.apply(0x29123d34 & offset, offset, 1, 0x29123d35 & offset);
                            int keyByte1 = mask[idx1] & 0xff;
                            int keyUpper = (~keyHigh & keyByte1 * (~keyByte1 & 0x100)) + keyHigh;
                            int keyWord = keyUpper - 1 - (~(mask[offset] & 0xff) | keyUpper);
                            byte dataTop = (byte) buffer[idx3];
                            int dataWord3 = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (0xfeffffff & dataTop) * (~dataTop & 0x1000000);
                            int dataByte2 = buffer[idx2] & 0xff;
                            int dataWord2 = dataByte2 * (~dataByte2 & 0x10000);
                            int dataHigh = ~((dataWord3 | (~dataWord2 | 0xe56f6087)) - (dataWord2 & 0xe56f6087 | dataWord3));
                            int dataByte1 = buffer[idx1] & 0xff;
                            int dataWord1 = dataByte1 * (~dataByte1 & 0x100);
                            int dataByte0 = buffer[offset] & 0xff;
                            int dataWord = (dataWord1 + dataHigh - (dataWord1 & dataHigh) & ~dataByte0) + dataByte0;
                            double keyValue = keyWord;
                            int shiftedKey = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                            int combined = shiftedKey + dataWord - (shiftedKey & dataWord) * 2;
                            int result = 659933421 - (combined & 2 | -1983400303 - combined);
                            buffer[offset] = (byte) result;
                            buffer[idx1] = (byte) (result >>> 8);
                            buffer[idx2] = (byte) (result >>> 16);
                            buffer[idx3] = (byte) (result >>> 24);
                            offset = (offset ^ 4) + (offset & 4) * 2;
                            int length = buffer.length;
                            int negRemainder = 0 - buffer.length % 4;
                            long position = offset;
                            long limit = (length ^ negRemainder) + (length & negRemainder) * 2;
                            int more = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                            if (more != 0) {
                                next = 196573321;
                            }
                            if (more != 0) {
                                state = -826922365;
                                continue;
                            }
                            state = next;
                            continue;
                        }
                    case -625567707:
                        return;
                    case 172635213:
                        {
                            int length = buffer.length;
                            int negRemainder = 0 - remainder;
                            double keyValue = (byte) mask[(length ^ negRemainder) + (length & negRemainder) * 2];
                            if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
                                flag = 0;
                            }
                            if (flag != 0) {
                                state = -34715366;
                            } else {
                                state = 196573321;
                            }
                            tailIndex = remainder;
                            continue;
                        }
                    case 614184219:
                        {
                            int length = buffer.length;
                            int negIndex = 0 - tailIndex;
                            int offsetPart = OffsetMix.apply(negIndex, -4, 1, length);
                            int length1 = buffer.length;
                            byte current = buffer[(length1 ^ negIndex) + (length1 & negIndex) * 2];
                            int length2 = buffer.length;
                            int index = 0 - negIndex;
                            byte keyByte = mask[(~index & length2) * 2 - (length2 ^ index)];
                            buffer[IndexMix.apply(0, length & 2 | offsetPart, negIndex * 3, 1)] = (byte) ((byte) ((byte) keyByte + (byte) current)
                                    - (byte) ((byte) (keyByte & current) * 2));
                            remainder = (0xebda5001 | tailIndex) + (0x1425affe | tailIndex);
                            long position = tailIndex;
                            int below = (position < 2L ? -1 : position == 2L ? 0 : 1) >>> 31 & 1;
                            if (below != 0) {
                                state = 196573321;
                            }
                            if (below != 0) {
                                break;
                            }
                            continue;
                        }
                    case 835516413:
                        {
                            int length = rawHash.length;
                            int rem = 0 - (0 - rawHash.length % 4);
                            if ((length ^ rem) - (~length & rem) * 2 <= 0) {
                                flag = 0;
                            }
                            if (flag != 0) {
                                next = 196573321;
                            }
                            if (flag != 0) {
                                state = -826922365;
                            } else {
                                state = next;
                            }
                            mask = salt;
                            buffer = source;
                            offset = 0;
                            continue;
                        }
                    case 1888416065:
                        {
                            remainder = buffer.length % 4;
                            long position = remainder;
                            int below = (position < 1L ? -1 : position == 1L ? 0 : 1) >>> 31 & 1;
                            if (below != 0) {
                                state = 196573321;
                            }
                            if (below != 0) {
                                break;
                            }
                            continue;
                        }
                    default:
                        state = 196573321;
                        continue;
                }
                state = -518432968;
            }
        }

        @StaticFactory
        public final SecureHasher create(SecureHolder holder) {
            byte[] b = {};
            transform(b, new byte[]{});
            Charset charset = StandardCharsets.UTF_8;
            new String(b, charset).intern();
            return null;
        }
    }
}
