/*
 * Ties registration of a broadcast receiver to the process lifecycle and turns received extras
 * into commands for a SessionMonitor. start registers the receiver with the application context,
 * starts the monitor's scheduler and adds a ResumePauseObserver, built on this object, to the
 * process Lifecycle. onForeground notifies the status source and registers again, and onBackground
 * calls stop, which unregisters and stops the scheduler. The registered flag, read and written
 * only in the synchronized registerReceiver and stop, keeps the receiver from being registered
 * twice or unregistered when it is not registered. Extra keys, values and the intent action are
 * decoded from byte buffers in place.
 */
package com.zallador.talsec.security;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import unnamed.LifecycleCallbacks2;
import unnamed.ResumePauseObserver;

/**
 * Broadcast receiver that is registered and unregistered following the process lifecycle.
 */
public class ForegroundReceiver extends BroadcastReceiver implements LifecycleCallbacks2 {
    public static final String PRIMARY_KEY_EXTRA;
    public static final String PRIMARY_VALUE_EXTRA;
    public static final String SECONDARY_KEY_EXTRA;
    public static final String SECONDARY_VALUE_EXTRA;
    public static final String STOP_COMMAND;
    public static final IntentFilter ACTION_FILTER;

    static {
        // Every constant is decoded once at class load. ACTION_FILTER is built from the decoded
        // action and is the only filter used by registerReceiver.
        byte[] container = new byte[0];
        decode(container, new byte[]{});
        PRIMARY_KEY_EXTRA = new String(container, StandardCharsets.UTF_8).intern();
        byte[] extraKey1 = new byte[0];
        decode(extraKey1, new byte[]{});
        PRIMARY_VALUE_EXTRA = new String(extraKey1, StandardCharsets.UTF_8).intern();
        byte[] extraKey2 = new byte[0];
        decode(extraKey2, new byte[]{});
        SECONDARY_KEY_EXTRA = new String(extraKey2, StandardCharsets.UTF_8).intern();
        byte[] extraValue2 = new byte[0];
        decode(extraValue2, new byte[]{});
        SECONDARY_VALUE_EXTRA = new String(extraValue2, StandardCharsets.UTF_8).intern();
        byte[] command = new byte[]{102, 62};
        decode(command, new byte[]{});
        STOP_COMMAND = new String(command, StandardCharsets.UTF_8).intern();
        byte[] action = new byte[0];
        decode(action, new byte[]{});
        String intentAction = new String(action, StandardCharsets.UTF_8).intern();
        ACTION_FILTER = new IntentFilter(intentAction);
    }

    public final SessionMonitor listener;
    public final CallbackHost.StatusSource manager;
    public final Context context;
    /**
     * Changed only inside the synchronized methods, so registering and unregistering cannot
     * interleave on one instance.
     */
    public boolean registered = false;
    public final Lifecycle lifecycle;
    /**
     * Built with this receiver as its callbacks target; it has an effect only while added to the
     * lifecycle.
     */
    public final ResumePauseObserver lifecycleObserver = new ResumePauseObserver(this);

    public ForegroundReceiver(Context context, SessionMonitor listener, CallbackHost.StatusSource manager) {
        this.context = context;
        this.listener = listener;
        this.manager = manager;

        lifecycle = ProcessLifecycleOwner.get().getLifecycle();
    }

