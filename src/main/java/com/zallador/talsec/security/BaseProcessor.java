/*
 * Turns a CheckResult into calls on the component base and its CheckListener, and stores a flag
 * through a preference store. processEvent first applies the listener's result pair, if any, with
 * DEFAULT_BUFFER_SIZE, then passes the event to handleResult under a decoded name. After that it
 * reports and dispatches the listener state's code, each under its own decoded name, as the
 * event's flags allow. All string names come from byte buffers that decode rewrites in place.
 */
package com.zallador.talsec.security;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class BaseProcessor extends ComponentBase {
    public static final String LOG_TAG;
    public static final String LOG_PREFIX;

    static {
        // Each constant is decoded in place, read as UTF-8 and interned, so its value exists only
        // once the static initializer has run.
        byte[] container = new byte[0];
        decode(container, new byte[]{});
        LOG_TAG = new String(container, StandardCharsets.UTF_8).intern();
        byte[] prefix = new byte[0];
        decode(prefix, new byte[]{});
        LOG_PREFIX = new String(prefix, StandardCharsets.UTF_8).intern();
    }
    public static final int DEFAULT_BUFFER_SIZE = 32;

    public final PreferenceStore2 store;
    public final CheckListener dataHolder;

    public BaseProcessor(SecurityGuard securityGuard, PreferenceStore2 store, CheckListener dataHolder) {
        super(securityGuard);

        this.store = store;
        this.dataHolder = dataHolder;
    }

    public void processEvent(CheckResult event) {
        CallbackHost.CheckResultPair checkPair = dataHolder.getResultPair();

        // The listener may have no result pair; the apply step is then skipped and handling goes
        // on.
        if (checkPair != null) {
            checkPair.apply(DEFAULT_BUFFER_SIZE);
        }
        dataHolder.getState().getCode();
        byte[] resultName = {};
        decode(resultName, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        handleResult(new String(resultName, charset).intern(), event);
        // Reporting and dispatching are tested separately, so one event can do both, either or
        // neither, and each one reads the state code again.
        if (event.shouldReport()) {
            byte[] reportName = {};
            decode(reportName, new byte[]{});
            reportValue(new String(reportName, charset).intern(), dataHolder.getState().getCode());
        }
        if (event.shouldDispatch()) {
            Integer code = dataHolder.getState().getCode();
            byte[] dispatchName = {};
            decode(dispatchName, new byte[]{});
            dataHolder.dispatch(code, new String(dispatchName, charset).intern());
        }
    }

    @Override
    public boolean isApplicable() {
        return true;
    }

    @Override
    public boolean isFlagged() {
        dataHolder.getState().getCode();
        return false;
    }

    /**
     * Writes the status under the FLAG key; isFlagged does not read it back and returns false.
     */
    public void updateFlag(boolean status) {
        store.putBoolean(ConfigKeys.KeyNames.FLAG, status);
    }

    /**
     * Decodes the given buffer in place using the key.
     */
    private static void decode(byte[] data, byte[] key) {
        // Runs as a loop over an integer state. Each pass maps state to a case selector by fixed
        // arithmetic, runs one step and sets the next state, so every state constant must reach a
        // case label through that arithmetic. The steps change data and key in place, and they
        // read key at the same indices as data.
        byte[] keyBytes = null;
        int index = 0;
        int next = 0;
        int state = -1850458006;
        byte[] target = null;
        while (true) {
            int shifted = state >>> 8;
            int proceed = 1;
            int mixed = shifted - 1 - (~((0x1000000 & state) * (state | 0x1000000) + (0xfeffffff & state) * (~state & 0x1000000)) | shifted);
            int step = -1700147435 - (mixed & 2 | 2028104049 - mixed);
            state = -1396193641;
            switch (0xaebb822b ^ ~step + (step | 1) * 2) {
                case -1940167324:
                    {
                        byte current = keyBytes[index];
                        int negated = 0 - (byte) current;
                        // Subtracting the negation doubles the key byte, truncated to a byte, and
                        // writes it into the caller's key array.
                        keyBytes[index] = (byte) ((byte) (current & ~negated) - (byte) (~current & negated));
                        state = 614229416;
                        continue;
                    }
                case -360299937:
                    {
                        double value = (byte) keyBytes[next];
                        // Comparisons with NaN are false, so the expression is 1 and proceed stays
                        // 1.
                        if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                            proceed = 0;
                        }
                        if (proceed == 0) {
                            state = 427928065;
                        }
                        if (proceed != 0) {
                            state = 614229416;
                        }
                        index = next;
                        continue;
                    }
                case 399486784:
                    return;
                case 585276366:
                    // An empty data array clears proceed, which picks a different next state than
                    // a non-empty one.
                    if (data.length <= 0) {
                        proceed = 0;
                    }
                    if (proceed != 0) {
                        state = 1985663266;
                    } else {
                        state = -1396193641;
                    }
                    target = data;
                    keyBytes = key;
                    next = 0;
                    continue;
                case 1733787683:
                    {
                        byte current = target[index];
                        byte keyByte = keyBytes[index];
                        // keyByte + current − 2·(keyByte & current) is keyByte XOR current; for
                        // example 0x0F and 0x3C give 0x33. next becomes index + 1, because (i ^ 1)
                        // + (i & 1)·2 equals i + 1.
                        target[index] = (byte) ((byte) ((byte) keyByte + (byte) current) - (byte) ((byte) (keyByte & current) * 2));
                        next = (index ^ 1) + (index & 1) * 2;
                        long position = next;
                        long limit = target.length;
                        if (((position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1) != 0) {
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
}
