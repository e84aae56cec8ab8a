/*
 * Relays only ON_CREATE to LinkedAccountViewModel, by calling its getLinkedAccount. Calls marked
 * onAny and all other events do nothing.
 */
package com.torberio.scoop.presentation.linkedAccount;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class LinkedAccountViewModel_LifecycleAdapter implements GeneratedAdapter {
    final LinkedAccountViewModel mReceiver;

    LinkedAccountViewModel_LifecycleAdapter(LinkedAccountViewModel receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // A missing logger means the call always happens. Otherwise the logger's approveCall
            // can suppress it.
            if (!hasLogger || logger.approveCall("getLinkedAccount", 1)) {
                mReceiver.getLinkedAccount();
            }
            return;
        }
    }
}
