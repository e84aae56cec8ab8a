/*
 * Static factories build listener holders and listener keys after NullCheck rejects missing
 * arguments with the messages shown. A holder binds a listener and an identifying string to either
 * a Looper or an Executor, chosen by overload; a key pairs the listener with the same string as a
 * NamedIdentity.
 */
package unnamed;

import android.os.Looper;

import java.util.Collections;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

/**
 * Internal class for creating Listener holders with the right names
 */
public class ListenerFactory {

  public ListenerFactory() {
    Collections.newSetFromMap(new WeakHashMap<>());
  }

  public static <L> ListenerHolder createListenerHolder(
      L listener, Looper looper, String holderId) {
    NullCheck.checkNotNull(listener, "Listener must not be null");
    NullCheck.checkNotNull(looper, "Looper must not be null");
    NullCheck.checkNotNull(holderId, "Listener type must not be null");
    return new ListenerHolder(
        listener, looper, holderId);
  }

  public static <L> NamedIdentity createListenerKey(L listener, String holderId) {
    NullCheck.checkNotNull(listener, "Listener must not be null");
    NullCheck.checkNotNull(holderId, "Listener type must not be null");
    // Only the key factory also rejects an empty id; both holder factories accept an empty string.
    NullCheck.checkNotEmpty(holderId, "Listener type must not be empty");
    return new NamedIdentity(listener, holderId);
  }

  public static <L> ListenerHolder createListenerHolder(
      L listener, Executor executor, String holderId) {
    NullCheck.checkNotNull(listener, "Listener must not be null");
    NullCheck.checkNotNull(executor, "Executor must not be null");
    NullCheck.checkNotNull(holderId, "Listener type must not be null");
    return new ListenerHolder(
        listener, executor, holderId);
  }
}
