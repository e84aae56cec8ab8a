/*
 * Lifecycle adapter that calls RegisterViewModel.onCreate() when an ON_CREATE event arrives and
 * does nothing for any other event or for the on-any pass.
 */
package com.torberio.scoop.presentation.register;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class RegisterViewModel_LifecycleAdapter implements GeneratedAdapter {
  final RegisterViewModel mReceiver;

  RegisterViewModel_LifecycleAdapter(RegisterViewModel receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      // If a logger is present and approveCall returns false, onCreate is skipped for this
      // dispatch.
      if (!hasLogger || logger.approveCall("onCreate", 1)) {
        mReceiver.onCreate();
      }
      return;
    }
  }
}
