/*
 * Moves MediaCodec input work onto a HandlerThread. After start, schedule and enqueue fill a
 * pooled CryptoBuffer and post it as message 1 or 2, and configure posts a Bundle as message 4.
 * These three first run reset, which rethrows and clears any RuntimeException held in
 * pendingError. flush drops pending messages, posts message 3 and waits on the condition; shutdown
 * flushes, then quits the thread.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public class MediaCodecBufferEnqueuer implements Recorder {
    /**
     * Shared by all instances and guarded by synchronizing on the deque itself.
     */
    public static final ArrayDeque pool = new ArrayDeque();
    public static final Object poolLock = new Object();
    public final MediaCodec codec;
    public final BlockingCondition condition;
    public MediaHandler handler;
    public final HandlerThread handlerThread;
    public final AtomicReference pendingError;
    public boolean started;
    public final boolean synchronous;

    public MediaCodecBufferEnqueuer(MediaCodec mediaCodec, HandlerThread handlerThread, boolean z) {
        BlockingCondition blockingCondition = new BlockingCondition();
        this.codec = mediaCodec;
        this.handlerThread = handlerThread;
        this.condition = blockingCondition;
        this.synchronous = z;
        this.pendingError = new AtomicReference();
    }

    /**
     * Takes the first pooled buffer under the pool lock, or allocates a new one when the pool is
     * empty.
     */
    public static CryptoBuffer obtainInfo() {
        ArrayDeque arrayDeque = pool;
        synchronized (arrayDeque) {
            if (!arrayDeque.isEmpty()) {
                return (CryptoBuffer) arrayDeque.removeFirst();
            }
            return new CryptoBuffer();
        }
    }

    @Override // unnamed.Recorder
    public final void enqueue(int i, BufferCryptoData cryptoData, long j, int i2) {
        reset();
        CryptoBuffer cryptoBufferObtainInfo = obtainInfo();
        cryptoBufferObtainInfo.index = i;
        // This path always uses offset 0, whereas schedule takes the offset from its caller.
        cryptoBufferObtainInfo.offset = 0;
        cryptoBufferObtainInfo.presentationTimeUs = j;
        cryptoBufferObtainInfo.flags = i2;
        MediaCodec.CryptoInfo cryptoInfo = cryptoBufferObtainInfo.cryptoInfo;
        cryptoInfo.numSubSamples = cryptoData.numSubSamples;
        int[] iArr = cryptoData.numBytesOfClearData;
        int[] iArr2 = cryptoInfo.numBytesOfClearData;
        if (iArr != null) {
            // The pooled array is reused when it is at least as long as the source, and only its
            // leading entries are overwritten. An old length-4 array given 2 values keeps its last
            // 2 entries stale. A null or shorter array is replaced by a copy, and a null source
            // leaves the old array untouched.
            iArr2 = (iArr2 == null || iArr2.length < iArr.length) ? Arrays.copyOf(iArr, iArr.length) : iArr2;
            System.arraycopy(iArr, 0, iArr2, 0, iArr.length);
        }
        cryptoInfo.numBytesOfClearData = iArr2;
        int[] iArr3 = cryptoData.numBytesOfEncryptedData;
        int[] iArr4 = cryptoInfo.numBytesOfEncryptedData;
        if (iArr3 != null) {
            iArr4 = (iArr4 == null || iArr4.length < iArr3.length) ? Arrays.copyOf(iArr3, iArr3.length) : iArr4;
            System.arraycopy(iArr3, 0, iArr4, 0, iArr3.length);
        }
        cryptoInfo.numBytesOfEncryptedData = iArr4;
        byte[] bArr = cryptoData.key;
        byte[] bArr2 = cryptoInfo.key;
        if (bArr != null) {
            bArr2 = (bArr2 == null || bArr2.length < bArr.length) ? Arrays.copyOf(bArr, bArr.length) : bArr2;
            System.arraycopy(bArr, 0, bArr2, 0, bArr.length);
        }
        // After the copy, the key must be non-null, coming either from this data or left in the
        // pooled buffer by an earlier use.
        cryptoInfo.key = (byte[]) Preconditions4.checkNotNull(bArr2);
        byte[] bArr3 = cryptoData.iv;
        byte[] bArr4 = cryptoInfo.iv;
        if (bArr3 != null) {
            bArr4 = (bArr4 == null || bArr4.length < bArr3.length) ? Arrays.copyOf(bArr3, bArr3.length) : bArr4;
            System.arraycopy(bArr3, 0, bArr4, 0, bArr3.length);
        }
        cryptoInfo.iv = (byte[]) Preconditions4.checkNotNull(bArr4);
        cryptoInfo.mode = cryptoData.mode;
        cryptoInfo.setPattern(new MediaCodec.CryptoInfo.Pattern(cryptoData.patternEncrypt, cryptoData.patternSkip));
        ((Handler) CastUtils.castNonNull(this.handler)).obtainMessage(2, cryptoBufferObtainInfo).sendToTarget();
    }

    @Override // unnamed.Recorder
    public final void configure(Bundle bundle) {
        reset();
        ((Handler) CastUtils.castNonNull(this.handler)).obtainMessage(4, bundle).sendToTarget();
    }

    @Override // unnamed.Recorder
    public final void flush() {
        if (this.started) {
            try {
                Handler handler = (Handler) Preconditions4.checkNotNull(this.handler);
                // Clearing every pending message discards queued work that the handler thread has
                // not run yet.
                handler.removeCallbacksAndMessages(null);
                BlockingCondition blockingCondition = this.condition;
                synchronized (blockingCondition) {
                    // The condition is closed before message 3 is posted, so block waits for a
                    // fresh open instead of passing through an earlier one.
                    blockingCondition.isOpen = false;
                }
                ((Handler) Preconditions4.checkNotNull(this.handler)).obtainMessage(3).sendToTarget();
                blockingCondition.block();
            } catch (InterruptedException e) {
                // Restores the interrupt status before reporting the failure through ErrorUtils.
                Thread.currentThread().interrupt();
                ErrorUtils.throwIllegalStateCause(e);
            }
        }
    }

    @Override // unnamed.Recorder
    public final void reset() {
        // getAndSet hands each stored error to exactly one caller.
        RuntimeException runtimeException = (RuntimeException) this.pendingError.getAndSet(null);
        if (runtimeException != null) {
            throw runtimeException;
        }
    }

    @Override // unnamed.Recorder
    public final void schedule(int i, int i2, int i3, long j) {
        reset();
        CryptoBuffer cryptoBufferObtainInfo = obtainInfo();
        cryptoBufferObtainInfo.index = i;
        cryptoBufferObtainInfo.offset = i2;
        cryptoBufferObtainInfo.presentationTimeUs = j;
        cryptoBufferObtainInfo.flags = i3;
        ((Handler) CastUtils.castNonNull(this.handler)).obtainMessage(1, cryptoBufferObtainInfo).sendToTarget();
    }

    @Override // unnamed.Recorder
    public final void shutdown() {
        if (this.started) {
            flush();
            // Flushing first means the caller has waited on the condition before the thread quits.
            this.handlerThread.quit();
        }
        // A HandlerThread cannot be started a second time, so calling start again after shutdown
        // throws IllegalThreadStateException.
        this.started = false;
    }

    @Override // unnamed.Recorder
    public final void start() {
        if (this.started) {
            return;
        }
        HandlerThread handlerThread = this.handlerThread;
        handlerThread.start();
        // getLooper blocks until the new thread has prepared its looper, so the handler is bound
        // to the running thread.
        this.handler = new MediaHandler(this, handlerThread.getLooper(), 0);
        this.started = true;
    }
}
