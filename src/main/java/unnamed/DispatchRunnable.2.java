package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchRunnable implements Runnable {
    public final int variant;
    public final Object holder;
    public final AtomicBoolean pending;
    public final boolean firstArg;
    public final boolean secondArg;

    public DispatchRunnable(Object obj, AtomicBoolean atomicBoolean, boolean z, boolean z2, int i) {
        this.variant = i;
        this.holder = obj;
        this.pending = atomicBoolean;
        this.firstArg = z;
        this.secondArg = z2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        boolean z = this.secondArg;
        boolean z2 = this.firstArg;
        AtomicBoolean atomicBoolean = this.pending;
        Object obj = this.holder;
        switch (i) {
            case 0:
                LocalListenerHolder localListenerHolder = (LocalListenerHolder) obj;
                atomicBoolean.set(false);
                localListenerHolder.listener.onResult(z2, z);
                return;
            default:
                RemoteListenerHolder remoteListenerHolder = (RemoteListenerHolder) obj;
                atomicBoolean.set(false);
                remoteListenerHolder.listener.onResult(z2, z);
                return;
        }
    }
}
