/*
 * No-argument callback that forwards a fixed ReaderMode to the wrapped callback and returns Unit.
 * Mode 0 sends Reading, and any other value, e.g. 1 or -1, sends Listening.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReadingModeInvoker implements Function0 {
    public final int mode;
    public final Function1 callback;
    public ReadingModeInvoker(int mode, Function1 callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        if (mode != 0) {
            this.callback.invoke(ReaderMode.Listening);
            return Unit.INSTANCE;
        }

        this.callback.invoke(ReaderMode.Reading);
        return Unit.INSTANCE;
    }

}
