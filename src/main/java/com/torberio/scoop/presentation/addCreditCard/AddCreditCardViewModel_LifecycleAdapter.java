/*
 * Forwards lifecycle events to AddCreditCardViewModel, calling its onCreate only for ON_CREATE and
 * ignoring all other events and catch-all dispatches.
 */
package com.torberio.scoop.presentation.addCreditCard;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AddCreditCardViewModel_LifecycleAdapter implements GeneratedAdapter {
    final AddCreditCardViewModel mReceiver;

    AddCreditCardViewModel_LifecycleAdapter(AddCreditCardViewModel receiver) {
        this.mReceiver = receiver;
    }

    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Catch-all dispatches are skipped because the receiver has no handler for them.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_CREATE) {
            // Without a logger the call always runs; with one, it runs only if approveCall returns
            // true.
            if (!hasLogger || logger.approveCall("onCreate", 1)) {
                mReceiver.onCreate();
            }
            return;
        }
    }
}
