/*
 * Adapts a three-argument call to PlayerEventListener.onError. Invoke casts the first argument to
 * Exception, narrows any Number to int, casts the third to SyncMediaPlayerErrorType, calls onError
 * on the bound receiver and returns Unit.
 */
package unnamed;

import com.telnetro.readingsystem.base.SyncMediaPlayerErrorType;
import kotlin.Unit;

public final class ErrorCallbackAdapter extends FunctionReferenceImpl implements TriFunction {
    public ErrorCallbackAdapter(PlayerEventListener playerEventListener) {
        // Arity 3 and a JVM signature for onError(Exception, int, SyncMediaPlayerErrorType)
        // returning void.
        super(3, playerEventListener, PlayerEventListener.class, "onError", "onError(Ljava/lang/Exception;ILcom/telnetro/readingsystem/base/SyncMediaPlayerErrorType;)V", 0);
    }

    @Override
    public final Object invoke(Object exc, Object num, Object errorTypeArg) {
        Exception exception = (Exception) exc;
        int code = ((Number) num).intValue();
        SyncMediaPlayerErrorType errorType = (SyncMediaPlayerErrorType) errorTypeArg;
        ((PlayerController.Callback) (PlayerEventListener) receiver).onError(exception, code, errorType);
        return Unit.INSTANCE;
    }
}
