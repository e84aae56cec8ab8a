/*
 * Tracks the time of the last activity and treats the session as expired once more than ten
 * seconds pass without a touch call. touch refreshes the timestamp, isSessionValid compares it
 * with the wall clock, and checkSession wraps the answer in a CheckResult. startScheduler creates
 * a one-thread scheduler that runs a task built from this instance after 15 seconds and again 10
 * seconds after each run ends; stopScheduler cancels the task and shuts the pool down, and a
 * second start call without a stop overwrites both references. submitEvent and flushPending run a
 * check under the instance lock and pass the result to dispatchResult, where a critical result
 * triggers a snapshot on the state store.
 */
package com.zallador.talsec.security;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import unnamed.DispatchRunnable3;
import unnamed.MultiTargetCallback;
import unnamed.MultiplexCallback;
import unnamed.TaskRunnable;

public class SessionMonitor extends ComponentBase implements CallbackHost.Callback {
    /**
     * The schedule in startScheduler uses the literals 15 and 10 directly, so changing these
     * constants alone does not change timing.
     */
    public static final int INITIAL_DELAY_SECONDS = 15;
    public static final int PERIOD_SECONDS = 10;
    public static final String primaryKey;
    public static final String secondaryKey;
    public final CheckListener stateStore;
    /**
     * Set at construction, so a new monitor counts as active for its first ten seconds.
     */
    public long lastActivityMillis = System.currentTimeMillis();
    /**
     * Null until startScheduler runs; stopScheduler checks both fields for null, so it is harmless
     * to call first.
     */
    public ScheduledExecutorService scheduler;
    public ScheduledFuture<?> scheduledTask;

    public SessionMonitor(SecurityGuard securityGuard, CheckListener stateStore) {
        super(securityGuard);
        this.stateStore = stateStore;
    }

    @Override
    public void notifyAsync(String str) {
        // Null input is dropped without starting a thread.
        if (str == null) {
            return;
        }
        // Each call starts its own thread, so the number of threads grows with the call rate.
        new Thread(new TaskRunnable(9, this, str)).start();
    }

    @Override
    public void touch() {
        this.lastActivityMillis = System.currentTimeMillis();
    }

    @Override
    public void attachContext(Context context) {
    }

    @Override
    public boolean isHooked() {
        return false;
    }

    @Override
    public boolean isDebugged() {
        return false;
    }

    public final CheckResult reportEvent(String str) {
        byte[] bytes = {};
        decodeBytes(bytes, new byte[]{});
        String str2 = new String(bytes, StandardCharsets.UTF_8).intern();
        // Records the caller's string under a decoded label; the returned result is the same for
        // every input.
        recordMessage(str2, str);
        CheckResult checkResult = new CheckResult(false, true, true);
        return checkResult;
    }

    public final void submitEvent(String str) {
        // Locking on this serializes the check and dispatch with flushPending.
        synchronized (this) {
            dispatchResult(runCheck(new MultiplexCallback(11, this, str)));
        }
    }

    public final boolean isSessionValid() {
        boolean valid;
        long last = this.lastActivityMillis;
        long currentTimeMillis = System.currentTimeMillis();
        // A timestamp in the future, such as after the clock is set back, counts as valid and
        // records nothing.
        if (last > currentTimeMillis) {
            byte[] bytes = {102, 123};
            decodeBytes(bytes, new byte[]{});
            new String(bytes, StandardCharsets.UTF_8).intern();
            byte[] bytes2 = {};
            decodeBytes(bytes2, new byte[]{});
            new String(bytes2, StandardCharsets.UTF_8).intern();
            valid = true;
        } else {
            long elapsed = currentTimeMillis - last;
            // Strictly greater: with last at 1000, a now of 11000 gives 10000 and stays valid,
            // while 11001 gives 10001 and expires.
            if (elapsed > 10000) {
                byte[] bytes = {};
                decodeBytes(bytes, new byte[]{});
                String str = new String(bytes, StandardCharsets.UTF_8).intern();
                byte[] bytes2 = {};
                decodeBytes(bytes2, new byte[]{});
                String str2 = new String(bytes2, StandardCharsets.UTF_8).intern();
                recordMessage(str, str2);
                valid = false;
            } else {
                valid = true;
            }
        }
        return valid;
    }

    public final CheckResult checkSession() {
        boolean isSessionValid = isSessionValid();
        boolean z = true;
        CheckResult checkResult = new CheckResult(isSessionValid, z, z);
        return checkResult;
    }

