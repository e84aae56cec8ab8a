/*
 * Builds security events and delivers them either later through a queue or at once. SecurityGuard
 * holds a session, a callback host and a config; its methods build Request or Check events and
 * either push them onto the TaskQueue or hand them straight to process. TaskQueue keeps pending
 * events in FIFO order and starts a scheduled task when it is constructed. process serialises an
 * event to JSON and passes it, with the identity identifier and the token, to sendReport.
 * sendReport masks each field with two random key bytes and passes them to Natives.INSTANCE.d.
 */
package com.zallador.talsec.security;

import android.content.Context;
import android.util.Base64;

import com.zallador.talsec_security.security.api.Natives;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import unnamed.DispatchRunnable3;

public class SecurityGuard {
    public final CancelRunnableTask session;
    public final TalsecConfig transport;
    public final CallbackHost config;
    public final TaskQueue queue;
    /**
     * hasToken is fixed in the constructor from whether watcherToken was non-null, and it is
     * passed to every event built in this class.
     */
    public final boolean hasToken;

    public SecurityGuard(CancelRunnableTask session, CallbackHost config, String watcherToken, TalsecConfig transport, Callback callback) {
        this.session = session;
        this.hasToken = watcherToken != null;
        this.config = config;
        this.transport = transport;
        // The queue is created last and receives transport, the token and the callback. Creating
        // it starts its scheduled task, so the task is running as soon as a SecurityGuard exists.
        this.queue = new TaskQueue(transport, watcherToken, callback);
    }

    /**
     * This is the deferred path: the event waits in pending until flush or poll removes it.
     */
    public void queueRequest(String url, List<JsonCallback> success, List<JsonCallback> fail) {
        Event2 r = new Request(session, config, url, success, fail, getSettings(), null, hasToken);
        enqueue(r);
    }

    public MetricRegistry getSettings() {
        return session.getMetricRegistry();
    }

    public final void enqueue(Event2 r) {
        queue.push(r);
    }

    public final void dispatch(Event2 r) {
        queue.process(r);
    }

    /**
     * isSupported always returns false, so hashes is always null here and collectHashes is never
     * called from this method.
     */
    public void startCheck(Context ctx) {
        Set hashes = isSupported() ? Check.collectHashes(ctx) : null;
        Event2 r = new Check(session, config, getSettings(), hashes, null, hasToken);
        enqueue(r);
    }

    /**
     * This is the immediate path: the request is processed on the calling thread instead of being
     * queued.
     */
    public void sendRequest(String url, List<JsonCallback> success, List<JsonCallback> fail) {
        Event2 r = new Request(session, config, url, success, fail, getSettings(), null, hasToken);
        dispatch(r);
    }

    /**
     * getIdentityConfig is called only for its side effect; its result is ignored.
     */
    public boolean isSupported() {
        transport.getIdentityConfig();
        return false;
    }

    public static class TaskQueue {
        /**
         * Events waiting to be processed, oldest first; push appends to the tail and poll removes
         * from the head.
         */
        public final LinkedList<Event2> pending = new LinkedList<>();

        public final Callback callback;

        public final String token;
        public final TalsecConfig client;

        public TaskQueue(TalsecConfig client, String token, Callback callback) {
            this.token = token;
            this.callback = callback;
            this.client = client;
            // Starts a single-thread scheduler that first runs the dispatch task after 1 second
            // and then every 5 seconds. No reference to the executor is kept, so the queue cannot
            // shut it down.
            Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(new DispatchRunnable3(this, 24), 1L, 5L, TimeUnit.SECONDS);
        }

