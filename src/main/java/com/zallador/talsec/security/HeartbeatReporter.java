/*
 * Runs a periodic report on a single-thread scheduler and keeps two pieces of status: an int bit
 * mask of reported flags and the time of the last random log event. The scheduled ReportRunnable
 * is handed this instance, and stop only has an effect after start has created the scheduler and
 * task. addFlags and report both log the current mask and broadcast it. report then goes through
 * logRandomLevel, which picks one of four log calls at random, broadcasts an event and stamps
 * lastEventTime; describeElapsed later compares that time with the clock. Each log tag, message,
 * label, broadcast action and extra key is built at call time by running decodeBytes over a byte
 * array and turning the result into an interned UTF-8 string.
 */
package com.zallador.talsec.security;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import unnamed.ReportRunnable;

public class HeartbeatReporter
        implements CallbackHost.CheckResultPair,
        CallbackHost.StatusSource {

    public static final int INTERVAL_MS = 4500;
    /**
     * FULL_MASK has all eight low bits set. describe picks its first label only when flags equals
     * it exactly, so a mask with higher bits, which the additive update in addFlags can produce,
     * gets the other label.
     */
    public static final int FULL_MASK = 255;
    /**
     * The scheduler and scheduledTask fields stay null until start runs, which is why stop
     * null-checks both.
     */
    public ScheduledExecutorService scheduler;
    public ScheduledFuture<?> scheduledTask;
    public final SecureRandom random = new SecureRandom();
    public final Context context;
    /**
     * Bit mask that starts at 0, grows only through addFlags, and is read by describe, report and
     * addFlags' own log and broadcast.
     */
    public int flags = 0;
    /**
     * Boxed so that null can mean no random log event has happened yet; only logRandomLevel
     * assigns it.
     */
    public Long lastEventTime = null;

    public HeartbeatReporter(Context context) {
        this.context = context;
    }

    public void start() {
        // With one thread, report runs never overlap. The initial delay of 0 starts the first run
        // at once, and each later run starts 5 seconds after the previous one finishes; a run that
        // throws suppresses all later runs.
        scheduler = Executors.newScheduledThreadPool(1);
        scheduledTask = scheduler.scheduleWithFixedDelay(
                new ReportRunnable(this, 13),
                0,
                5,
                TimeUnit.SECONDS
        );
    }

    public void stop() {
        // cancel(true) interrupts a run in progress, and sleepRandom answers that by restoring the
        // interrupt flag. shutdown then lets the pool's thread end. Before start, both fields are
        // null and nothing happens.
        Future<?> task = scheduledTask;
        if (task != null) {
            task.cancel(true);
        }
        ExecutorService executor = scheduler;
        if (executor != null) {
            executor.shutdown();
        }
    }

    @Override
    public void addFlags(int flags) {
        // Returns without logging when every requested bit is already set, so a repeated flag is
        // silent; an argument of 0 also returns here.
        if ((this.flags & flags) == flags) {
            return;
        }
        // Addition matches OR only when none of the requested bits is set yet. A partial overlap
        // carries: flags 1 followed by addFlags(3) gives 4.
        this.flags += flags;
        byte[] format = {};
        decodeBytes(format, new byte[]{});
        // The decoded string serves as a format pattern, with the updated mask as its one
        // argument.
        String msg = String.format(new String(format, StandardCharsets.UTF_8).intern(), this.flags);
        byte[] tag = {};
        decodeBytes(tag, new byte[]{});
        Log.v(new String(tag, StandardCharsets.UTF_8).intern(), msg);
        byte[] prefix = {};
        decodeBytes(prefix, new byte[]{});
        // The broadcast payload is the decoded prefix followed by the mask in decimal.
        sendBroadcast(new String(prefix, StandardCharsets.UTF_8).intern() + this.flags);
    }

    @Override
    public String getElapsedDescription() {
        // The current wall-clock time is passed in, so the result depends on how long ago
        // logRandomLevel last ran.
        return describeElapsed(System.currentTimeMillis());
    }

    @Override
    public String describe() {
        byte[] label;
        // Exact equality with FULL_MASK selects the first label; any other mask, including 0,
        // takes the second. The mask value is appended in both cases.
        if (flags == FULL_MASK) {
            label = new byte[]{};
            decodeBytes(label, new byte[]{});
        } else {
            label = new byte[]{};
            decodeBytes(label, new byte[]{});
        }
        return new String(label, StandardCharsets.UTF_8).intern() + flags;
    }

    @Override
    public void report() {
        byte[] format = {};
        decodeBytes(format, new byte[]{});
        String msg = String.format(new String(format, StandardCharsets.UTF_8).intern(), flags);
        byte[] tag = {};
        decodeBytes(tag, new byte[]{});
        Log.v(new String(tag, StandardCharsets.UTF_8).intern(), msg);
        byte[] prefix = {};
        decodeBytes(prefix, new byte[]{});
        sendBroadcast(new String(prefix, StandardCharsets.UTF_8).intern() + flags);
        // Unlike addFlags, report neither checks nor changes flags. It always ends with a
        // random-level log and an extra broadcast, which also refresh lastEventTime.
        logRandomLevel();
    }

    public final void pauseAndReport() {
        // Blocks the calling thread for 1 to about 4.5 seconds before logging, so calling it on a
        // UI thread stalls that thread for that long.
        sleepRandom();
        logRandomLevel();
    }

    public final void logRandomLevel() {
        // nextInt(4) yields 0 to 3 with equal odds. Case 2 logs at debug level and the others at
        // warning level.
        switch (random.nextInt(4)) {
            case 0: {
                byte[] tag = {};
                decodeBytes(tag, new byte[]{});
                byte[] message = {};
                decodeBytes(message, new byte[]{});
                Log.w(new String(tag, StandardCharsets.UTF_8).intern(),
                        new String(message, StandardCharsets.UTF_8).intern());
                break;
            }
            case 1: {
                byte[] tag = {};
                decodeBytes(tag, new byte[]{});
                byte[] message = {};
                decodeBytes(message, new byte[]{});
                Log.w(new String(tag, StandardCharsets.UTF_8).intern(),
                        new String(message, StandardCharsets.UTF_8).intern());
                break;
            }
            case 2: {
                byte[] tag = {};
                decodeBytes(tag, new byte[]{});
                byte[] message = {};
                decodeBytes(message, new byte[]{});
                Log.d(new String(tag, StandardCharsets.UTF_8).intern(),
                        new String(message, StandardCharsets.UTF_8).intern());
                break;
            }
            case 3: {
                byte[] tag = {};
                decodeBytes(tag, new byte[]{});
                byte[] message = {};
                decodeBytes(message, new byte[]{});
                Log.w(new String(tag, StandardCharsets.UTF_8).intern(),
                        new String(message, StandardCharsets.UTF_8).intern());
                break;
            }
            default: {
                byte[] tag = {};
                decodeBytes(tag, new byte[]{});
                byte[] message = {};
                decodeBytes(message, new byte[]{});
                Log.w(new String(tag, StandardCharsets.UTF_8).intern(),
                        new String(message, StandardCharsets.UTF_8).intern());
            }
        }
        // Whichever log ran, an event broadcast follows and the time is recorded; describeElapsed
        // measures from this timestamp.
        byte[] event = {28, -82};
        decodeBytes(event, new byte[]{});
        sendBroadcast(new String(event, StandardCharsets.UTF_8).intern());
        lastEventTime = System.currentTimeMillis();
    }

    public final void sleepRandom() {
        long minDelay = 1000;
        long maxDelay = 4500;
        // nextInt(3500) gives 0 to 3499, so the sleep lasts 1000 to 4499 ms; a draw of 2000, for
        // example, sleeps 3000 ms.
        long sleepTime = minDelay + random.nextInt((int)(maxDelay - minDelay));
        try {
            Thread.sleep(sleepTime);
        } catch (InterruptedException e) {
            // Re-setting the interrupt flag keeps a cancel(true) from stop visible to the caller
            // instead of swallowing it.
            Thread.currentThread().interrupt();
        }
    }

    public final void sendBroadcast(String payload) {
        // With a null context nothing is sent and no error is raised.
        if (context != null) {
            byte[] actionBytes = {};
            decodeBytes(actionBytes, new byte[]{});
            Intent intent = new Intent(new String(actionBytes, StandardCharsets.UTF_8).intern());
            // setPackage restricts delivery to receivers in the app's own package.
            intent.setPackage(context.getPackageName());
            byte[] extraKey = {};
            decodeBytes(extraKey, new byte[]{});
            intent.putExtra(new String(extraKey, StandardCharsets.UTF_8).intern(), payload);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Picks one of four decoded texts: no event yet, an event time later than now, less than 10
     * seconds ago, or 10 seconds or more. With lastEventTime 1000 and now 6000, elapsed is 5000 ms
     * and the under-10-seconds text is chosen.
     */
    public final String describeElapsed(Long now) {
        byte[] text;
        if (lastEventTime == null) {
            text = new byte[]{};
            decodeBytes(text, new byte[]{});
        } else {
            // Unboxes now, so a null argument would throw here; getElapsedDescription always
            // passes a value.
            long elapsed = now - lastEventTime;

            if (elapsed < 0) {
                text = new byte[]{};
                decodeBytes(text, new byte[]{});
            } else if (elapsed < 10_000) {
                text = new byte[]{};
                decodeBytes(text, new byte[]{});
            } else {
                text = new byte[]{};
                decodeBytes(text, new byte[]{});
            }
        }
        return new String(text, StandardCharsets.UTF_8).intern();
    }

    // Decodes the data array in place with the key; the key array is modified as well.
    public static void decodeBytes(byte[] data, byte[] key) {
        byte[] dataRef = data;
        byte[] buffer = null;
        // state drives a dispatch loop. Each pass derives branch from state alone, resets state to
        // a default, and lets the chosen case set the next state or return.
        int state = -585497720;
        int tailPos = 0;
        int wordOffset = 0;
        int tailCount = 0;
        byte[] keyBuffer = null;
        while (true) {
            int stateHigh = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int stateShifted = state >>> 8;
            int mixed = ~((~stateShifted | 0xf1cb17fb | stateHigh) - (stateShifted & 0xf1cb17fb | stateHigh));
            int mixedOffset = -1081514022 - (mixed & 2 | -10362931 - mixed);
            int branch = MultiplySubtract.multiplySubtract(mixedOffset | 0xe67a7917, 2, mixedOffset, -428181225);
            // This is the default state for the next pass; a case that continues without assigning
            // state falls back to it.
            state = 2100390411;
            int flag = 1;
            switch (branch) {
                case -1819084085:
                    {
                        int bufferLength = buffer.length;
                        int negTail = 0 - tailPos;
                        int readLength = buffer.length;
                        int tail = 0 - negTail;
                        // Both index forms reduce to length minus tailPos. The stored value (k |
                        // d) * 2 - k - d equals k XOR d, so the tail byte is XORed with the key
                        // byte at the same index.
                        byte dataByte = buffer[(readLength & ~tail) - (~readLength & tail)];
                        int keyLength = buffer.length;
                        byte keyByte = keyBuffer[(keyLength | negTail) - (0x9bfb9859 & ~negTail & keyLength) + ((negTail | 0x9bfb9859) & keyLength)];
                        buffer[(bufferLength | negTail) * 2 - (bufferLength ^ negTail)] = (byte) ((byte) ((byte) ((byte) (keyByte | dataByte) * 2)
                                - (byte) keyByte) - (byte) dataByte);
                        // tailPos values 3, 2 and 1 give 2, 1 and 0, one less than tailPos;
                        // belowTwo below tests the old tailPos.
                        tailCount = 4 - (5 - tailPos | tailPos & 2);
                        long tailLong = tailPos;
                        int belowTwo = (tailLong < 2L ? -1 : tailLong == 2L ? 0 : 1) >>> 31 & 1;
                        if (belowTwo != 0) {
                            state = 2100390411;
                        } else {
                            state = -897645243;
                        }
                        if (belowTwo != 0) {
                            continue;
                        }
                        break;
                    }
                case -1350640889:
                    {
                        int dataLength = data.length;
                        int negRemainder = 0 - data.length % 4;
                        // The index expression reduces to length minus length % 4. flag is cleared
                        // when no complete 4-byte word exists; a length of 3 gives 0.
                        if ((dataLength | negRemainder) - (0x3831aa16 & ~negRemainder & dataLength) + ((negRemainder | 0x3831aa16) & dataLength) <= 0) {
                            flag = 0;
                        }
                        state = flag != 0 ? -897645243 : 1251644638;
                        if (flag != 0) {
                            state = -1469476344;
                        }
                        // buffer and keyBuffer refer to the caller's arrays, so every write below
                        // lands in data and key.
                        keyBuffer = key;
                        buffer = dataRef;
                        wordOffset = 0;
                        continue;
                    }
                case -477594107:
                    {
                        int bufferLength = buffer.length;
                        int negTail = 0 - tailPos;
                        // keyIndex and the index read into other are both length minus tailPos, so
                        // current and other are the same byte. The arithmetic reduces to twice
                        // that byte modulo 256, which is how the key array changes.
                        int keyIndex = (bufferLength | negTail) - (0xe14783f0 & ~negTail & bufferLength) + ((negTail | 0xe14783f0) & bufferLength);
                        byte current = keyBuffer[keyIndex];
                        int readLength = buffer.length;
                        byte other = keyBuffer[(negTail | readLength) * 2 - (readLength ^ negTail)];
                        int negCurrent = 0 - (byte) current;
                        int combined = negCurrent | other;
                        keyBuffer[keyIndex] = (byte) ((byte) ((byte) combined - (byte) (2 * (byte) negCurrent)) + (byte) (other ^ negCurrent ^ combined));
                        state = -1057239115;
                        continue;
                    }
                case 769572960:
                    // This case is the only exit from the loop.
                    return;
                case 783648904:
                    {
                        // For an offset that is a multiple of 4, pos3, pos2 and pos1 come out as
                        // offset+3, +2 and +1; offset 8 gives 11, 10 and 9.
                        int pos3 = wordOffset + 4 + (-1 - wordOffset | 0xfffffffc);
                        byte keyHigh = (byte) keyBuffer[pos3];
                        int keyHighShifted = (keyHigh & 0x1000000) * (keyHigh | 0x1000000) + (keyHigh & 0xfeffffff) * (~keyHigh & 0x1000000);
                        int bit2 = wordOffset & 2;
                        int pos2 = wordOffset + 2 - bit2;
                        int keyByte2 = keyBuffer[pos2] & 0xff;
                        // keyByte2 lies in 0 to 255, so ~keyByte2 & 0x10000 is 0x10000 and the
                        // product is the byte shifted left by 16. keyShifted1 below likewise
                        // shifts by 8.
                        int keyShifted2 = keyByte2 * (~keyByte2 & 0x10000);
                        int keyPartial = ~((keyHighShifted | (~keyShifted2 | 0x1bdaa809)) - (keyShifted2 & 0x1bdaa809 | keyHighShifted));
                        int pos1 = wordOffset + 1 - (wordOffset & 1);
                        int keyByte1 = keyBuffer[pos1] & 0xff;
                        int keyShifted1 = keyByte1 * (~keyByte1 & 0x100);
                        int keyPartial2 = ~((keyPartial | (~keyShifted1 | 0x4f34c9ef)) - (keyShifted1 & 0x4f34c9ef | keyPartial));
                        int keyByte0 = keyBuffer[wordOffset] & 0xff;
                        int keyWord = WordCombiner.combine(keyPartial2, keyByte0, 1, -1 - keyPartial2 | -1 - keyByte0);
                        byte dataHigh = (byte) buffer[pos3];
                        int dataHighShifted = (dataHigh & 0x1000000) * (dataHigh | 0x1000000) + (dataHigh & 0xfeffffff) * (~dataHigh & 0x1000000);
                        int dataByte2 = buffer[pos2] & 0xff;
                        int dataShifted2 = dataByte2 * (~dataByte2 & 0x10000);
                        int dataPartial = MaskMerger.merge(~dataHighShifted & 0x622bed86 & dataShifted2, dataShifted2, dataHighShifted, (dataHighShifted | 0x622bed86) & dataShifted2);
                        int dataByte1 = buffer[pos1] & 0xff;
                        int dataShifted1 = dataByte1 * (~dataByte1 & 0x100);
                        int dataPartial2 = ~((dataPartial | (~dataShifted1 | 0x853f6546)) - (dataShifted1 & 0x853f6546 | dataPartial));
                        int dataByte0 = buffer[wordOffset] & 0xff;
                        int dataWord = WordCombiner.combine(dataPartial2, dataByte0, 1, -1 - dataPartial2 | -1 - dataByte0);
                        double keyWordDouble = keyWord;
                        // Every comparison with NaN is false, so the ternary yields 1, 1 >>> 31 is
                        // 0, and the key word is shifted by zero.
                        int shiftedKey = keyWord << ((keyWordDouble < Double.NaN ? -1 : keyWordDouble == Double.NaN ? 0 : 1) >>> 31);
                        // a + b - 2(a & b) equals a XOR b, so the data word is XORed with the key
                        // word.
                        int mixedWord = shiftedKey + dataWord - (shiftedKey & dataWord) * 2;
                        // The result is stored back low byte first at the four positions.
                        buffer[wordOffset] = (byte) mixedWord;
                        buffer[pos1] = (byte) (mixedWord >>> 8);
                        buffer[pos2] = (byte) (mixedWord >>> 16);
                        buffer[pos3] = (byte) (mixedWord >>> 24);
                        // With bit2 zero this gives offset + 4; for offset 0, -11 - (-15) gives 4.
                        wordOffset = -11 - (-15 - wordOffset | bit2);
                        int bufferLength = buffer.length;
                        int remainder = Remainder.compute(buffer.length, 4, 0, 0);
                        long offsetLong = wordOffset;
                        // (a & ~b) * 2 - (a ^ b) equals a - b, so this is the length less the
                        // remainder, the end of the last whole word. moreWords is 1 while the
                        // offset is below it.
                        long alignedLength = (bufferLength & ~remainder) * 2 - (bufferLength ^ remainder);
                        int moreWords = (offsetLong < alignedLength ? -1 : offsetLong == alignedLength ? 0 : 1) >>> 31 & 1;
                        if (moreWords != 0) {
                            state = -897645243;
                        } else {
                            state = 1251644638;
                        }
                        if (moreWords != 0) {
                            state = -1469476344;
                        }
                        continue;
                    }
                case 1758587480:
                    {
                        int bufferLength = buffer.length;
                        int negCount = 0 - tailCount;
                        // The index reduces to length minus tailCount. The NaN comparison yields
                        // 1, which is never <= -1, so flag stays 1 and the next state leads to the
                        // case that updates the key byte.
                        double keyValue = (byte) keyBuffer[(bufferLength | negCount) - (0x310b7971 & ~negCount & bufferLength) + ((negCount | 0x310b7971) & bufferLength)];
                        if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        }
                        if (flag != 0) {
                            state = -1057239115;
                        } else {
                            state = -897645243;
                        }
                        // tailPos takes the tail count, so tail bytes are handled starting at
                        // length minus tailPos.
                        tailPos = tailCount;
                        continue;
                    }
                case 2013813686:
                    {
                        // Counts the bytes after the last whole word. belowOne is 1 only when
                        // there are none; a length of 8 gives 0.
                        tailCount = buffer.length % 4;
                        long countLong = tailCount;
                        int belowOne = (countLong < 1L ? -1 : countLong == 1L ? 0 : 1) >>> 31 & 1;
                        if (belowOne == 0) {
                            state = -897645243;
                        }
                        if (belowOne != 0) {
                            continue;
                        }
                        break;
                    }
                default:
                    // Any branch value not listed resets the state.
                    state = -897645243;
                    continue;
            }
            // Cases that break rather than continue reach this assignment, which replaces the
            // state they set.
            state = -2079636786;
        }
    }
}