    /**
     * Decodes the given buffer in place using the key.
     */
    public static void decode(byte[] data, byte[] key) {
        // Integer-state loop like the other decoder. Data of four or more bytes is first handled
        // in four-byte words. Each word is combined with a key word taken from the same four
        // positions, and the result is written back. The last length % 4 bytes are then handled
        // one at a time. Both arrays are changed in place, and key is read at indices up to
        // data.length − 1.
        byte[] source = data;
        byte[] keyBytes = null;
        int index = 0;
        int wordIndex = 0;
        int tail = 0;
        int state = 1516727821;
        byte[] target = null;
        while (true) {
            int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int mixed = StateMixer.mix(0x26cc2060 & ~high & shifted, shifted, high, (high | 0x26cc2060) & shifted);
            int step = (mixed ^ 0x264c5215) + (mixed & 0x264c5215) * 2;
            state = -365117735;
            int proceed = 1;
            switch (~step + (step | 1) * 2 ^ 0x3962f1ef) {
                case -1896910703:
                    {
                        int length = target.length;
                        int negIndex = 0 - index;
                        int tailPos = (length ^ negIndex) + (length & negIndex) * 2;
                        byte current = keyBytes[tailPos];
                        int targetLength = target.length;
                        int pos = 0 - negIndex;
                        int combined = pos | targetLength;
                        byte other = keyBytes[IndexMixer.mix(pos, 2, combined, targetLength ^ pos ^ combined)];
                        // tailPos is length − index, and 2·(a | b) − (a ^ b) equals a + b, so this
                        // adds another key byte to the key byte at tailPos, wrapping at a byte.
                        keyBytes[tailPos] = (byte) ((byte) (2 * (byte) (other | current)) - (byte) (other ^ current));
                        state = -746753280;
                        continue;
                    }
                case -1725904394:
                    {
                        tail = target.length % 4;
                        long tailValue = tail;
                        // tail is length % 4; for a 10-byte buffer it is 2. Whether it is below 1
                        // chooses the next state.
                        if (((tailValue < 1L ? -1 : tailValue == 1L ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -458924450;
                            continue;
                        }
                        break;
                    }
                case -1399959314:
                    {
                        int pos0 = StateMixer.mix(0xb82b9fa4 & wordIndex, wordIndex, 3, 0xb82b9fa7 & wordIndex);
                        byte key0 = (byte) keyBytes[pos0];
                        int keyHigh = (key0 & 0x1000000) * (key0 | 0x1000000) + (key0 & 0xfeffffff) * (~key0 & 0x1000000);
                        int previous = wordIndex - 1;
                        // Since wordIndex steps by 4 from 0, bits 0 and 1 are clear. Then pos1 =
                        // wordIndex − 1 − (wordIndex | ~2) = wordIndex + 2, and pos2 = wordIndex +
                        // 1. pos0 becomes the word's highest byte and wordIndex its lowest.
                        int pos1 = previous - (wordIndex | 0xfffffffd);
                        int key1 = keyBytes[pos1] & 0xff;
                        int keyPart1 = key1 * (~key1 & 0x10000);
                        int keyAcc1 = WordMixer.mix(keyPart1, keyHigh, 1, -1 - keyPart1 | -1 - keyHigh);
                        int pos2 = previous - (wordIndex | 0xfffffffe);
                        int key2 = keyBytes[pos2] & 0xff;
                        int keyPart2 = key2 * (~key2 & 0x100);
                        int keyAcc2 = keyPart2 - 1 - (~keyAcc1 | keyPart2);
                        int key3 = keyBytes[wordIndex] & 0xff;
                        int keyWord = WordMixer.mix(keyAcc2, key3, 1, -1 - keyAcc2 | -1 - key3);
                        byte data0 = (byte) target[pos0];
                        int dataHigh = (data0 & 0x1000000) * (data0 | 0x1000000) + (data0 & 0xfeffffff) * (~data0 & 0x1000000);
                        int data1 = target[pos1] & 0xff;
                        int dataAcc1 = (data1 * (~data1 & 0x10000) & ~dataHigh) + dataHigh;
                        int data2 = target[pos2] & 0xff;
                        int dataPart2 = data2 * (~data2 & 0x100);
                        int dataAcc2 = ~((~dataPart2 | 0x3652d953 | dataAcc1) - (dataPart2 & 0x3652d953 | dataAcc1));
                        int data3 = target[wordIndex] & 0xff;
                        int dataWord = ~((~dataAcc2 | 0x557285b4 | data3) - (dataAcc2 & 0x557285b4 | data3));
                        double keyValue = keyWord;
                        // Comparing with NaN gives 1, and 1 >>> 31 is 0, so the shift count is 0
                        // and shiftedKey equals keyWord.
                        int shiftedKey = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                        int maskedKey = -1254002618 - (shiftedKey & 2 | -1672003491 - shiftedKey);
                        // a + b − 2·(a & b) is a XOR b. The result is split back into the same
                        // four positions, with the high byte going to pos0.
                        int word = maskedKey + dataWord - (maskedKey & dataWord) * 2;
                        target[wordIndex] = (byte) word;
                        target[pos2] = (byte) (word >>> 8);
                        target[pos1] = (byte) (word >>> 16);
                        target[pos0] = (byte) (word >>> 24);
                        // (x ^ 4) + (x & 4)·2 is x + 4, so the next word starts four bytes on. The
                        // loop goes on while wordIndex is below the bound from BoundMixer.
                        wordIndex = (wordIndex ^ 4) + (wordIndex & 4) * 2;
                        int length = target.length;
                        int negTail = 0 - target.length % 4;
                        long position = wordIndex;
                        long limit = BoundMixer.mix(0, length & 2 | AlignMixer.mix(negTail, -4, 1, length), negTail * 3, 1);
                        int more = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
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
                        int length = data.length;
                        int negTail = 0 - data.length % 4;
                        // (a ^ ~b) + (a | b)·2 + 1 equals a + b, so this tests length − length % 4
                        // <= 0. Data shorter than four bytes skips the word stage; for 3 bytes it
                        // is 3 − 3 = 0.
                        if ((length ^ ~negTail) + (length | negTail) * 2 + 1 <= 0) {
                            proceed = 0;
                        }
                        state = proceed != 0 ? -1605440657 : -365117735;
                        if (proceed == 0) {
                            state = -169475207;
                        }
                        keyBytes = key;
                        target = source;
                        wordIndex = 0;
                        continue;
                    }
                case 511524454:
                    {
                        int length = target.length;
                        int negIndex = 0 - index;
                        int pos = 0 - negIndex;
                        int targetLength = target.length;
                        byte current = target[(targetLength | negIndex) * 2 - (targetLength ^ negIndex)];
                        int keyLength = target.length;
                        byte keyByte = keyBytes[(negIndex ^ keyLength) + (keyLength & negIndex) * 2];
                        // Both the read index and the write index work out to length − index, and
                        // keyByte − current + 2·(~keyByte & current) is keyByte XOR current. The
                        // trailing byte is therefore XORed with the key byte at the same position.
                        target[(length ^ pos) - (~length & pos) * 2] = (byte) ((byte) ((byte) keyByte - (byte) current)
                                + (byte) ((byte) (~keyByte & current) * 2));
                        tail = TailMixer.mix(index, 3, ~index * 2, 1);
                        long indexValue = index;
                        if (((indexValue < 2L ? -1 : indexValue == 2L ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -458924450;
                            continue;
                        }
                        break;
                    }
                case 961838909:
                    {
                        int length = target.length;
                        int negTail = 0 - tail;
                        // The NaN comparison always yields 1 here as well, so proceed stays 1.
                        double value = (byte) keyBytes[(length | negTail) - (0x9dab291 & ~negTail & length) + ((negTail | 0x9dab291) & length)];
                        if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                            proceed = 0;
                        }
                        if (proceed == 0) {
                            state = 1093626513;
                        }
                        if (proceed != 0) {
                            state = -746753280;
                        }
                        index = tail;
                        continue;
                    }
                default:
                    break;
            }
            state = -365117735;
        }
    }

    /**
     * Registers the receiver, starts the listener and observes the process lifecycle.
     *
     * @param context application context
     */
    public void start(Context context) {
        // A null context skips both registration and the scheduler, but the lifecycle observer is
        // still added.
        if (context != null) {
            registerReceiver(context);
            if (null != listener) {
                listener.startScheduler();
            }
        }
        lifecycle.addObserver(lifecycleObserver);
    }

    /**
     * Unregisters the receiver and stops the listener.
     *
     * @param context application context.
     */
    public synchronized void stop(Context context) {
        // The flag is cleared only when an application context was found. Unregistering goes
        // through the application context, the same one registerReceiver used.
        if (context != null && registered) {
            Context applicationContext = context.getApplicationContext();

            if (applicationContext != null) {
                applicationContext.unregisterReceiver(this);
                registered = false;
            }
        }

        listener.stopScheduler();
    }

    /**
     * Dispatches the extras of a received intent.
     *
     * @param context Application context
     * @param intent  received intent.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The extra keys are tried in order, and a later key is looked at only when each earlier
        // one is absent. If the primary key is present but its value is null, nothing happens, and
        // the other keys are not checked.
        if (null != intent) {
            byte[] primaryKey = {};
            decode(primaryKey, new byte[]{});
            Charset charset = StandardCharsets.UTF_8;
            if (intent.hasExtra(new String(primaryKey, charset).intern())) {
                byte[] primaryValue = {};
                decode(primaryValue, new byte[]{});
                String commandName = intent.getStringExtra(new String(primaryValue, charset).intern());
                if (null != commandName) {
                    handleCommand(commandName);
                    return;
                }
            } else {
                byte[] secondaryKey = {};
                decode(secondaryKey, new byte[]{});
                if (intent.hasExtra(new String(secondaryKey, charset).intern())) {
                    byte[] secondaryValue = {};
                    decode(secondaryValue, new byte[]{});
                    String commandName = intent.getStringExtra(new String(secondaryValue, charset).intern());
                    if (null != commandName) {
                        if (null != listener) {
                            listener.notifyAsync(commandName);
                            return;
                        }
                    }
                } else {
                    byte[] stopKey = {};
                    decode(stopKey, new byte[]{});
                    if (intent.hasExtra(new String(stopKey, charset).intern())) {
                        byte[] stopValue = {};
                        decode(stopValue, new byte[]{});
                        String commandName = intent.getStringExtra(new String(stopValue, charset).intern());
                        if (null != commandName) {
                            byte[] stopCommand = {70, 56};
                            decode(stopCommand, new byte[]{});
                            if (commandName.equals(new String(stopCommand, charset).intern())) {
                                // A stop request from inside onReceive unregisters this same
                                // receiver and stops the scheduler.
                                stop(context);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBackground() {
        // Tears down on background while the observer stays attached, so a later onForeground
        // registers again.
        stop(context);
    }

    /**
     * After removal, lifecycle changes no longer register or unregister the receiver.
     */
    public void stopObserving() {
        lifecycle.removeObserver(lifecycleObserver);
    }

    public final void handleCommand(String command) {
        byte[] screenOn = {43, -62};
        decode(screenOn, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        // A match touches the monitor and returns. Without a match, or with no monitor, the method
        // only decodes further buffers.
        if (command.equals(new String(screenOn, charset).intern())) {
            if (null != listener) {
                listener.touch();
                return;
            }
        }
        byte[] unknownAction = {-62, 106};
        decode(unknownAction, new byte[]{});
        new String(unknownAction, charset).intern();
        byte[] actionName = {};
        decode(actionName, new byte[]{});
        new String(actionName, charset).intern();
    }

    public final synchronized void registerReceiver(Context context) {
        if (context != null && !registered) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                // From API 33 a flags argument is passed; 4 is the value of
                // Context.RECEIVER_NOT_EXPORTED.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    applicationContext.registerReceiver(this, ACTION_FILTER, 4);
                } else {
                    applicationContext.registerReceiver(this, ACTION_FILTER);
                }
                registered = true;
            }
        }
    }

    @Override
    public void onForeground() {
        // Only registers again; the scheduler stopped by onBackground is started again only by
        // start.
        manager.notifyForeground();
        registerReceiver(context);
    }
}
