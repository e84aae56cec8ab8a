/*
 * Creates platform back callbacks by wrapping this factory and the given BackEventData in a new
 * BackCallbackWrapper per call.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class PredictiveBackCallbackFactory extends BackCallbackFactoryBase {
    @Override // unnamed.BackCallbackFactoryBase
    public final OnBackInvokedCallback createCallback(BackEventData backEventData) {
        return new BackCallbackWrapper(this, backEventData);
    }
}
