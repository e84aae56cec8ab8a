/*
 * Relays lifecycle events to ItemDetailViewModel. ON_CREATE calls its onCreate and ON_START calls
 * its onStart. Calls flagged onAny, and every other event, are ignored.
 */
package com.torberio.scoop.presentation.itemDetail;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ItemDetailViewModel_LifecycleAdapter implements GeneratedAdapter {
    final ItemDetailViewModel mReceiver;

    ItemDetailViewModel_LifecycleAdapter(ItemDetailViewModel receiver) {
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
            // With no logger the view model method always runs. When a logger is present, its
            // approveCall result decides whether the call happens, and either way the method
            // returns after this event.
            if (!hasLogger || logger.approveCall("onCreate", 1)) {
                mReceiver.onCreate();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
    }
}
