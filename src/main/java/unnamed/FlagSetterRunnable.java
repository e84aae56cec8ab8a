package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagSetterRunnable implements Runnable {
    public final int mode;


    public final AtomicBoolean flag;

    public FlagSetterRunnable(AtomicBoolean atomicBoolean, int i) {
        this.mode = i;
        this.flag = atomicBoolean;
    }

    @Override
    public final void run() {
        int i = this.mode;
        AtomicBoolean atomicBoolean = this.flag;
        switch (i) {
            case 0:
                atomicBoolean.set(true);
                return;
            default:
                atomicBoolean.set(true);
                return;
        }
    }
}