        // Decodes the obfuscated bytes in place, driven by a flattened state machine.
        public static void decode(byte[] data, byte[] key) {
            byte[] source = data;
            byte[] keyBytes = null;
            int tail = 0;
            int pos = 0;
            int rest = 0;
            int state = 1516727821;
            byte[] target = null;
            while (true) {
                int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
                int shifted = state >>> 8;
                int mixed = BitBlend.blend(0x26cc2060 & ~high & shifted, shifted, high, (high | 0x26cc2060) & shifted);
                int folded = (mixed ^ 0x264c5215) + (mixed & 0x264c5215) * 2;
                state = -365117735;
                int flag = 1;
                switch (~folded + (folded | 1) * 2 ^ 0x3962f1ef) {
                    case -1896910703:
                        {
                            // This is the key update. The index reduces to length - tail, and
                            // 2*(other|current) - (other^current) is other + current, so
                            // keyBytes[length - tail] is replaced by that sum, wrapping at 8 bits.
                            int length = target.length;
                            int negTail = 0 - tail;
                            int index = (length ^ negTail) + (length & negTail) * 2;
                            byte current = keyBytes[index];
                            int lengthAgain = target.length;
                            int tailValue = 0 - negTail;
                            int combined = tailValue | lengthAgain;
                            byte other = keyBytes[BitMerge.merge(tailValue, 2, combined, lengthAgain ^ tailValue ^ combined)];
                            keyBytes[index] = (byte) ((byte) (2 * (byte) (other | current)) - (byte) (other ^ current));
                            state = -746753280;
                            continue;
                        }
                    case -1725904394:
                        {
                            rest = target.length % 4;
                            long restLong = rest;
                            if (((restLong < 1L ? -1 : restLong == 1L ? 0 : 1) >>> 31 & 1) != 0) {
                                state = -458924450;
                                continue;
                            }
                            break;
                        }
                    case -1399959314:
                        {
                            // This is the word step. When pos is a multiple of 4, upper is pos + 2
                            // and lower is pos + 1; top comes from BitBlend and receives the high
                            // byte on write-back.
                            int top = BitBlend.blend(0xb82b9fa4 & pos, pos, 3, 0xb82b9fa7 & pos);
                            byte keyTop = (byte) keyBytes[top];
                            int keyTopPart = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                            int posBefore = pos - 1;
                            int upper = posBefore - (pos | 0xfffffffd);
                            int keyUpper = keyBytes[upper] & 0xff;
                            int keyUpperPart = keyUpper * (~keyUpper & 0x10000);
                            int keyAcc = BitFold.fold(keyUpperPart, keyTopPart, 1, -1 - keyUpperPart | -1 - keyTopPart);
                            int lower = posBefore - (pos | 0xfffffffe);
                            int keyLower = keyBytes[lower] & 0xff;
                            int keyLowerPart = keyLower * (~keyLower & 0x100);
                            int keyAccMore = keyLowerPart - 1 - (~keyAcc | keyLowerPart);
                            int keyBottom = keyBytes[pos] & 0xff;
                            int keyWord = BitFold.fold(keyAccMore, keyBottom, 1, -1 - keyAccMore | -1 - keyBottom);
                            byte dataTop = (byte) target[top];
                            int dataTopPart = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (dataTop & 0xfeffffff) * (~dataTop & 0x1000000);
                            int dataUpper = target[upper] & 0xff;
                            int dataAcc = (dataUpper * (~dataUpper & 0x10000) & ~dataTopPart) + dataTopPart;
                            int dataLower = target[lower] & 0xff;
                            int dataLowerPart = dataLower * (~dataLower & 0x100);
                            int dataAccMore = ~((~dataLowerPart | 0x3652d953 | dataAcc) - (dataLowerPart & 0x3652d953 | dataAcc));
                            int dataBottom = target[pos] & 0xff;
                            int dataWord = ~((~dataAccMore | 0x557285b4 | dataBottom) - (dataAccMore & 0x557285b4 | dataBottom));
                            double keyWordDouble = keyWord;
                            // The NaN comparison is always 1 and 1 >>> 31 is 0, so keyShifted
                            // equals keyWord.
                            int keyShifted = keyWord << ((keyWordDouble < Double.NaN ? -1 : keyWordDouble == Double.NaN ? 0 : 1) >>> 31);
                            int keyAdjusted = -1254002618 - (keyShifted & 2 | -1672003491 - keyShifted);
                            // keyAdjusted + dataWord - 2*(keyAdjusted & dataWord) is keyAdjusted ^
                            // dataWord, so each word is a 32-bit XOR of the key-derived and
                            // data-derived values. It is written back little-endian below.
                            int word = keyAdjusted + dataWord - (keyAdjusted & dataWord) * 2;
                            target[pos] = (byte) word;
                            target[lower] = (byte) (word >>> 8);
                            target[upper] = (byte) (word >>> 16);
                            target[top] = (byte) (word >>> 24);
                            // This is pos + 4.
                            pos = (pos ^ 4) + (pos & 4) * 2;
                            int length = target.length;
                            int negRest = 0 - target.length % 4;
                            long posLong = pos;
                            long limit = BitCombine.combine(0, length & 2 | BitSpread.spread(negRest, -4, 1, length), negRest * 3, 1);
                            int more = (posLong < limit ? -1 : posLong == limit ? 0 : 1) >>> 31 & 1;
                            state = more != 0 ? -1605440657 : -365117735;
                            if (more != 0) {
                                continue;
                            }
                            state = -169475207;
                            continue;
                        }
                    case -1135475043:
                        return;
                    case 180635757:
                        {
                            // The test reduces to length - length % 4 <= 0, so inputs shorter than
                            // four bytes skip the word pass. For 6 bytes the value is 4 and one
                            // word is processed.
                            int length = data.length;
                            int negRest = 0 - data.length % 4;
                            if ((length ^ ~negRest) + (length | negRest) * 2 + 1 <= 0) {
                                flag = 0;
                            }
                            state = flag != 0 ? -1605440657 : -365117735;
                            if (flag == 0) {
                                state = -169475207;
                            }
                            keyBytes = key;
                            target = source;
                            pos = 0;
                            continue;
                        }
                    case 511524454:
                        {
                            // This is a trailing byte step. Every index reduces to length - tail.
                            // (other - current) + 2*(~other & current) is other ^ current, so
                            // target[length - tail] is XORed with keyBytes[length - tail].
                            int length = target.length;
                            int negTail = 0 - tail;
                            int tailValue = 0 - negTail;
                            int lengthAgain = target.length;
                            byte current = target[(lengthAgain | negTail) * 2 - (lengthAgain ^ negTail)];
                            int lengthOnceMore = target.length;
                            byte other = keyBytes[(negTail ^ lengthOnceMore) + (lengthOnceMore & negTail) * 2];
                            target[(length ^ tailValue) - (~length & tailValue) * 2] = (byte) ((byte) ((byte) other - (byte) current)
                                    + (byte) ((byte) (~other & current) * 2));
                            rest = BitStep.step(tail, 3, ~tail * 2, 1);
                            long tailLong = tail;
                            if (((tailLong < 2L ? -1 : tailLong == 2L ? 0 : 1) >>> 31 & 1) != 0) {
                                state = -458924450;
                                continue;
                            }
                            break;
                        }
                    case 961838909:
                        {
                            // Every comparison with NaN is false, so flag stays 1. The next state
                            // is always -746753280, and tail takes rest.
                            int length = target.length;
                            int negRest = 0 - rest;
                            double keyValue = (byte) keyBytes[(length | negRest) - (0x9dab291 & ~negRest & length)
                                    + ((negRest | 0x9dab291) & length)];
                            if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
                                flag = 0;
                            }
                            if (flag == 0) {
                                state = 1093626513;
                            }
                            if (flag != 0) {
                                state = -746753280;
                            }
                            tail = rest;
                            continue;
                        }
                    default:
                        break;
                }
                state = -365117735;
            }
        }

