/*
 * Creates threads named exactly namePrefix, with no counter, so every thread from one factory
 * shares that name. Kind 0 also raises priority to Thread.MAX_PRIORITY; other kinds keep the
 * inherited priority.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    public final String namePrefix;

    public NamedThreadFactory(String namePrefix, int kind) {
        this.kind = kind;
        this.namePrefix = namePrefix;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                Thread thread = new Thread(runnable, this.namePrefix);
                thread.setPriority(Thread.MAX_PRIORITY);
                return thread;
            case 1:
                return new Thread(runnable, this.namePrefix);
            default:
                return new Thread(runnable, this.namePrefix);
        }
    }
}