    public void startScheduler() {
        this.scheduler = Executors.newScheduledThreadPool(1);
        // Fixed delay measures each 10-second wait from the end of the previous run, so a slow run
        // pushes later runs back.
        this.scheduledTask = this.scheduler.scheduleWithFixedDelay(new DispatchRunnable3(this, 21), 15, 10, TimeUnit.SECONDS);
    }

    public void stopScheduler() {
        Future<?> future = this.scheduledTask;
        if (future != null) {
            // cancel(true) also interrupts the task if it is running; the field is cleared so a
            // later stop does not cancel it again.
            future.cancel(true);
            this.scheduledTask = null;
        }
        ExecutorService executorService = this.scheduler;
        if (executorService != null) {
            // shutdown accepts no new tasks but lets a running one finish; the scheduler field
            // keeps its reference to the stopped pool.
            executorService.shutdown();
        }
    }

    public final void flushPending() {
        synchronized (this) {
            dispatchResult(runCheck(new MultiTargetCallback(this, 4)));
        }
    }

    public final void dispatchResult(CheckResult checkResult) {
        byte[] bytes = {};
        decodeBytes(bytes, new byte[]{});
        String str = new String(bytes, StandardCharsets.UTF_8).intern();
        // Every result is recorded before the criticality check, so critical results are recorded
        // twice in total.
        record(str, checkResult);
        if (checkResult.isCritical()) {
            byte[] bytes2 = {};
            decodeBytes(bytes2, new byte[]{});
            String str2 = new String(bytes2, StandardCharsets.UTF_8).intern();
            // The snapshot is taken before the zero value is recorded under the second label.
            this.stateStore.snapshot();
            record(str2, Integer.valueOf(0));
        }
        checkResult.isHandled();
    }

    // Restores encoded string bytes in place, using the second array as key.
    public static void decodeBytes(byte[] input, byte[] keyInput) {
        byte[] key = null;
        int index = 0;
        int next = 0;
        int state = -1850458006;
        byte[] data = null;
        while (true) {
            int shifted = state >>> 8;
            int flag = 1;
            // Derives the case label from the state; the product terms equal state shifted left by
            // 24.
            int mixed = shifted - 1 - (~((0x1000000 & state) * (state | 0x1000000) + (0xfeffffff & state) * (~state & 0x1000000)) | shifted);
            int selector = -1700147435 - (mixed & 2 | 2028104049 - mixed);
            state = -1396193641;
            switch (0xaebb822b ^ ~selector + (selector | 1) * 2) {
                case -1940167324:
                    {
                        byte keyByte = key[index];
                        int negated = 0 - (byte) keyByte;
                        // With negated equal to minus the byte, this difference is the byte minus
                        // its negation, which doubles the key byte, wrapped to a byte.
                        key[index] = (byte) ((byte) (keyByte & ~negated) - (byte) (~keyByte & negated));
                        state = 614229416;
                        continue;
                    }
                case -360299937:
                    {
                        double keyValue = (byte) key[next];
                        // A NaN comparison never yields -1, so the flag stays set and the next
                        // state is always the key-doubling case.
                        if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        }
                        if (flag == 0) {
                            state = 427928065;
                        }
                        if (flag != 0) {
                            state = 614229416;
                        }
                        index = next;
                        continue;
                    }
                case 399486784:
                    return;
                case 585276366:
                    // Empty input clears the flag and skips the per-byte pass.
                    if (input.length <= 0) {
                        flag = 0;
                    }
                    if (flag != 0) {
                        state = 1985663266;
                    } else {
                        state = -1396193641;
                    }
                    data = input;
                    key = keyInput;
                    next = 0;
                    continue;
                case 1733787683:
                    {
                        byte dataByte = data[index];
                        byte keyByte = key[index];
                        // Sum minus twice the AND equals XOR, so each data byte is XORed in place
                        // with the key byte at the same index.
                        data[index] = (byte) ((byte) ((byte) keyByte + (byte) dataByte) - (byte) ((byte) (keyByte & dataByte) * 2));
                        // This add form is index plus 1; the loop goes on while it stays below the
                        // data length.
                        next = (index ^ 1) + (index & 1) * 2;
                        long nextValue = next;
                        long limit = data.length;
                        if (((nextValue < limit ? -1 : nextValue == limit ? 0 : 1) >>> 31 & 1) != 0) {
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

    static {
        // Runs at class load, so decodeBytes has to work before any instance exists.
        byte[] bArr = {};
        decodeBytes(bArr, new byte[]{});
        primaryKey = new String(bArr, StandardCharsets.UTF_8).intern();
        byte[] bArr2 = {18, 23};
        decodeBytes(bArr2, new byte[]{});
        secondaryKey = new String(bArr2, StandardCharsets.UTF_8).intern();
    }
}