        public void process(Event2 event) {
            try {
                // The identity config is read before serialising, and its identifier fills the
                // second field of the report.
                TalsecConfig.IdentityConfig identity = client.getIdentityConfig();
                String payload = event.toJson().toString();
                byte[] leftBytes = new byte[0], leftKey = new byte[0];
                decode(leftBytes, leftKey);
                String left = (new String(leftBytes, StandardCharsets.UTF_8)).intern();
                byte[] rightBytes = new byte[0], rightKey = new byte[0];
                decode(rightBytes, rightKey);
                String right = (new String(rightBytes, StandardCharsets.UTF_8)).intern();
                // A report is sent only when the two decoded strings differ. Otherwise a third
                // string is decoded and nothing is sent.
                if (!left.equals(right)) {
                    // By position, the JSON payload fills the packageName slot and the identity
                    // identifier fills packageSig. dexChecksum and appId are null, followed by the
                    // token and the event name.
                    sendReport(payload,
                            identity.getIdentifier(),
                            null,
                            null,
                            token,
                            event.getName());
                } else {
                    byte[] fallbackBytes = new byte[0], fallbackKey = new byte[0];
                    decode(fallbackBytes, fallbackKey);
                    new String(fallbackBytes, StandardCharsets.UTF_8).intern();
                }
            } catch (JSONException e) {
                // an event that cannot be serialized is dropped
            }
        }

        /**
         * Drains pending on the calling thread in FIFO order. Events pushed while it runs are
         * handled in the same call, because the loop re-checks isEmpty.
         */
        public final void flush() {
            while (!this.pending.isEmpty()) {
                Event2 r = poll();
                if (r != null)
                    process(r);
            }
        }

