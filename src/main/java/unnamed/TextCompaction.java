package unnamed;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class TextCompaction {
    public static final byte[] lowerReverse;
    public static final Charset latin1Charset = StandardCharsets.ISO_8859_1;
    public static final byte[] lowerTable;
    public static final byte[] upperReverse;
    public static final byte[] upperTable;

    static {
        byte[] bArr = new byte[0];
        upperTable = bArr;
        byte[] bArr2 = new byte[0];
        lowerTable = bArr2;
        byte[] bArr3 = new byte[128];
        upperReverse = bArr3;
        byte[] bArr4 = new byte[128];
        lowerReverse = bArr4;
        Arrays.fill(bArr3, (byte) -1);
        for (int i = 0; i < bArr.length; i++) {
            byte b = bArr[i];
            if (b > 0) {
                upperReverse[b] = (byte) i;
            }
        }
        Arrays.fill(lowerReverse, (byte) -1);
        for (int i2 = 0; i2 < bArr2.length; i2++) {
            byte b2 = bArr2[i2];
            if (b2 > 0) {
                lowerReverse[b2] = (byte) i2;
            }
        }
    }

    public static void appendByteCompaction(int i, int i2, StringBuilder sb, byte[] bArr) {
        int i3 = 0;
        if (i == 1 && i2 == 0) {
            sb.append((char) 913);
        } else if (i % 6 == 0) {
            sb.append((char) 924);
        } else {
            sb.append((char) 901);
        }
        if (i >= 6) {
            char[] cArr = new char[5];
            while (i - i3 >= 6) {
                long j = 0;
                for (int i4 = 0; i4 < 6; i4++) {
                    j = (j << 8) + ((long) (bArr[i3 + i4] & 255));
                }
                for (int i5 = 0; i5 < 5; i5++) {
                    cArr[i5] = (char) ((int) (j % 900));
                    j /= 900;
                }
                for (int i6 = 4; i6 >= 0; i6--) {
                    sb.append(cArr[i6]);
                }
                i3 += 6;
            }
        }
        while (i3 < i) {
            sb.append((char) (bArr[i3] & 255));
            i3++;
        }
    }

    public static void appendNumericCompaction(int i, int i2, String str, StringBuilder sb) {
        int i3 = 0;
        StringBuilder sb2 = new StringBuilder((i2 / 3) + 1);
        BigInteger valueOf = BigInteger.valueOf(900);
        BigInteger valueOf2 = BigInteger.valueOf(0);
        while (i3 < i2) {
            sb2.setLength(0);
            int min = Math.min(44, i2 - i3);
            StringBuilder sb3 = new StringBuilder();
            sb3.append("1");
            int i4 = i + i3;
            sb3.append(str.substring(i4, i4 + min));
            BigInteger bigInteger = new BigInteger(sb3.toString());
            do {
                sb2.append((char) bigInteger.mod(valueOf).intValue());
                bigInteger = bigInteger.divide(valueOf);
            } while (!bigInteger.equals(valueOf2));
            for (int length = sb2.length() - 1; length >= 0; length--) {
                sb.append(sb2.charAt(length));
            }
            i3 += min;
        }
    }

    public static int encodeTextCompaction(String str, int i, int i2, StringBuilder sb, int i3) {
        StringBuilder sb2 = new StringBuilder(i2);
        int i5 = 0;
        // i3 is the current submode: 0 upper case, 1 lower case, 2 upperReverse table, 3 lowerReverse table
        while (true) {
            int i6 = i + i5;
            char charAt = str.charAt(i6);
            byte[] bArr = upperReverse;
            byte[] bArr2 = lowerReverse;
            if (i3 != 0) {
                if (i3 != 1) {
                    if (i3 != 2) {
                        if (bArr2[charAt] == -1) {
                            sb2.append((char) 29);
                            i3 = 0;
                            continue;
                        }
                        sb2.append((char) bArr2[charAt]);
                    } else if (bArr[charAt] != -1) {
                        sb2.append((char) bArr[charAt]);
                    } else {
                        if (isUpperOrSpace((char) charAt)) {
                            sb2.append((char) 28);
                            i3 = 0;
                            continue;
                        }
                        if (isLowerOrSpace((char) charAt)) {
                            sb2.append((char) 27);
                            i3 = 1;
                            continue;
                        }
                        if (i6 + 1 < i2 && bArr2[str.charAt(i6 + 1)] != -1) {
                            sb2.append((char) 25);
                            i3 = 3;
                            continue;
                        }
                        sb2.append((char) 29);
                        sb2.append((char) bArr2[charAt]);
                    }
                } else if (isLowerOrSpace((char) charAt)) {
                    if (charAt == ' ') {
                        sb2.append((char) 26);
                    } else {
                        sb2.append((char) (charAt - 'a'));
                    }
                } else if (isUpperOrSpace((char) charAt)) {
                    sb2.append((char) 27);
                    sb2.append((char) (charAt - 'A'));
                } else if (bArr[charAt] != -1) {
                    sb2.append((char) 28);
                    i3 = 2;
                    continue;
                } else {
                    sb2.append((char) 29);
                    sb2.append((char) bArr2[charAt]);
                }
            } else if (isUpperOrSpace((char) charAt)) {
                if (charAt == ' ') {
                    sb2.append((char) 26);
                } else {
                    sb2.append((char) (charAt - 'A'));
                }
            } else if (isLowerOrSpace((char) charAt)) {
                sb2.append((char) 27);
                i3 = 1;
                continue;
            } else if (bArr[charAt] != -1) {
                sb2.append((char) 28);
                i3 = 2;
                continue;
            } else {
                sb2.append((char) 29);
                sb2.append((char) bArr2[charAt]);
            }
            i5++;
            if (i5 >= i2) {
                break;
            }
        }
        int length = sb2.length();
        char c = 0;
        for (int i9 = 0; i9 < length; i9++) {
            if (i9 % 2 != 0) {
                c = (char) (((char) (c * 30)) + sb2.charAt(i9));
                sb.append(c);
            } else {
                c = sb2.charAt(i9);
            }
        }
        if (length % 2 != 0) {
            sb.append((char) ((c * 30) + 29));
        }
        return i3;
    }

    public static boolean isLowerOrSpace(char c) {
        return c == ' ' || (c >= 'a' && c <= 'z');
    }

    public static boolean isUpperOrSpace(char c) {
        return c == ' ' || (c >= 'A' && c <= 'Z');
    }
}
