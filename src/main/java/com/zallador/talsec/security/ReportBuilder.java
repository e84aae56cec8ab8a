/*
 * Records a check result for a component and passes its events on. reportEvents always stores the
 * result under a key built at run time. It adds a count of 1 when the result is flagged, and hands
 * the event list to reporter when the result asks to be reported. The private decodeBytes here
 * XORs data with key byte by byte.
 */
package com.zallador.talsec.security;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import unnamed.ConstructorMarker;
import unnamed.ReportEvent;

public abstract class ReportBuilder extends ComponentBase {
    public final PrefsStore reporter;
    public static final String emptyMarker;
    public static final Placeholder placeholder;

    public ReportBuilder(SecurityGuard context, PrefsStore reporter) {
        super(context);
        this.reporter = reporter;
    }

    public final void reportEvents(CheckResult result, ArrayList<ReportEvent> events) {
        byte[] decStr = {};
        decodeBytes(decStr, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        // The result is stored before either flag is checked. The two checks are independent, so a
        // single result can trigger both.
        putResult(new String(decStr, charset).intern(), result);

        if (result.isFlagged()) {
            decStr = new byte[]{};
            decodeBytes(decStr, new byte[]{});
            putCount(new String(decStr, charset).intern(), 1);
        }

        if (result.shouldReport()) {
            decStr = new byte[]{};
            decodeBytes(decStr, new byte[]{});
            reporter.logEvents(new String(decStr, charset).intern(), events);
        }
    }

    // Decodes the obfuscated string bytes in place using the given key.
    private static void decodeBytes(byte[] data, byte[] key) {
        byte[] keyBytes = null;
        int index = 0;
        int cursor = 0;
        // Each pass derives its case from the previous state through fixed arithmetic, and sets
        // state to -1396193641 as the default next value.
        int state = -1850458006;
        byte[] target = null;
        while (true) {
            int high = state >>> 8;
            int flag = 1;
            int folded = high - 1 - (~((0x1000000 & state) * (state | 0x1000000) + (0xfeffffff & state) * (~state & 0x1000000)) | high);
            int selector = -1700147435 - (folded & 2 | 2028104049 - folded);
            state = -1396193641;
            switch (0xaebb822b ^ ~selector + (selector | 1) * 2) {
                case -1940167324:
                    {
                        byte current = keyBytes[index];
                        int negated = 0 - (byte) current;
                        // (a & ~b) - (~a & b) equals a - b, and here b is -current, so the key
                        // byte is doubled with 8-bit wrap-around. For example, 100 becomes -56.
                        keyBytes[index] = (byte) ((byte) (current & ~negated) - (byte) (~current & negated));
                        state = 614229416;
                        continue;
                    }
                case -360299937:
                    {
                        double value = (byte) keyBytes[cursor];
                        // Every comparison with NaN is false, so the expression yields 1, flag
                        // stays 1 and the next state is 614229416.
                        if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        }
                        if (flag == 0) {
                            state = 427928065;
                        }
                        if (flag != 0) {
                            state = 614229416;
                        }
                        index = cursor;
                        continue;
                    }
                case 399486784:
                    return;
                case 585276366:
                    // When data is empty, flag is cleared and the loop does not go on to
                    // 1985663266.
                    if (data.length <= 0) {
                        flag = 0;
                    }
                    if (flag != 0) {
                        state = 1985663266;
                    } else {
                        state = -1396193641;
                    }
                    target = data;
                    keyBytes = key;
                    cursor = 0;
                    continue;
                case 1733787683:
                    {
                        byte plain = target[index];
                        byte mix = keyBytes[index];
                        // (mix + plain) - 2 * (mix & plain) equals mix ^ plain. The cursor
                        // expression equals index + 1 for both odd and even values (3 gives 2 + 2
                        // = 4), and the loop keeps going while the cursor is below the length.
                        target[index] = (byte) ((byte) ((byte) mix + (byte) plain) - (byte) ((byte) (mix & plain) * 2));
                        cursor = (index ^ 1) + (index & 1) * 2;
                        long position = cursor;
                        long size = target.length;
                        if (((position < size ? -1 : position == size ? 0 : 1) >>> 31 & 1) != 0) {
                            state = 1985663266;
                            continue;
                        }
                        break;
                    }
                default:
                    break;
            }
            state = -1396193641;
        }
    }

    @Override
    public boolean isEnabledByDefault() {
        return false;
    }

    @Override
    public boolean isDisabledByDefault() {
        return false;
    }

    static {
        byte[] f3 = {};
        decodeBytes(f3, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        emptyMarker = new String(f3, charset).intern();
        // Both Placeholder constructors have empty bodies, so the shared instance carries no
        // state.
        placeholder = new Placeholder(null);
    }

    public static final class Placeholder {
        public Placeholder() {
        }

        public Placeholder(ConstructorMarker marker) {
        }
    }
}