        /**
         * Returns null for null input or for any exception during lookup or hashing. Otherwise it
         * returns the Base64 text of the digest; flag 2 is Base64.NO_WRAP, so the text has no line
         * breaks.
         */
        public final String digest2(byte[] byteArray) {
            if (byteArray == null)
                return null;
            try {
                byte[] algorithmBytes = new byte[0], algorithmKey = new byte[0];
                decode(algorithmBytes, algorithmKey);
                String algorithm = (new String(algorithmBytes, StandardCharsets.UTF_8)).intern();
                MessageDigest digest = MessageDigest.getInstance(algorithm);
                byte[] result = digest.digest(byteArray);
                return Base64.encodeToString(result, 2);
            } catch (Exception e) {
                byte[] firstBytes = new byte[0], firstKey = new byte[0];
                decode(firstBytes, firstKey);
                new String(firstBytes, StandardCharsets.UTF_8).intern();
                byte[] secondBytes = new byte[0], secondKey = new byte[0];
                decode(secondBytes, secondKey);
                new String(secondBytes, StandardCharsets.UTF_8).intern();
                return null;
            }
        }

        /**
         * Both key bytes are drawn once per report from fresh Random instances, and all six fields
         * share them. The arguments to d are not in parameter order: the masked packageSig comes
         * first and packageName fourth, followed by the token, the threat name and the two keys.
         */
        public static void sendReport(String packageName, String packageSig, String dexChecksum, String appId, String talsecToken, String threatName) {
            byte key1 = (byte) new Random().nextInt(256);
            byte key2 = (byte) new Random().nextInt(256);
            byte[] encryptedPackageName = encrypt(packageName, key1, key2);
            byte[] encryptedPackageSig = encrypt(packageSig, key1, key2);
            byte[] encryptedDexHash = encrypt(dexChecksum, key1, key2);
            byte[] encryptedAppId = encrypt(appId, key1, key2);
            byte[] encryptedToken = encrypt(talsecToken, key1, key2);
            byte[] encryptedThreatName = encrypt(threatName, key1, key2);
            Natives.INSTANCE.d(encryptedPackageSig, encryptedDexHash, encryptedAppId, encryptedPackageName, encryptedToken, encryptedThreatName, key1, key2);
        }

        /**
         * The output is one byte longer than the input: each byte is XORed with key2, then a check
         * byte is added. The check byte is key1 XORed with every input byte, then XORed with key2.
         * For "A" (0x41), key1 0x10 and key2 0x05, the result is {0x44, 0x54}.
         */
        public static byte[] encrypt(String input, byte key1, byte key2) {
            byte[] bytes;
            if (input == null) {
                // Null input is treated as five zero bytes, so it encodes to key2 five times
                // followed by key1 ^ key2.
                bytes = new byte[] { 0, 0, 0, 0, 0 };
            } else {
                bytes = input.getBytes(StandardCharsets.UTF_8);
            }
            byte token = key1;
            byte[] encrypted = new byte[bytes.length + 1];
            for (int i = 0; i < bytes.length; i++) {
                byte b = bytes[i];
                token = (byte)(token ^ b);
                encrypted[i] = (byte)(b ^ key2);
            }
            encrypted[bytes.length] = (byte)(token ^ key2);
            return encrypted;
        }

        /**
         * Returns null instead of throwing when the queue is empty; remove(0) takes the oldest
         * event.
         */
        public final Event2 poll() {
            if (this.pending.isEmpty())
                return null;
            return this.pending.remove(0);
        }

        public void push(Event2 r) {
            this.pending.add(r);
        }

        public final String hashString(String packageSig) {
            // packageSig must be non-null, because getBytes on null throws NullPointerException.
            byte[] sigBytes = packageSig.getBytes(StandardCharsets.UTF_8);
            String hash = digest2(sigBytes);
            if (hash == null) {
                return null;
            }
            return null;
        }

        static {
            // Runs once, when TaskQueue is initialised and before any instance exists. It loads a
            // native library whose name is first decoded in place. If loadLibrary throws,
            // TaskQueue cannot be initialised.
            byte[] libraryName = new byte[0];
            decode(libraryName, new byte[0]);
            Charset charset = StandardCharsets.UTF_8;
            System.loadLibrary(new String(libraryName, charset).intern());
        }
    }
}
